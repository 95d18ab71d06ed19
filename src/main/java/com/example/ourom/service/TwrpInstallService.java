/*
 * Runs as a foreground service that builds a new boot image for slot a, slot b or both, each made
 * from that slot's current boot partition combined with the ramdisk taken from a TWRP image. start
 * packs the image path, output directory and slot flags into an intent. onStartCommand checks them
 * and runs doPatch on a worker thread. doPatch drives root shell commands through one temp
 * directory, reused for every stage, and posts sticky progress events as it goes. Its result, a
 * newline-joined list of written image paths or null, becomes a sticky done or failed event before
 * the service stops for that start id.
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
import com.example.ourom.activity.TwrpInstallActivity;
import com.example.ourom.eventbusbean.TwrpInstallProgressBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TwrpInstallService extends BaseService {
    public static final String EXTRA_TWRP_PATH = "extra_twrp_path";
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    public static final String EXTRA_SLOT_A = "extra_slot_a";
    public static final String EXTRA_SLOT_B = "extra_slot_b";

    public static final int SLOT_A = 0;
    public static final int SLOT_B = 1;

    /**
     * Set in onCreate and used again in onDestroy to cancel the foreground notification.
     */
    private NotificationManager notificationManager;

    /**
     * Uses startForegroundService, so onCreate must reach startForeground promptly; it does, with
     * the notification from buildNotification.
     */
    public static void start(Context context, String twrpPath, String outputDir, boolean a, boolean b) {
        Intent intent = new Intent(context, TwrpInstallService.class);
        intent.putExtra(EXTRA_TWRP_PATH, twrpPath);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_SLOT_A, a);
        intent.putExtra(EXTRA_SLOT_B, b);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 10 * 60 * 1000 is 600000 ms, a ten-minute value passed to the base class wake lock
        // helper.
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id must match the one given to NotificationCompat.Builder in
        // buildNotification, or the notification has no channel to post on.
        NotificationChannel channel = new NotificationChannel(
                "twrp_install_channel",
                getString(R.string.twrp_install_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_TWRP_INSTALL, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no job, so the service stops at once instead of running with no
        // paths.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String twrpPath = intent.getStringExtra(EXTRA_TWRP_PATH);
        String outputDir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
        boolean slotA = intent.getBooleanExtra(EXTRA_SLOT_A, false);
        boolean slotB = intent.getBooleanExtra(EXTRA_SLOT_B, false);
        // At least one slot must be chosen; with neither, no image could be produced, so the
        // service stops without posting any event.
        if (TextUtils.isEmpty(twrpPath) || TextUtils.isEmpty(outputDir) || (!slotA && !slotB)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The work runs off the main thread because each Shell exec blocks until its commands
        // finish; stopSelf(startId) only stops the service if no newer start request has arrived
        // since.
        ThreadUtils.execute(() -> {
            String resultPaths = doPatch(twrpPath, outputDir, slotA, slotB);
            EventBus.getDefault().postSticky(TextUtils.isEmpty(resultPaths)
                    ? TwrpInstallProgressBean.failed()
                    : TwrpInstallProgressBean.done(resultPaths));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_TWRP_INSTALL);
        super.onDestroy();
    }

    /**
     * Returns null if the TWRP image is missing, if no ramdisk was extracted, or if any selected
     * slot fails, so success on one slot with failure on the other still counts as failure. The
     * temp directory is emptied between stages, while the extracted ramdisk sits one level up,
     * where the emptying does not reach it.
     */
    private String doPatch(String twrpPath, String outputDir, boolean slotA, boolean slotB) {
        String niti = DataConstants.getNitiFile();
        String bb = DataConstants.getBusybox();
        String byName = DataConstants.getByName();
        String outDirHandle = MethodUtils.shellHandle(outputDir);
        // File names are appended straight to show92Handle, so it is expected to end with a slash;
        // its parent is found by searching for '/' from the second-last character, e.g. a handle
        // of /d/w/tmp/ gives /d/w/.
        String show92Handle = MethodUtils.shellHandle(getString(R.string.show92));
        // parent directory of the temp directory, where the shared ramdisk is kept
        String show92HandleB = MethodUtils.shellHandle(show92Handle.substring(0, show92Handle.lastIndexOf('/', show92Handle.length() - 2) + 1));
        List<String> resultFiles = new ArrayList<>();
        boolean ok = true;

        // One step for extraction plus one per selected slot, e.g. both slots give 3; index starts
        // at 1 and is bumped before each slot posts, so the slot steps read 2 and 3.
        int totalSteps = 1 + (slotA ? 1 : 0) + (slotB ? 1 : 0);

        // Wiping and recreating the temp directory first keeps leftovers from an earlier run from
        // being taken as this run's files.
        Shell.cmd(
                bb + "mkdir -p " + outDirHandle,
                "rm -rf " + show92Handle,
                bb + "mkdir -p " + show92Handle
        ).exec();

        SuFile twrpSrc = new SuFile(twrpPath);
        if (!twrpSrc.exists()) {
            return null;
        }

        // The image is copied in as boot.img, the same name that each slot's dd later writes to.
        Shell.cmd(bb + "cp " + MethodUtils.shellHandle(twrpPath) + " " + show92Handle + "boot.img").exec();
        
        postProgress(1, totalSteps, getString(R.string.twrp_install_progress_step_extract));
        // unpack the TWRP image in the temp directory to get its ramdisk
        Shell.cmd("cd " + show92Handle, niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell40())).exec();

        // Without ramdisk.cpio there is nothing to graft onto the slots, so the temp directory is
        // removed and the method fails.
        SuFile showFile = new SuFile(show92Handle + "ramdisk.cpio");
        if (!showFile.exists()) {
            Shell.cmd("rm -rf " + show92Handle).exec();
            return null;
        }
        // The ramdisk has to be moved out before the wildcard delete, or that delete would remove
        // it too.
        Shell.cmd("mv " + show92Handle + "ramdisk.cpio " + show92HandleB + "ramdisk.cpio",
                "rm -rf " + show92Handle + "*").exec();
        // patch the boot image of each selected slot with the TWRP ramdisk
        boolean[] slots = new boolean[]{slotA, slotB};
        char[] names = new char[]{'a', 'b'};
        int index = 1;
        for (int m = 0; m < 2; m++) {
            if (!slots[m]) {
                continue;
            }
            index++;
            postProgress(index, totalSteps, getString(R.string.twrp_install_progress_step_patch_slot, String.valueOf(names[m])));
            // The source is the slot's boot partition under the getByName prefix, e.g. boot_a.
            String bootSrc = byName + "boot_" + names[m];
            // The raw path is used for SuFile checks and the result list, the shell-handled form
            // for commands; a slash is added only if the directory lacks one, e.g. /sdcard/out
            // gives /sdcard/out/new_boot_a.img.
            String outputPath = outputDir + (outputDir.endsWith("/") ? "" : "/") + "new_boot_" + names[m] + ".img";
            String outputPathHandle = outDirHandle + (outDirHandle.endsWith("/") ? "" : "/") + "new_boot_" + names[m] + ".img";
            // The stale output is deleted first so the existence check below cannot see an old
            // file; the saved ramdisk is copied back in before the final tool run, and the closing
            // wipe empties the temp directory for the next slot.
            Shell.Result result = Shell.cmd(
                    "rm -f " + outputPathHandle,
                    bb + "dd if=" + bootSrc + " of=" + show92Handle + "boot.img " + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
                    "cd " + show92Handle,
                    niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell40()),
                    bb + "cp " + show92HandleB + "ramdisk.cpio " + show92Handle + "ramdisk.cpio",
                    niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell47()),
                    "mv " + show92Handle + "new_boot.img " + outputPathHandle,
                    "rm -rf " + show92Handle + "*"
            ).exec();
            // Both the exit code and the file's presence must pass; a failed slot clears ok but
            // the loop still tries the other slot.
            if (result.getCode() != 0 || !new SuFile(outputPath).exists()) {
                ok = false;
                continue;
            }
            resultFiles.add(outputPath);
        }
        // Cleanup removes both the shared ramdisk in the parent directory and the temp directory
        // itself.
        Shell.cmd(
                "rm -f " + show92HandleB + "ramdisk.cpio",
                "rm -rf " + show92Handle
        ).exec();
        if (!ok || resultFiles.isEmpty()) {
            return null;
        }
        // e.g. both slots give two paths separated by a single newline, the form that done
        // receives.
        return TextUtils.join("\n", resultFiles);
    }


    private void postProgress(int step, int total, String message) {
        // Sticky posting means a subscriber that registers later still receives the latest step.
        EventBus.getDefault().postSticky(TwrpInstallProgressBean.running(step, total, message));
    }

    /**
     * Tapping opens TwrpInstallActivity, reusing it when it is already on top; setProgress(0, 0,
     * true) shows an indeterminate bar because real progress goes out only through EventBus.
     */
    private Notification buildNotification() {
        Intent openIntent = new Intent(this, TwrpInstallActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Builder(this, "twrp_install_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.twrp_install_title))
                .setContentText(getString(R.string.twrp_install_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
