/*
 * Runs as a foreground service that flips the twrpfastboot flag in the header of an unpacked TWRP
 * image and saves the rebuilt image as new_ plus the original name in an output directory. start
 * packs the image path, output directory and enable flag into an intent. onStartCommand checks the
 * paths and runs processImg on a worker thread. processImg stages the image in a temp directory,
 * edits its header with sed and moves new_boot.img out. Success is judged by whether that output
 * file exists. A failure shows a toast, and the outcome is posted as a sticky
 * TwrpNoEnterFinishBean before the service stops.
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
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.TwrpNoEnterActivity;
import com.example.ourom.eventbusbean.TwrpNoEnterFinishBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import org.greenrobot.eventbus.EventBus;

public class TwrpNoEnterService extends BaseService {

    /**
     * These keys differ from TwrpInstallService's, so the two services' extras don't collide.
     */
    public static final String EXTRA_TWRP_PATH = "extra_twrp_no_enter_path";
    public static final String EXTRA_OUTPUT_DIR = "extra_twrp_no_enter_output_dir";
    public static final String EXTRA_ENABLE_NO_ENTER = "extra_enable_no_enter";

    /**
     * Set in onCreate and used in onDestroy to cancel the foreground notification.
     */
    private NotificationManager notificationManager;

    public static void start(Context context, String twrpImgPath, String outputDir, boolean enableNoEnter) {
        Intent intent = new Intent(context, TwrpNoEnterService.class);
        intent.putExtra(EXTRA_TWRP_PATH, twrpImgPath);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_ENABLE_NO_ENTER, enableNoEnter);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Ten minutes in milliseconds, the same value the other services pass to the wake lock
        // helper.
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "twrp_no_enter_channel",
                getString(R.string.twrp_no_enter_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_TWRP_NO_ENTER, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String twrpPath = intent.getStringExtra(EXTRA_TWRP_PATH);
        String outputDir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
        // A missing flag defaults to true, so the enable direction is taken unless the caller says
        // otherwise.
        boolean enableNoEnter = intent.getBooleanExtra(EXTRA_ENABLE_NO_ENTER, true);
        if (TextUtils.isEmpty(twrpPath) || TextUtils.isEmpty(outputDir)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Both paths are passed raw; processImg uses them as-is for SuFile and shell-handles them
        // for the shell.
        ThreadUtils.execute(() -> {
            boolean success = processImg(
                    twrpPath,
                    outputDir,
                    enableNoEnter
            );
            if (!success) {
                MethodUtils.showToast(getString(R.string.twrp_no_enter_service_failed));
            }
            // Posted for success and failure alike, and sticky so a subscriber that registers
            // afterwards still gets it.
            EventBus.getDefault().postSticky(new TwrpNoEnterFinishBean(success));
            // stopSelf(startId) leaves the service running if a newer start request is still
            // pending.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_TWRP_NO_ENTER);
        super.onDestroy();
    }

    /**
     * Returns false before any shell command if the source file is missing or outputDir is not an
     * existing directory; the output directory is never created here.
     */
    private boolean processImg(String twrpPath, String outputDir, boolean enableNoEnter) {
        SuFile srcFile = new SuFile(twrpPath);
        if (!srcFile.exists()) {
            return false;
        }
        SuFile dir = new SuFile(outputDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }

        // The output keeps the source file name, e.g. /sdcard/twrp.img with /sdcard/out gives
        // /sdcard/out/new_twrp.img; a path with no slash is used whole as the name.
        int idx = twrpPath.lastIndexOf('/');
        String originName = idx >= 0 ? twrpPath.substring(idx + 1) : twrpPath;
        String outputPath = outputDir + (outputDir.endsWith("/") ? "" : "/") + "new_" + originName;

        String bb = DataConstants.getBusybox();
        String niti = DataConstants.getNitiFile();
        String tmpDirHandle = MethodUtils.shellHandle(getString(R.string.show92));

        // The temp directory is wiped first so files from an earlier run can't end up in this
        // image.
        Shell.cmd(
                "rm -rf " + tmpDirHandle,
                bb + "mkdir -p " + tmpDirHandle
        ).exec();
        // Copied in as boot.img, the name the next command works on in the temp directory.
        Shell.cmd(bb + "cp " + MethodUtils.shellHandle(twrpPath) + " " + tmpDirHandle + "boot.img").exec();
        // cd and the command go in one Shell.cmd so the command runs inside the temp directory.
        Shell.cmd("cd " + tmpDirHandle,
                niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell40())).exec();

        // toggle the twrpfastboot flag in the unpacked image header
        String srcFlag = enableNoEnter ? "twrpfastboot=1" : "twrpfastboot=0";
        // Enabling turns twrpfastboot=1 into twrpfastboot=0 and disabling does the reverse; the g
        // flag replaces every match, and nothing changes if the source flag is absent.
        String dstFlag = enableNoEnter ? "twrpfastboot=0" : "twrpfastboot=1";
        Shell.cmd(bb + "sed -i 's/" + srcFlag + "/" + dstFlag + "/g' " + tmpDirHandle + "header").exec();
        // When disabling and the header has no twrpfastboot= at all, twrpfastboot=1 is appended to
        // the end of the cmdline= line; when enabling, a header lacking the flag is left as it is.
        if (!enableNoEnter) {
            Shell.cmd("if ! " + bb + "grep -q 'twrpfastboot=' " + tmpDirHandle + "header; then "
                    + bb + "sed -i \"/^cmdline=/{s/$/& twrpfastboot=1/}\" " + tmpDirHandle + "header; fi").exec();
        }

        // Any old output is deleted first, so the existence check afterwards only sees a file made
        // by this run; the temp directory is removed last.
        Shell.cmd(
                "cd " + tmpDirHandle,
                "rm -f " + MethodUtils.shellHandle(outputPath),
                niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell47()),
                "mv " + tmpDirHandle + "new_boot.img " + MethodUtils.shellHandle(outputPath),
                "rm -rf " + tmpDirHandle
        ).exec();

        SuFile result = new SuFile(outputPath);
        return result.exists();
    }

    /**
     * Tapping opens TwrpNoEnterActivity, reusing it when on top; the bar is indeterminate since
     * the service reports no step count.
     */
    private Notification buildNotification() {
        Intent openIntent = new Intent(this, TwrpNoEnterActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Builder(this, "twrp_no_enter_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.twrp_no_enter_title))
                .setContentText(getString(R.string.twrp_no_enter_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
