/*
 * Empties the cache, code_cache and external cache directories of the given packages as root
 * inside a foreground service. start packs a package list into the intent. Each onStartCommand
 * raises a shared running counter and processes its list on a background thread, posting progress
 * over EventBus. For every package, cleanAppCache writes a three-command shell script to one fixed
 * file and runs and deletes it in a single root shell call, serialized on the class. The batch
 * that brings the counter back to zero stops the service using the latest startId.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.AppCacheCleanActivity;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AppCacheCleanService extends BaseService {
    private static final String EXTRA_PACKAGE_NAMES = "extra_package_names";

    private NotificationManager notificationManager;
    /**
     * runningCount and lastStartId are guarded by the service instance lock, which lets
     * overlapping batches all finish before the service stops.
     */
    private int runningCount;
    private int lastStartId;

    public static void start(Context context, ArrayList<String> packageNames) {
        Intent intent = new Intent(context, AppCacheCleanService.class);
        intent.putStringArrayListExtra(EXTRA_PACKAGE_NAMES, packageNames);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "app_cache_clean_channel",
                getString(R.string.app_cache_clean_service_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_APP_CACHE_CLEAN,
                buildNotification(getString(R.string.app_cache_clean_service_running)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        ArrayList<String> packageNames = intent.getStringArrayListExtra(EXTRA_PACKAGE_NAMES);
        synchronized (this) {
            runningCount++;
            // Recording the newest startId lets stopSelf(lastStartId) match the latest start, so
            // the service actually stops once the count reaches zero.
            lastStartId = startId;
        }
        ThreadUtils.execute(() -> {
            executeClean(packageNames);
            // The toast and dismiss event are sent even when the list was null or empty and
            // nothing was cleaned.
            MethodUtils.showToast(getString(R.string.show132));
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            synchronized (AppCacheCleanService.this) {
                // Example: two batches start (count 2), the first ends (count 1, service keeps
                // running), and the second ends (count 0, service stops).
                if (--runningCount == 0) {
                    stopSelf(lastStartId);
                }
            }
        });

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_APP_CACHE_CLEAN);
        super.onDestroy();
    }

    private void executeClean(ArrayList<String> packageNames) {
        // A null or empty list returns before any progress maximum is posted.
        if (packageNames == null || packageNames.isEmpty()) {
            return;
        }

        int total = packageNames.size();
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(total));
        for (int i = 0; i < total; i++) {
            String packageName = packageNames.get(i);
            // Empty names are skipped but still advance the progress count.
            if (!TextUtils.isEmpty(packageName)) {
                EventBus.getDefault().post(ProgressEventBean.updateMessage(packageName));
                cleanAppCache(packageName);
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
    }

    private void cleanAppCache(String packageName) {
        // Names that fail the pattern are skipped silently, because the name is spliced into the
        // script paths below.
        if (!isSafePackageName(packageName)) {
            return;
        }
        // The paths are fixed to user 0 and the primary external storage, so other users and other
        // volumes are not touched.
        String cachePath = "/data/user/0/" + packageName + "/cache";
        String codeCachePath = "/data/user/0/" + packageName + "/code_cache";
        String externalCachePath = "/storage/emulated/0/Android/data/" + packageName + "/cache";
        String cleanCacheScript = buildCleanCacheCommand(cachePath)
                + "\n" + buildCleanCacheCommand(codeCachePath)
                + "\n" + buildCleanCacheCommand(externalCachePath) + "\n";

        // Packages are handled one at a time, also across overlapping runs, so each run overwrites
        // the previous package's script. It is removed in the same shell call after it runs.
        synchronized (AppCacheCleanService.class) {
            MethodUtils.fileWriter(DataConstants.getNitiFile() + "rm_rf_cache.sh", cleanCacheScript);
            Shell.cmd(DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + DataConstants.getNitiFile()
                            + "rm_rf_cache.sh",
                    "rm -rf " + DataConstants.getNitiFile() + "rm_rf_cache.sh").exec();
        }
    }

    private String buildCleanCacheCommand(String directoryPath) {
        String escapedPath = MethodUtils.shellHandle(directoryPath);
        // Deletes only the entries inside the directory and keeps the directory itself. For
        // "/data/user/0/com.a/cache", find lists the direct children with -mindepth 1 -maxdepth 1
        // and rm -rf removes them, while the -d test skips a directory that does not exist.
        return "if [ -d " + escapedPath + " ]; then find " + escapedPath + " -mindepth 1 -maxdepth 1 -exec rm -rf {} +; fi";
    }

    private boolean isSafePackageName(String packageName) {
        return packageName != null && packageName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+");
    }

    private Notification buildNotification(String contentText) {
        // Tapping the notification opens the cache-clean screen, and SINGLE_TOP reuses that
        // activity if it is already on top. FLAG_IMMUTABLE satisfies the mutability flag that
        // recent Android versions require on every PendingIntent.
        Intent intent = new Intent(this, AppCacheCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "app_cache_clean_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_cache_clean_title))
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
