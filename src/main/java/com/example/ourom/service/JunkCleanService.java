/*
 * Scans for empty files or empty folders as root in a foreground service and posts the matching
 * paths as one JunkCleanScanResultBean on EventBus. scanDirType picks the area ("phone_storage",
 * "user_app" or "system_app"). Each branch writes a shell script under the nitiFile prefix, runs
 * it, deletes it and posts its stdout lines. Because the scans share script file names, a
 * class-level lock runs overlapping scans one after another. runningScans, guarded by the instance
 * lock, lets the last finishing scan stop the service with the newest start id.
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
import com.example.ourom.eventbusbean.JunkCleanScanResultBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JunkCleanService extends BaseService {

    /**
     * Only DELETE_TARGET_TYPE_EMPTY_FILE is ever compared. Any other delete target type, including
     * null or "empty_folder", makes the scans look for empty directories.
     */
    public static final String DELETE_TARGET_TYPE_EMPTY_FILE = "empty_file";
    public static final String DELETE_TARGET_TYPE_EMPTY_FOLDER = "empty_folder";

    private static final String EXTRA_SCAN_DIR_TYPE = "extra_scan_dir_type";
    private static final String EXTRA_DELETE_TARGET_TYPE = "extra_delete_target_type";

    private NotificationManager notificationManager;

    /**
     * Number of scans accepted but not yet finished, read and changed only under the instance
     * lock.
     */
    private int runningScans;
    /**
     * Newest start id, so the final stopSelf does not stop the service if a newer start is still
     * pending.
     */
    private int lastStartId;

    public static void start(Context context, String scanDirType, String deleteTargetType) {
        Intent intent = new Intent(context, JunkCleanService.class);
        intent.putExtra(EXTRA_SCAN_DIR_TYPE, scanDirType);
        intent.putExtra(EXTRA_DELETE_TARGET_TYPE, deleteTargetType);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The wake-lock timeout is 600000 ms, ten minutes.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "junk_clean_channel",
                getString(R.string.junk_clean_service_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(
                NotificationConstants.NOTIFICATION_ID_JUNK_CLEAN,
                buildNotification(getString(R.string.junk_clean_service_running))
        );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to scan, and runningScans is left unchanged.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String scanDirType = intent.getStringExtra(EXTRA_SCAN_DIR_TYPE);
        String deleteTargetType = intent.getStringExtra(EXTRA_DELETE_TARGET_TYPE);
        // The scan runs off the main thread, and the service stops itself once the last running
        // scan has posted its result.
        synchronized (this) {
            runningScans++;
            lastStartId = startId;
        }
        ThreadUtils.execute(() -> {
            // Scans share their script files, so overlapping runs scan one after another.
            synchronized (JunkCleanService.class) {
                handleScanDir(scanDirType, deleteTargetType);
            }
            // Waiting for the class lock happens before this block, so a scan queued behind
            // another still holds runningScans above zero.
            synchronized (JunkCleanService.this) {
                if (--runningScans == 0) {
                    stopSelf(lastStartId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_JUNK_CLEAN);
        super.onDestroy();
    }

    private void handleScanDir(String scanDirType, String deleteTargetType) {
        if (TextUtils.equals("phone_storage", scanDirType)) {
            // The empty-file scan uses the script decoded from getShell55; every other delete
            // target type uses getShell59. The busybox prefix goes in front of the decoded text.
            String findScript = TextUtils.equals(DELETE_TARGET_TYPE_EMPTY_FILE, deleteTargetType)
                    ? NativeMethodUtils.getShell55()
                    : NativeMethodUtils.getShell59();
            MethodUtils.fileWriter(DataConstants.getNitiFile() + "find_sdcard.sh",
                    DataConstants.getBusybox() + MethodUtils.decodeBase64(findScript));

            // The script is made executable, run through the toybox prefix plus the command
            // decoded from getShell37, and deleted. All three steps are in one call, so the
            // result's output is what the script printed.
            Shell.Result shellResult = Shell.cmd(
                    "chmod 0777 " + DataConstants.getNitiFile() + "find_sdcard.sh",
                    DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                            + "sh " + DataConstants.getNitiFile() + "find_sdcard.sh",
                    "rm -rf " + DataConstants.getNitiFile() + "find_sdcard.sh"
            ).exec();
            List<String> findResultList = shellResult.getOut();
            // The output lines are copied into a new ArrayList for the event.
            EventBus.getDefault().post(new JunkCleanScanResultBean(new ArrayList<>(findResultList)));
        } else if (TextUtils.equals("user_app", scanDirType)) {
            // Each output line of the command decoded from getShell56 is treated as one package
            // name.
            List<String> userAppsList = Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell56())).exec().getOut();
            StringBuilder script = new StringBuilder();
            for (String app_package_name : userAppsList) {
                // Blank lines, this app's own package and two hard-coded package names are left
                // out of the scan.
                if (TextUtils.isEmpty(app_package_name) || getPackageName().equals(app_package_name) ||
                        "com.eg.android.AlipayGphone".equals(app_package_name) ||
                        "com.mybank.android.phone".equals(app_package_name)) {
                    continue;
                }
                // Each kept package adds one line, for example "<nitiFile>busybox find
                // /data/user/0/com.example.app/ -type f -empty", with "-type d" for folders.
                script.append(DataConstants.getNitiFile())
                        .append("busybox find /data/user/0/")
                        .append(app_package_name)
                        .append("/ -type ")
                        .append(TextUtils.equals(DELETE_TARGET_TYPE_EMPTY_FILE, deleteTargetType) ? "f" : "d")
                        .append(" -empty\n");
                // The command decoded from getShell57 is run once per kept package with the name
                // appended, while the script is still being built, so before any find runs.
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell57()) + app_package_name).exec();
            }
            // With no kept packages the script is empty, and the posted result carries whatever
            // the run printed, normally nothing.
            MethodUtils.fileWriter(DataConstants.getNitiFile() + "find_user_app.sh", script.toString());

            Shell.Result shellResult = Shell.cmd(
                    "chmod 0777 " + DataConstants.getNitiFile() + "find_user_app.sh",
                    DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                            + "sh " + DataConstants.getNitiFile() + "find_user_app.sh",
                    "rm -rf " + DataConstants.getNitiFile() + "find_user_app.sh"
            ).exec();
            List<String> findResultList = shellResult.getOut();
            EventBus.getDefault().post(new JunkCleanScanResultBean(new ArrayList<>(findResultList)));
        } else if (TextUtils.equals("system_app", scanDirType)) {
            // The system-app branch skips only blank lines and this app's own package, and runs no
            // extra command per package.
            List<String> systemAppsList = Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell58())).exec().getOut();
            StringBuilder script = new StringBuilder();
            for (String app_package_name : systemAppsList) {
                if (TextUtils.isEmpty(app_package_name) || getPackageName().equals(app_package_name)) {
                    continue;
                }
                script.append(DataConstants.getNitiFile())
                        .append("busybox find /data/user/0/")
                        .append(app_package_name)
                        .append("/ -type ")
                        .append(TextUtils.equals(DELETE_TARGET_TYPE_EMPTY_FILE, deleteTargetType) ? "f" : "d")
                        .append(" -empty\n");
            }
            MethodUtils.fileWriter(DataConstants.getNitiFile() + "find_system_app.sh", script.toString());

            Shell.Result shellResult = Shell.cmd(
                    "chmod 0777 " + DataConstants.getNitiFile() + "find_system_app.sh",
                    DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                            + "sh " + DataConstants.getNitiFile() + "find_system_app.sh",
                    "rm -rf " + DataConstants.getNitiFile() + "find_system_app.sh"
            ).exec();
            List<String> findResultList = shellResult.getOut();
            EventBus.getDefault().post(new JunkCleanScanResultBean(new ArrayList<>(findResultList)));
        } else {
            // An unrecognised scan type shows a toast and posts no JunkCleanScanResultBean, so
            // listeners get no result for it.
            MethodUtils.showToast(getString(R.string.junk_clean_service_scan_dir_unknown));
        }
    }

    private Notification buildNotification(String text) {
        return new NotificationCompat.Builder(this, "junk_clean_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.junk_clean_title))
                .setContentText(text)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
