// Stand-in for the GDT ad SDK's interstitial ad: loads at once and shows nothing, callbacks on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifiedInterstitialAD {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        mainHandler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void close() {
    }

    public void destroy() {
    }
}
