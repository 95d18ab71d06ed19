/*
 * Deletes a list of paths as root in a foreground service, one path at a time, and reports
 * progress over EventBus. For each kept path, a one-line rm -rf script is written to
 * rm_rf_empty_file.sh under the nitiFile prefix, run through the toybox prefix plus a decoded
 * command, and then removed. Overlapping requests share that script file, so a class-level lock
 * runs them one after another, and each request stops the service with its own start id.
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

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.eventbusbean.JunkCleanProgressBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JunkCleanDeleteService extends BaseService {

    /**
     * This key is private, so start() is the only way to supply the path list.
     */
    private static final String EXTRA_DELETE_PATHS = "extra_delete_paths";

    private NotificationManager notificationManager;

    public static void start(Context context, ArrayList<String> deletePaths) {
        Intent intent = new Intent(context, JunkCleanDeleteService.class);
        intent.putStringArrayListExtra(EXTRA_DELETE_PATHS, deletePaths);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Same 600000 ms (ten minute) argument as the other services.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Low importance with sound and vibration off. The id must match buildNotification.
        NotificationChannel channel = new NotificationChannel(
                "junk_clean_delete_channel",
                getString(R.string.junk_clean_service_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(
                NotificationConstants.NOTIFICATION_ID_JUNK_CLEAN_DELETE,
                buildNotification(getString(R.string.junk_clean_delete_service_running))
        );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The list may be null; executeDelete then posts done without running any command.
        ArrayList<String> deletePaths = intent.getStringArrayListExtra(EXTRA_DELETE_PATHS);
        ThreadUtils.execute(() -> {
            // Deletes share their script file, so overlapping runs delete one after another.
            synchronized (JunkCleanDeleteService.class) {
                executeDelete(deletePaths);
            }
            // stopSelf(startId) stops only if no newer request has arrived, so an earlier request
            // finishing does not end a queued later one.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_JUNK_CLEAN_DELETE);
        super.onDestroy();
    }

    private void executeDelete(ArrayList<String> deletePaths) {
        if (deletePaths == null || deletePaths.isEmpty()) {
            EventBus.getDefault().post(JunkCleanProgressBean.done());
            return;
        }
        // total counts skipped entries too. With three paths where the second is empty, progress
        // goes (1,3), (2,3), (3,3) with only two rm commands run.
        int total = deletePaths.size();
        String rmEmptyFileText = "";
        for (int i = 0; i < total; i++) {
            String path = deletePaths.get(i);
            // Empty paths, and paths containing one fixed app-data directory, produce no command.
            if (TextUtils.isEmpty(path) ||
                    path.contains("/data/user/0/com.tencent.mobileqq/files/user/")) {
                rmEmptyFileText = "";
            } else {
                rmEmptyFileText = "rm -rf " + MethodUtils.shellHandle(path);
            }
            if (!rmEmptyFileText.isEmpty()) {
                // The script file is overwritten for each path, then run and deleted in the same
                // Shell.cmd call.
                MethodUtils.fileWriter(DataConstants.getNitiFile() + "rm_rf_empty_file.sh", rmEmptyFileText);
                Shell.cmd(DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                                + "sh " + DataConstants.getNitiFile() + "rm_rf_empty_file.sh",
                        "rm -rf " + DataConstants.getNitiFile() + "rm_rf_empty_file.sh").exec();
            }
            // Progress is posted after every entry, whether or not it was deleted.
            EventBus.getDefault().post(JunkCleanProgressBean.running(
                    i + 1, total,
                    getString(R.string.junk_clean_delete_progress, i + 1, total)
            ));
        }
        // done is posted once per request, after the loop or for a null or empty list.
        EventBus.getDefault().post(JunkCleanProgressBean.done());
    }

    private Notification buildNotification(String text) {
        return new NotificationCompat.Builder(this, "junk_clean_delete_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.junk_clean_title))
                .setContentText(text)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
