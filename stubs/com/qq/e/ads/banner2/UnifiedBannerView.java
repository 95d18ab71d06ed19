// Stand-in for the GDT ad SDK's banner: an empty view that loads at once, callbacks on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> {
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
