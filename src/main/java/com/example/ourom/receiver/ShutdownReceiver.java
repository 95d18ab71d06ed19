/*
 * Handles the single-shutdown broadcast by running root shell commands and then clearing the
 * stored schedule state. When an intent arrives whose action matches the one built by
 * getPowerOnOffIntent, the receiver takes a partial wake lock capped at ten seconds. It then
 * submits three commands assembled from Base64-decoded native strings, with the app's package name
 * spliced into the third. Only in the asynchronous callback, after the commands finish, does it
 * release the lock, cancel any matching PendingIntent and store false under "power_on_or_off".
 */
package com.example.ourom.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;

public class ShutdownReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.example.ourom.ACTION_SINGLE_SHUTDOWN".equals(intent.getAction())) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "service:ShutdownReceiver");
            wakeLock.acquire(10 * 1000L);

            // 持有唤醒锁直到命令执行完毕
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell106()),
                            MethodUtils.decodeBase64(NativeMethodUtils.getShell107()),
                            MethodUtils.decodeBase64(NativeMethodUtils.getShell108()) + context.getPackageName() + MethodUtils.decodeBase64(NativeMethodUtils.getShell109()))
                    .submit(out -> {
                        // The lock was acquired with a ten second timeout, so it may already have
                        // expired by the time the commands finish; releasing a lock that is no
                        // longer held would throw, hence the isHeld check.
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }

                        // FLAG_NO_CREATE turns this into a lookup: it returns the existing
                        // PendingIntent for an equal intent with request code 0, or null when none
                        // exists, so nothing is created just to be cancelled.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, getPowerOnOffIntent(context),
                                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                        if (pendingIntent != null){
                            pendingIntent.cancel();
                        }

                        MMKVStorageUtils.put("power_on_or_off", false);
                    });
        }
    }

    /**
     * A PendingIntent is only found by the lookup above if it wraps an intent equal to this one,
     * meaning the same action and component, and uses request code 0.
     */
    public static Intent getPowerOnOffIntent(Context context){
        Intent intent = new Intent("com.example.ourom.ACTION_SINGLE_SHUTDOWN");
        intent.setComponent(new ComponentName(context, ShutdownReceiver.class));
        return intent;
    }
}
