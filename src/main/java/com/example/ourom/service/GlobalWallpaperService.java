/*
 * Shows a full-screen overlay window holding a PNG from the app's file directory and keeps that
 * window's alpha in step with a stored 0–100 progress value. The overlay is added on the first
 * start command and removed in onDestroy. A static flag, together with StateEvent posts on
 * EventBus, lets other code see whether the service is running. While the window exists, a HashMap
 * posted on EventBus under the progress key changes the alpha live.
 */
package com.example.ourom.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.ourom.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Floating global wallpaper service that draws a wallpaper image with adjustable alpha.
 */
public class GlobalWallpaperService extends BaseService {

    /**
     * The same key serves as the MMKV storage key for the saved progress and as the map key read
     * from EventBus updates.
     */
    private static final String MMKV_PROGRESS = "GlobalWallpaperActivity_progress";
    private static final int DEFAULT_PROGRESS = 40;
    /**
     * This is static so callers can check it without binding. It is set in onCreate and cleared in
     * onDestroy.
     */
    private static boolean running;
    private WindowManager windowManager;
    private View floatingWidget;
    private WindowManager.LayoutParams params;

    public static boolean isRunning() {
        return running;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        EventBus.getDefault().post(new StateEvent(true));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the existing overlay instead of adding a second window.
        if (floatingWidget == null) {
            showWallpaperWindow();
        }
        // START_NOT_STICKY stops the system from recreating the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        EventBus.getDefault().post(new StateEvent(false));
        removeWallpaperWindow();
        super.onDestroy();
    }

    @SuppressLint("InflateParams")
    private void showWallpaperWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingWidget = LayoutInflater.from(this).inflate(R.layout.item_global_wallpaper, null);
        ImageView imageView = floatingWidget.findViewById(R.id.ivWallpaper);
        // Both caches are disabled, so a file replaced at the same path shows its new content the
        // next time the window is built.
        Glide.with(this)
                .load(getWallpaperFile())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);

        int layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // The not-focusable and not-touchable flags let all input pass through the overlay to the
        // apps underneath.
        int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutFlag,
                flags,
                PixelFormat.TRANSLUCENT);
        // On API 30 and above, clearing the fit-insets types and always laying out into the cutout
        // keeps the window from being shrunk by system bars or a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.setFitInsetsTypes(0);
            params.setFitInsetsIgnoringVisibility(true);
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }
        // With nothing stored, the default of 40 gives an alpha of 0.40.
        params.alpha = progressToAlpha(MMKVStorageUtils.getInt(MMKV_PROGRESS, DEFAULT_PROGRESS));
        windowManager.addView(floatingWidget, params);
    }

    private void removeWallpaperWindow() {
        // The widget is nulled afterwards, so a second call skips removeView.
        if (windowManager != null && floatingWidget != null) {
            windowManager.removeView(floatingWidget);
        }
        floatingWidget = null;
        params = null;
    }

    private File getWallpaperFile() {
        File file = new File(DataConstants.getFileDir(), "globalWallpaper");
        return new File(file, "globalWallpaper.png");
    }

    /**
     * The value is clamped to 0–100 and divided by 100 to two decimals. For example, 40 gives
     * 0.40, 150 clamps to 100 and gives 1.0, and -5 gives 0.0.
     */
    private float progressToAlpha(int progress) {
        int safeProgress = Math.max(0, Math.min(progress, 100));
        return new BigDecimal(safeProgress).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).floatValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallpaperProgressChanged(HashMap<String, Object> map) {
        // Events that arrive before the window is shown, or after it is removed, are dropped.
        if (params == null || windowManager == null || floatingWidget == null) {
            return;
        }
        Object progressObject = map.get(MMKV_PROGRESS);
        if (progressObject == null) {
            return;
        }
        try {
            // Parsing through toString accepts an Integer or a numeric String. A non-numeric value
            // throws inside the try, and the alpha stays unchanged.
            int progress = Integer.parseInt(progressObject.toString());
            params.alpha = progressToAlpha(progress);
            windowManager.updateViewLayout(floatingWidget, params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Posted with true from onCreate and with false from onDestroy.
     */
    public static class StateEvent {
        private final boolean running;

        public StateEvent(boolean running) {
            this.running = running;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
