/*
 * Headless shortcut target that calls the SD unmount helper and closes at once. Unlike the mount
 * shortcut, it skips the asset echo step.
 */
package com.example.ourom.activity.shortcuts;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.window.SplashScreenView;

import com.base.common.utils.MethodStatusUtils;

public class ShortcutsUnMountSDActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
        }
        MethodStatusUtils.unMountRannkiSD();
        finish();
        // Zero for both animation resources disables the close transition, so the shortcut
        // finishes without a visible change.
        overridePendingTransition(0, 0);
    }

}
