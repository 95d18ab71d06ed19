// Stand-in for the GDT ad SDK's splash ad: the fetch succeeds at once, callback on the main thread.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SplashAD {

    // How long a fetched splash ad stays valid.
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS));
    }
}
