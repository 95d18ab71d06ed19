/*
 * A root-run foreground service that patches a recovery image on a named partition so that it
 * carries extra payload files and an added storage entry. The static start method passes the
 * partition name to onStartCommand, which checks it and runs installPatch in a task handed to
 * ThreadUtils.execute. installPatch works through root shell commands in one work directory: it
 * dumps the partition, unpacks it, edits the ramdisk, repacks it and writes the new image back.
 * The outcome reaches the UI through two EventBus events, and the foreground notification stays up
 * until the service stops.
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
import com.example.ourom.activity.MultiSystemThirdRecPatchActivity;
import com.example.ourom.eventbusbean.MultiSystemThirdRecPatchServiceBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the process in the foreground during the patch. onCreate must create the channel and call
 * startForeground before any start request arrives, and onDestroy removes the notification.
 */
public class MultiSystemThirdRecPatchService extends BaseService {

    /**
     * The intent extra key shared by start and onStartCommand. Both must use this constant or the
     * name reads back as null and the request is dropped.
     */
    private static final String EXTRA_TARGET_PARTITION_NAME = "target_partition_name";
    /**
     * Set in onCreate and used again in onDestroy, so it is only valid between those two
     * callbacks.
     */
    private NotificationManager notificationManager;

    /**
     * Uses startForegroundService, so the platform expects startForeground soon after; onCreate
     * makes that call before any command is handled.
     */
    public static void start(Context context, String targetPartitionName) {
        Intent intent = new Intent(context, MultiSystemThirdRecPatchService.class);
        intent.putExtra(EXTRA_TARGET_PARTITION_NAME, targetPartitionName);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The timeout argument works out to 10 × 60 × 1000 = 600,000, long enough to cover a full
        // dump, repack and write cycle.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel has to exist before startForeground below, because the notification is built
        // against this channel id; creating an existing channel again keeps it and does not add a
        // new one.
        NotificationChannel channel = new NotificationChannel(
                "multi_system_third_rec_patch_channel",
                getString(R.string.multi_system_third_rec_patch_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // Calling startForeground here, and not in onStartCommand, meets the foreground deadline
        // even when onStartCommand stops at once because its input is bad.
        startForeground(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_THIRD_REC_PATCH, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means there is no partition name to work on, so the service stops without
        // doing any shell work.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        String targetPartitionName = intent.getStringExtra(EXTRA_TARGET_PARTITION_NAME);
        // The name is appended to the by-name directory prefix, so it must be a single non-empty
        // path component: "boot" passes, while "", "a/b", "." and ".." are all rejected and stop
        // the service.
        if (TextUtils.isEmpty(targetPartitionName)
                || targetPartitionName.contains("/")
                || ".".equals(targetPartitionName)
                || "..".equals(targetPartitionName)) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // The task posts a sticky ProgressEventBean dismiss first and then the result bean, so a
        // screen that subscribes late still sees the dismiss. stopSelf(startId) stops the service
        // only if no newer start request has arrived since this one.
        ThreadUtils.execute(() -> {
            boolean success = installPatch(this, targetPartitionName);
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().post(new MultiSystemThirdRecPatchServiceBean(success));
            stopSelf(startId);
        });
        // START_NOT_STICKY tells the system not to recreate the service after it is killed, so an
        // interrupted patch is not retried on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancels the foreground notification by the same id passed to startForeground, so it does
        // not stay after the service ends.
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_THIRD_REC_PATCH);
        super.onDestroy();
    }

    /** Also MultiSystemOfficialRecPatchService's patch, which patches a recovery the same way. */
    static boolean installPatch(Context context, String targetPartitionName) {
        // The partition block path is the by-name directory prefix plus the name checked in
        // onStartCommand, and it is used both as the dd source and later as the write target.
        String partitionPath = MethodUtils.shellHandle(DataConstants.getByName() + targetPartitionName);
        // One of two payload sources is picked by the MTK CPU flag; the chosen file is copied
        // twice into the ramdisk below.
        String cpuSpecificFile = MethodUtils.decodeBase64(DataConstants.getIsMtkCPU() ? NativeMethodUtils.getShell233() : NativeMethodUtils.getShell234());
        // The four fstab names are tried in this order by the ramdisk script, and only the first
        // existing file gets the new entry.
        String fstabName1 = MethodUtils.decodeBase64(NativeMethodUtils.getShell237());
        String fstabName2 = MethodUtils.decodeBase64(NativeMethodUtils.getShell238());
        String fstabName3 = MethodUtils.decodeBase64(NativeMethodUtils.getShell239());
        String fstabName4 = MethodUtils.decodeBase64(NativeMethodUtils.getShell240());

        // Every path is built as workDir plus a bare file name, such as workDir + "boot.img", so
        // this resource string must end with a path separator.
        String workDir = context.getString(R.string.show92);

        // Removes anything left from an earlier run before recreating the directory, so files such
        // as type or new_boot.img from a failed run cannot be mistaken for this run's output.
        Shell.cmd(
                "rm -rf " + workDir,
                DataConstants.getBusybox() + "mkdir -p " + MethodUtils.shellHandle(workDir)
        ).exec();
        // Dump the partition image and unpack it in the work directory
        Shell.cmd(
                DataConstants.getBusybox() + "dd if=" + partitionPath + " of=" + workDir + "boot.img bs=1024000000",
                "cd " + workDir,
                DataConstants.getNitiFile() + MethodUtils.decodeBase64(NativeMethodUtils.getShell40())
        ).exec();

        // ramdisk.cpio only exists if the unpack step found a ramdisk. If it is missing, the whole
        // edit and write stage is skipped and the method returns false with the partition left
        // untouched.
        SuFile ramdiskFile = new SuFile(workDir + "ramdisk.cpio");
        // In the first script, comp is the text inside the brackets of the first probe output line
        // that does not mention raw. When it is non-empty, the archive is renamed to
        // ramdisk.cpio.<comp> and the name is saved to workDir/type for the recompress step; an
        // uncompressed ramdisk leaves no type file. The fstab chain checks 12 paths, each of the
        // four names under system/etc, etc and system_root/system/etc, and appends two lines, one
        // per by-name directory form, to only the first file found.
        if (ramdiskFile.exists()) {
            // Extract the ramdisk, add the payload files and append the extra storage entry to the first fstab found
            Shell.cmd(
                    "comp=$(" + DataConstants.getNitiFile() + MethodUtils.decodeBase64(NativeMethodUtils.getShell41()) + " | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n"
                            + "if [ \"$comp\" ]; then\n"
                            + "    mv -f ramdisk.cpio ramdisk.cpio.$comp\n"
                            + "    " + DataConstants.getNitiFile() + MethodUtils.decodeBase64(NativeMethodUtils.getShell42()) + " 2>&1\n"
                            + "    if [ $? != 0 ] && $comp --help 2>/dev/null; then\n"
                            + "    $comp " + MethodUtils.decodeBase64(NativeMethodUtils.getShell54()) + "\n"
                            + "    fi\n"
                            + "    echo \"$comp\" > " + workDir + "type\n"
                            + "fi\n",
                    DataConstants.getBusybox() + "mkdir -p " + workDir + "ramdisk",
                    "cp " + workDir + "ramdisk.cpio " + workDir + "ramdisk/ramdisk.cpio",
                    "cd " + workDir + "ramdisk",
                    DataConstants.getBusybox() + "cpio -i -F ramdisk.cpio",
                    "rm -rf " + workDir + "ramdisk/ramdisk.cpio",
                    DataConstants.getBusybox() + "mkdir -p " + workDir + "ramdisk/accp",
                    DataConstants.getBusybox() + "mkdir -p " + workDir + "ramdisk/Rannki",
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getNitiFile() + cpuSpecificFile + " of=" + workDir + "ramdisk/accp" + MethodUtils.decodeBase64(NativeMethodUtils.getShell235()),
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getNitiFile() + cpuSpecificFile + " of=" + workDir + "ramdisk/accp" + MethodUtils.decodeBase64(NativeMethodUtils.getShell236()),
                    "cp " + DataConstants.getBusybox() + workDir + "ramdisk/accp/busybox",
                    "chmod -R 0777 " + workDir + "ramdisk/accp/",
                    "cp " + DataConstants.getNitiFile() + "system1.zip " + workDir + "ramdisk/Rannki/system1.zip",
                    "cp " + DataConstants.getNitiFile() + "system2.zip " + workDir + "ramdisk/Rannki/system2.zip",
                    "cp " + DataConstants.getNitiFile() + "system3.zip " + workDir + "ramdisk/Rannki/system3.zip",
                    "cp " + DataConstants.getNitiFile() + "system4.zip " + workDir + "ramdisk/Rannki/system4.zip",
                    "cp " + DataConstants.getNitiFile() + "system5.zip " + workDir + "ramdisk/Rannki/system5.zip",
                    "chmod -R 0777 " + workDir + "ramdisk/Rannki/",
                    "if [ -f " + workDir + "ramdisk/system/etc/" + fstabName1 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName1 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName1 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/etc/" + fstabName1 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName1 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName1 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system_root/system/etc/" + fstabName1 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName1 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName1 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system/etc/" + fstabName2 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName2 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName2 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/etc/" + fstabName2 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName2 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName2 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system_root/system/etc/" + fstabName2 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName2 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName2 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system/etc/" + fstabName3 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName3 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName3 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/etc/" + fstabName3 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName3 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName3 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system_root/system/etc/" + fstabName3 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName3 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName3 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system/etc/" + fstabName4 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName4 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system/etc/" + fstabName4 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/etc/" + fstabName4 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName4 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/etc/" + fstabName4 + "\n"
                            + "elif [ -f " + workDir + "ramdisk/system_root/system/etc/" + fstabName4 + " ]; then\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/bootdevice/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName4 + "\n"
                            + "    echo \"/rannkiSD        ext4    /dev/block/by-name/rannki                               flags=fsflags=utf8;display=\\\"rannkiSD\\\";storage;wipeingui;removable\" >> " + workDir + "ramdisk/system_root/system/etc/" + fstabName4 + "\n"
                            + "fi\n",
                    DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell244())
            ).exec();

            // Recompress the ramdisk with the compression type recorded above
            List<String> typeOutput = Shell.cmd(
                    DataConstants.getBusybox() + "cat " + workDir + "type",
                    "rm -rf " + workDir + "type"
            ).exec().getOut();
            // cat prints nothing when the type file is missing, so an empty list means no
            // compression was found and the ramdisk is repacked as it is. Otherwise the first line
            // is the saved compressor name, used to rebuild ramdisk.cpio and then delete the
            // ramdisk.cpio.<comp> copy.
            if (!typeOutput.isEmpty()) {
                String compression = typeOutput.get(0);
                Shell.cmd(
                        "cd " + workDir,
                        DataConstants.getNitiFile() + MethodUtils.decodeBase64(NativeMethodUtils.getShell46()) + compression + " ramdisk.cpio 2>&1",
                        "rm -rf " + workDir + "ramdisk.cpio." + compression
                ).exec();
            }

            // ls -t lists the newest file first, so the last element is the oldest file matching
            // ramdisk.cpio*. With files ramdisk.cpio and ramdisk.cpio.gz, for example, the one
            // modified earlier is chosen.
            List<String> cpioFiles = Shell.cmd(
                    "cd " + workDir,
                    DataConstants.getBusybox() + "ls -t ramdisk.cpio* 2>/dev/null"
            ).exec().getOut();

            // The chosen file is moved onto the plain name ramdisk.cpio, which the repack command
            // below reads; when only one file matches, this just renames it to itself or leaves it
            // in place.
            if (!cpioFiles.isEmpty()) {
                Shell.cmd(
                        "mv " + workDir + cpioFiles.get(cpioFiles.size() - 1) + " " + workDir + "ramdisk.cpio"
                ).exec();
            }
            // The repack command runs from inside workDir and is expected to write new_boot.img
            // there; whether that file exists is the only success check made.
            Shell.cmd(
                    "cd " + workDir,
                    DataConstants.getNitiFile() + MethodUtils.decodeBase64(NativeMethodUtils.getShell47())
            ).exec();
            SuFile newBootImage = new SuFile(workDir + "new_boot.img");
            // The partition is first filled from /dev/zero and then written with the new image, so
            // any bytes past the end of new_boot.img are left zeroed and not stale. The exec
            // results are not read, so true here means only that new_boot.img was produced.
            if (newBootImage.exists()) {
                Shell.cmd(
                        DataConstants.getBusybox() + "dd if=/dev/zero of=" + partitionPath + " bs=1024000000",
                        DataConstants.getBusybox() + "dd if=" + workDir + "new_boot.img of=" + partitionPath + " bs=1024000000",
                        "rm -rf " + workDir + "*"
                ).exec();
                // Before returning true, the work directory has been emptied by the rm above; on
                // the false paths its contents stay in place until the next run clears them.
                return true;
            }
        }
        // Reached when the unpack gave no ramdisk.cpio or the repack gave no new_boot.img; in both
        // cases the partition has not been written.
        return false;
    }

    /**
     * The notification shown while the service runs in the foreground. It is ongoing with an
     * indeterminate progress bar.
     */
    private Notification buildNotification() {
        // FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top, and does not stack
        // a second copy each time the notification is tapped.
        Intent intent = new Intent(this, MultiSystemThirdRecPatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is needed for apps that target Android 12 or later. FLAG_UPDATE_CURRENT
        // with request code 0 keeps a single PendingIntent for this activity, whose extras are
        // replaced on each build.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // The channel id must match the literal used in onCreate exactly; if the two differ,
        // posting the foreground notification fails on Android 8 and later.
        return new NotificationCompat.Builder(this, "multi_system_third_rec_patch_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.multi_system_third_rec_patch_service_channel_name))
                .setContentText(getString(R.string.multi_system_third_rec_patch_service_running))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
