/*
 * Runs one file download at a time in a foreground service and reports it through a process-wide
 * LiveData and a progress notification. start() sends the URL and file name to onStartCommand,
 * which marks the download as running and hands it to a ThreadUtils worker. downloadPlugin streams
 * the file into DataConstants.getCacheFileDir() through downloadWithProgress, and finishDownload
 * then publishes DONE, FAILED or, after a cancel, IDLE, and stops the service with lastStartId.
 * The static volatile flags and activeConnection are shared between main-thread callers and the
 * worker. A cancel sets cancelRequested and disconnects the live connection so that a blocked read
 * ends.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SmbPluginDownloadService extends BaseService {
    /**
     * Published in DownloadState.status. IDLE is both the initial state and the state after a
     * cancel, so observers cannot tell those two apart.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_FAILED = 3;

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    /**
     * Minimum percent rise between notification refreshes. The LiveData still gets every
     * whole-percent change.
     */
    private static final int PROGRESS_NOTIFY_STEP = 2;
    private static final String CHANNEL_ID = "smb_plugin_download_channel";
    private static final int NOTIFICATION_ID = NotificationConstants.NOTIFICATION_ID_SMB_PLUGIN_DOWNLOAD;
    private static final String ACTION_CANCEL_DOWNLOAD = "com.example.ourom.action.CANCEL_SMB_PLUGIN_DOWNLOAD";
    private static final String EXTRA_DOWNLOAD_URL = "download_url";
    private static final String EXTRA_FILE_NAME = "file_name";
    /**
     * Static, so it outlives the service: observers keep seeing the last DONE or FAILED state
     * after the service has stopped, until resetDownloadState is called.
     */
    private static final MutableLiveData<DownloadState> DOWNLOAD_STATE_LIVE_DATA =
            new MutableLiveData<>(new DownloadState(STATUS_IDLE, 0, ""));
    /**
     * True from an accepted start until finishDownload. It makes a second start a no-op and lets
     * cancelDownload skip when nothing is running.
     */
    private static volatile boolean downloading = false;
    /**
     * The worker checks this after connecting and before writing each buffer. onStartCommand
     * clears it for a new download, and finishDownload clears it after a cancel.
     */
    private static volatile boolean cancelRequested = false;
    /**
     * Held only while a request is open, so the cancel paths can disconnect it from another
     * thread. The finally block in downloadWithProgress sets it back to null.
     */
    private static volatile HttpURLConnection activeConnection;

    private NotificationManager notificationManager;
    /** The newest start id; the worker stops the service with it, so no start keeps it alive. */
    private volatile int lastStartId;

    /**
     * A missing or empty URL or file name is not rejected here. The download then ends as FAILED.
     */
    public static void start(Context context, String downloadUrl, String fileName) {
        Intent intent = new Intent(context, SmbPluginDownloadService.class);
        intent.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Does nothing when no download is running. The disconnect happens here first; the intent then
     * reaches onStartCommand to publish IDLE, and the service stops once the download has ended.
     */
    public static void cancelDownload(Context context) {
        if (!downloading) return;
        cancelRequested = true;
        // Copied to a local first, so the worker's finally block clearing the field between the
        // null check and the disconnect cannot cause a NullPointerException.
        HttpURLConnection connectionToCancel = activeConnection;
        if (connectionToCancel != null) {
            connectionToCancel.disconnect();
        }

        Intent intent = new Intent(context, SmbPluginDownloadService.class);
        intent.setAction(ACTION_CANCEL_DOWNLOAD);
        ContextCompat.startForegroundService(context, intent);
    }

    public static boolean isDownloading() {
        return downloading;
    }

    public static LiveData<DownloadState> getDownloadStateLiveData() {
        return DOWNLOAD_STATE_LIVE_DATA;
    }

    /**
     * Uses setValue rather than postValue, so LiveData requires this to be called on the main
     * thread.
     */
    public static void resetDownloadState() {
        DOWNLOAD_STATE_LIVE_DATA.setValue(new DownloadState(STATUS_IDLE, 0, ""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes ten minutes, in milliseconds, to BaseService.initWakeLock.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.smb_plugin_download_channel_name),
                NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
        // Made foreground in onCreate, which runs only for the first start. Later start intents,
        // cancels included, reach a service that is already in the foreground.
        startForeground(NOTIFICATION_ID, buildNotification(getString(R.string.smb_plugin_download_running), 0));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A cancel intent never begins a download and does not go through the busy check below.
        if (intent != null && ACTION_CANCEL_DOWNLOAD.equals(intent.getAction())) {
            cancelRunningDownload(startId);
            return START_NOT_STICKY;
        }

        // A second start while busy is dropped. The running download stops the service with the
        // newest start id when it ends, so the service stays alive until then.
        lastStartId = startId;
        if (downloading) {
            return START_NOT_STICKY;
        }

        // cancelRequested is cleared before downloading is set. A cancelDownload that sees
        // downloading already true therefore cannot have its flag wiped by this start.
        cancelRequested = false;
        downloading = true;
        // Published before the worker runs, so observers leave IDLE or an old DONE at once.
        publishState(STATUS_DOWNLOADING, 0, "");
        // A null intent or a missing extra gives an empty or null string, and TextUtils.isEmpty in
        // downloadPlugin turns either into FAILED.
        String downloadUrl = intent == null ? "" : intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        String fileName = intent == null ? "" : intent.getStringExtra(EXTRA_FILE_NAME);
        ThreadUtils.execute(() -> downloadPlugin(downloadUrl, fileName));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // finishDownload posts the done or failed notification under the same id, so destroying
        // the service removes that final message as well.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        super.onDestroy();
    }

    private void downloadPlugin(String downloadUrl, String fileName) {
        // Short-circuits, so an empty URL or file name never opens a connection.
        boolean success = !TextUtils.isEmpty(downloadUrl)
                && !TextUtils.isEmpty(fileName)
                && downloadWithProgress(downloadUrl, new File(DataConstants.getCacheFileDir(), fileName));
        finishDownload(success);
    }

    private boolean downloadWithProgress(String downloadUrl, File targetFile) {
        HttpURLConnection connection = null;
        try {
            // Any file already at the target path is removed before the new bytes are written to
            // it.
            deleteDownloadFile(targetFile);
            File parent = targetFile.getParentFile();
            // If the parent directory is missing and cannot be created, the download fails before
            // any network access.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }

            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Published before connect() so that a cancel arriving during the connection attempt
            // can disconnect it.
            activeConnection = connection;
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("GET");
            connection.connect();

            // Catches a cancel that arrived while connecting, before any body is read.
            if (cancelRequested) {
                return false;
            }

            int responseCode = connection.getResponseCode();
            // Any status outside 200–299 counts as a failure. A redirect that is not followed ends
            // here as well.
            if (responseCode < 200 || responseCode >= 300) {
                return false;
            }

            // getContentLengthLong returns -1 when the length is unknown. Percent updates are then
            // skipped, and the notification stays indeterminate.
            long totalBytes = connection.getContentLengthLong();
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                long downloadedBytes = 0;
                int lastProgress = -1;
                // Starting at -1 with a step of 2, progress rising one percent at a time refreshes
                // the notification at 1%, 3%, 5% and so on.
                int lastNotifiedProgress = -1;
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // Checked before the buffer is written, so data read after a cancel never
                    // reaches the file, and the partial file is deleted.
                    if (cancelRequested) {
                        deleteDownloadFile(targetFile);
                        return false;
                    }
                    outputStream.write(buffer, 0, read);
                    downloadedBytes += read;
                    if (totalBytes > 0) {
                        // The arithmetic is done in long so downloadedBytes * 100 cannot overflow.
                        // For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                        // 12,000,000 = 25.
                        int progress = (int) (downloadedBytes * 100 / totalBytes);
                        // Posting only when the whole percent changes keeps the LiveData from
                        // receiving one update per 8 KiB buffer.
                        if (progress != lastProgress) {
                            publishState(STATUS_DOWNLOADING, progress, "");
                            // The notification is refreshed only every PROGRESS_NOTIFY_STEP percent
                            if (progress - lastNotifiedProgress >= PROGRESS_NOTIFY_STEP) {
                                updateNotification(getString(R.string.smb_plugin_download_progress, progress), progress);
                                lastNotifiedProgress = progress;
                            }
                            lastProgress = progress;
                        }
                    }
                }
                outputStream.flush();
            }
            // A cancel that arrives after the last read still returns false, and finishDownload
            // then takes its cancel branch.
            return !cancelRequested;
        } catch (Exception e) {
            deleteDownloadFile(targetFile);
            return false;
        } finally {
            // Cleared before the disconnect, so the cancel paths stop seeing a connection that is
            // being closed.
            activeConnection = null;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void cancelRunningDownload(int startId) {
        cancelRequested = true;
        HttpURLConnection connectionToCancel = activeConnection;
        if (connectionToCancel != null) {
            connectionToCancel.disconnect();
        }
        // IDLE is published at once. The worker then reaches finishDownload with cancelRequested
        // still set and takes the cancel branch, which clears downloading and stops the service:
        // until the worker has ended, a new start is refused rather than clearing the cancel under it.
        lastStartId = startId;
        publishState(STATUS_IDLE, 0, "");
        // If the worker has already finished, nothing else will stop the service for this cancel
        // start, so it is stopped here.
        if (!downloading) {
            stopSelf(startId);
        }
    }

    /**
     * After a cancel, no final notification is posted, and IDLE is published rather than FAILED.
     */
    private void finishDownload(boolean success) {
        if (cancelRequested) {
            publishState(STATUS_IDLE, 0, "");
            cancelRequested = false;
            downloading = false;
            stopSelf(lastStartId);
            return;
        }

        // Cleared before DONE or FAILED is posted, so an observer reacting to that state can start
        // another download and be accepted.
        downloading = false;
        publishState(success ? STATUS_DONE : STATUS_FAILED, success ? 100 : 0, "");
        updateNotification(getString(success
                ? R.string.smb_plugin_download_done
                : R.string.smb_plugin_download_failed), success ? 100 : 0);
        stopSelf(lastStartId);
    }

    private void deleteDownloadFile(File targetFile) {
        if (targetFile.exists()) {
            targetFile.delete();
        }
    }

    /**
     * postValue is used because the worker calls this off the main thread. LiveData keeps only the
     * newest of several posts made before the main thread runs.
     */
    private void publishState(int status, int progress, String savePath) {
        DOWNLOAD_STATE_LIVE_DATA.postValue(new DownloadState(status, progress, savePath));
    }

    private Notification buildNotification(String text, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.smb_plugin_download_title))
                .setContentText(text)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);
        // Progress 0 shows an indeterminate bar, so the failed notification, which passes 0, and a
        // download of unknown length both show one.
        if (progress > 0) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, true);
        }
        return builder.build();
    }

    private void updateNotification(String text, int progress) {
        notificationManager.notify(NOTIFICATION_ID, buildNotification(text, progress));
    }

    /**
     * Immutable snapshot published through the LiveData: status is one of the STATUS_ constants,
     * and progress is a percent from 0 to 100.
     */
    public static class DownloadState {
        public final int status;
        public final int progress;
        public final String savePath;

        public DownloadState(int status, int progress, String savePath) {
            this.status = status;
            this.progress = progress;
            this.savePath = savePath;
        }
    }
}
