/*
 * Runs as a launcher shortcut target with no layout of its own: it calls the asset echo step, then
 * the SD mount helper with true, in that order, and finishes in the same onCreate call without a
 * transition.
 */
package com.example.ourom.activity.shortcuts;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.window.SplashScreenView;

import com.base.common.utils.MethodStatusUtils;

public class ShortcutsMountSDActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later, the splash view is removed as soon as its exit animation
            // starts, so none of it stays on screen before finish runs.
            getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
        }
        MethodStatusUtils.echoAssetsFile();
        MethodStatusUtils.mountRannkiSD(true);
        finish();
        // Zero for both animation resources turns off the close transition, so the shortcut leaves
        // no visible flash.
        overridePendingTransition(0, 0);
    }

}
