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
import com.example.ourom.activity.RecRootActivity;
import com.example.ourom.bean.KernelPartitionBean;
import com.example.ourom.eventbusbean.RecRootProgressBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a root patched copy of each given recovery image in the output folder, one after another:
 * copy, unpack, set ro.secure=0, ro.adb.secure=0 and ro.debuggable=1 in the ramdisk's prop.default
 * (so adb runs as root in recovery), repack. Nothing is flashed. Posts RecRootProgressBean events.
 */
public class RecRootService extends BaseService {
    public static final String EXTRA_PARTITIONS = "extra_partitions";
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";

    /** The recovery properties the patch sets. */
    private static final String[] ROOT_PROPS = {"ro.secure=0", "ro.adb.secure=0", "ro.debuggable=1"};

    private NotificationManager notificationManager;

    public static void start(Context context, ArrayList<KernelPartitionBean> partitions, String outputDir) {
        Intent intent = new Intent(context, RecRootService.class);
        intent.putParcelableArrayListExtra(EXTRA_PARTITIONS, partitions);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(NotificationConstants.CHANNEL_ID_REC_ROOT,
                getString(R.string.rec_root_service_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_REC_ROOT, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<KernelPartitionBean> partitions = intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_PARTITIONS);
        String outputDir = intent == null ? null : intent.getStringExtra(EXTRA_OUTPUT_DIR);
        if (partitions == null || partitions.isEmpty() || TextUtils.isEmpty(outputDir)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ThreadUtils.execute(() -> {
            List<String> outputs = new ArrayList<>();
            for (int i = 0; i < partitions.size(); i++) {
                EventBus.getDefault().post(RecRootProgressBean.status(i, RecRootProgressBean.Status.RUNNING));
                EventBus.getDefault().postSticky(ProgressEventBean.updateMessage(partitions.get(i).getPath()));
                String output = patch(i, partitions.get(i), outputDir);
                if (output == null) {
                    EventBus.getDefault().post(RecRootProgressBean.status(i, RecRootProgressBean.Status.FAILED));
                } else {
                    outputs.add(output);
                    EventBus.getDefault().post(RecRootProgressBean.status(i, RecRootProgressBean.Status.DONE));
                }
                EventBus.getDefault().postSticky(ProgressEventBean.updateProgress((i + 1) * 100 / partitions.size()));
            }
            EventBus.getDefault().post(RecRootProgressBean.allDone(
                    outputs.isEmpty() ? null : TextUtils.join("\n", outputs)));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_REC_ROOT);
        super.onDestroy();
    }

    /**
     * Returns the path of the image written to the output folder, "new_" plus the source name
     * (".img" added to a partition name), or null when a step failed.
     */
    private String patch(int index, KernelPartitionBean item, String outputDir) {
        String bb = DataConstants.getBusybox();
        String niti = DataConstants.getNitiFile();
        String work = MethodUtils.shellHandle(getString(R.string.show92));
        String src = item.getPath();
        String name = src.substring(src.lastIndexOf('/') + 1);
        String outputPath = outputDir + (outputDir.endsWith("/") ? "" : "/") + "new_" + name
                + (item.isPartition() ? ".img" : "");
        if (!new SuFile(src).exists()) {
            return null;
        }
        Shell.cmd("rm -rf " + work, bb + "mkdir -p " + work + " " + MethodUtils.shellHandle(outputDir)).exec();
        // Partitions are read with dd, files are copied.
        Shell.cmd(item.isPartition()
                ? bb + "dd if=" + MethodUtils.shellHandle(src) + " of=" + work + "boot.img " + MethodUtils.decodeBase64(NativeMethodUtils.getShell39())
                : bb + "cp " + MethodUtils.shellHandle(src) + " " + work + "boot.img").exec();
        EventBus.getDefault().post(RecRootProgressBean.progress(index, 30));
        Shell.cmd("cd " + work, niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell40())).exec();
        if (!new SuFile(getString(R.string.show92) + "ramdisk.cpio").exists()) {
            Shell.cmd("rm -rf " + work).exec();
            return null;
        }
        EventBus.getDefault().post(RecRootProgressBean.progress(index, 60));
        // Each property is dropped, then appended with its root value.
        StringBuilder sed = new StringBuilder();
        for (String prop : ROOT_PROPS) {
            String key = prop.substring(0, prop.indexOf('='));
            sed.append(bb).append("sed -i '/^").append(key).append("=/d' prop.default && echo ").append(prop).append(" >> prop.default && ");
        }
        boolean patched = Shell.cmd("cd " + work,
                niti + "magiskboot cpio ramdisk.cpio \"extract prop.default prop.default\" && "
                        + sed + niti + "magiskboot cpio ramdisk.cpio \"add 0644 prop.default prop.default\"").exec().isSuccess();
        if (!patched) {
            Shell.cmd("rm -rf " + work).exec();
            return null;
        }
        Shell.cmd("cd " + work,
                "rm -f " + MethodUtils.shellHandle(outputPath),
                niti + MethodUtils.decodeBase64(NativeMethodUtils.getShell47()),
                "mv " + work + "new_boot.img " + MethodUtils.shellHandle(outputPath),
                "rm -rf " + work).exec();
        EventBus.getDefault().post(RecRootProgressBean.progress(index, 100));
        return new SuFile(outputPath).exists() ? outputPath : null;
    }

    private Notification buildNotification() {
        Intent openIntent = new Intent(this, RecRootActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_REC_ROOT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.rec_root_title))
                .setContentText(getString(R.string.rec_root_service_running_default))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setProgress(0, 0, true)
                .build();
    }
}
