package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Foreground service that downloads the update APK named by the update check into the cache
 * directory, shows the progress in its notification, and then installs it through the root shell
 * (the update dialog starts it only with root).
 */
public class DownloadApkService extends BaseService {
    private static final String EXTRA_APK_URL = "apk_url";
    private static final String APK_FILE_NAME = "update.apk";

    private NotificationManager notificationManager;

    public static void start(Context context, String apkUrl) {
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.putExtra(EXTRA_APK_URL, apkUrl);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_DOWNLOAD_APK,
                getString(R.string.base_common_download_apk_channel),
                NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_DOWNLOAD_APK, buildNotification(getString(R.string.base_common_download_apk_title), 0));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String apkUrl = intent == null ? null : intent.getStringExtra(EXTRA_APK_URL);
        ThreadUtils.execute(() -> {
            File apk = new File(DataConstants.getCacheFileDir(), APK_FILE_NAME);
            boolean success = apkUrl != null && download(apkUrl, apk);
            if (success) {
                updateNotification(getString(R.string.base_common_download_apk_installing), 100);
                success = Shell.cmd("pm install -r " + MethodUtils.shellHandle(apk.getPath())).exec().isSuccess();
            }
            if (!success) {
                MethodUtils.showToast(getString(R.string.base_common_download_apk_failed));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_DOWNLOAD_APK);
        }
        super.onDestroy();
    }

    /** Downloads url into target; false (and no file) on any error or a non-2xx answer. */
    private boolean download(String url, File target) {
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return false;
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The notification is refreshed once per whole percent; with no length it
                    // keeps its indeterminate bar.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        updateNotification(getString(R.string.base_common_download_apk_progress, progress), progress);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Notification buildNotification(String text, int progress) {
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_DOWNLOAD_APK)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.base_common_download_apk_title))
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, progress == 0)
                .build();
    }

    private void updateNotification(String text, int progress) {
        notificationManager.notify(NotificationConstants.NOTIFICATION_ID_DOWNLOAD_APK, buildNotification(text, progress));
    }
}
