package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.bean.ProgressEventBean;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.AESUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.SectorsUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.ExpandPartitionActivity;
import com.example.ourom.eventbusbean.ExpandPartitionProgressBean;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Foreground service that makes an expand-partition configuration: userdata gives sizeGb GiB, and
 * the partition (super or system) is made anew with that size right after the shrunk userdata.
 * The partition tables before and after go into the output directory with an encrypted
 * fileList.txt, which ExpandPartitionActivityUtils checks before installing or undoing.
 */
public class ExpandPartitionService extends BaseService {
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    public static final String EXTRA_PARTITION_NAME = "extra_partition_name";
    public static final String EXTRA_SIZE_GB = "extra_size_gb";

    private NotificationManager notificationManager;

    public static void start(Context context, String outputDir, String partitionName, int sizeGb) {
        Intent intent = new Intent(context, ExpandPartitionService.class);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_PARTITION_NAME, partitionName);
        intent.putExtra(EXTRA_SIZE_GB, sizeGb);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_EXPAND_PARTITION,
                getString(R.string.expand_partition_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_EXPAND_PARTITION, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String outputDir = MethodUtils.shellHandle(intent.getStringExtra(EXTRA_OUTPUT_DIR));
        String partitionName = intent.getStringExtra(EXTRA_PARTITION_NAME);
        int sizeGb = intent.getIntExtra(EXTRA_SIZE_GB, 0);
        ThreadUtils.execute(() -> {
            if (doExpand(outputDir, partitionName, sizeGb)) {
                EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
                EventBus.getDefault().post(ExpandPartitionProgressBean.done());
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_EXPAND_PARTITION);
        super.onDestroy();
    }

    /** Steps 1-8 of the progress dialog; false after error() has reported the failure. */
    private boolean doExpand(String outputDir, String partitionName, int sizeGb) {
        SectorsInfoBean userdata = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
        SectorsInfoBean target = MutableLiveDataConstants.sectorsInfoAllMap.get(partitionName);
        if (userdata == null || target == null) {
            error(outputDir, 1);
            return false;
        }
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + outputDir).exec();

        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(1));
        Shell.cmd(NativeMethodUtils.getShell193(outputDir)).exec();
        if (!DataConstants.getIsMtkCPU()) {
            MethodStatusUtils.setResizeTable("128", userdata.getSectors());
        } else if (MethodUtils.hanDanSectors3("sdc", "80")) {
            MethodStatusUtils.setResizeTable("80", "sdc");
        } else if (MethodUtils.hanDanSectors3("sdc", "96")) {
            MethodStatusUtils.setResizeTable("96", "sdc");
        } else {
            MethodStatusUtils.setResizeTable("128", "sdc");
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(2));
        // userdata gives the whole new size, as the screen's check counts it: 100 GB and 12 give "+88gib"
        int userdataGb = SectorsUtils.sectorsToGB(Long.parseLong(userdata.getSectorsSize()));
        MethodStatusUtils.deleteSector(userdata.getSectorsNumber(), userdata.getSectors());
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(3));
        MethodStatusUtils.newSector(userdata, userdata.getSectorsStart(), "+" + (userdataGb - sizeGb) + "gib");
        if (!MethodStatusUtils.isSonZaiSector(userdata.getSectors(), userdata.getSectorsNumber())) {
            error(outputDir, 5);
            return false;
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(4));
        MethodStatusUtils.deleteSector(target.getSectorsNumber(), target.getSectors());
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(5));
        // the partition keeps its name, type and number on userdata's disk, else takes the first
        // free number after userdata there
        SectorsInfoBean newTarget = MethodUtils.copySectorsInfo(target);
        if (!userdata.getSectors().equals(target.getSectors())) {
            int number = Integer.parseInt(userdata.getSectorsNumber()) + 1;
            while (number < 129 && !MethodUtils.hanDanSectors3(userdata.getSectors(), String.valueOf(number))) {
                number++;
            }
            newTarget.setSectors(userdata.getSectors());
            newTarget.setSectorsNumber(number + "");
        }
        String sectorsStart = Long.parseLong(MethodStatusUtils.getSectorsEnd(userdata.getSectorsNumber(), userdata.getSectors())) + 1 + "";
        MethodStatusUtils.newSector(newTarget, sectorsStart, "+" + sizeGb + "gib");
        if (!MethodStatusUtils.isSonZaiSector(newTarget.getSectors(), newTarget.getSectorsNumber())) {
            error(outputDir, 6);
            return false;
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(6));
        Shell.cmd(NativeMethodUtils.getShell194(outputDir)).exec();
        // getShell192 is also run by error(), so it runs on both paths.
        Shell.cmd(NativeMethodUtils.getShell192(outputDir)).exec();
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(7));
        MethodStatusUtils.splitPartitionTableFile(outputDir);
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(8));
        List<String> fileListStr = Shell.cmd("ls " + outputDir).exec().getOut();
        if (fileListStr.isEmpty()) {
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().post(ExpandPartitionProgressBean.failed(getString(R.string.show119)));
            return false;
        }
        // the encrypted list of output files, the list file itself included
        fileListStr.add("fileList.txt");
        String fileListS = AESUtils.encryptByKey(new Gson().toJson(fileListStr));
        Shell.cmd("echo \"" + fileListS + "\" > " + outputDir + "/" + "fileList.txt").exec();
        return true;
    }

    /** err is shown in the show118 message; the output directory is emptied. */
    private void error(String path, int err) {
        Shell.cmd(NativeMethodUtils.getShell192(path)).exec();
        EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
        EventBus.getDefault().post(ExpandPartitionProgressBean.failed(getString(R.string.show118, err)));
        Shell.cmd("rm -rf " + path + "/*").exec();
    }

    private Notification buildNotification() {
        Intent openIntent = new Intent(this, ExpandPartitionActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_EXPAND_PARTITION)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.expand_partition_service_channel_name))
                .setContentText(getString(R.string.expand_partition_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
