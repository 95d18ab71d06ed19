package com.base.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.base.common.utils.Constants;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;

/**
 * The application: opens the MMKV store, applies the stored night mode, keeps
 * Constants.currentActivity on the screen in front, and repeats the app data set-up on launches
 * after the disclaimer was accepted.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKVStorageUtils.init(this);
        AppCompatDelegate.setDefaultNightMode(MMKVStorageUtils.getInt(MMKVStorageUtils.MMKV_KEY_UI_MODE,
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Constants.currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Constants.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (Constants.currentActivity == activity) {
                    Constants.currentActivity = null;
                }
            }
        });
        if (MMKVStorageUtils.getBoolean("MainActivity_disclaimer", false)) {
            DataConstants.initAppData();
        }
    }
}
