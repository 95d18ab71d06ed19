/*
 * Runs as a foreground service that repartitions the disk holding userdata. It recreates userdata
 * smaller by the virtual SD size and adds a partition named rannki right after it, writing table
 * files and an encrypted file list into an output directory. start passes the directory and two
 * sizes in GB. onStartCommand runs doMakeVirtualSd on a worker thread, which posts sticky progress
 * steps 1 to 6 and reports failures through error. A sticky dismiss always follows the work, then
 * a done event if doMakeVirtualSd returned true, then the service stops for its start id. Userdata
 * details come from the shared MutableLiveDataConstants.sectorsInfoAllMap, which must be filled
 * before start.
 */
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
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.MultiSystemVirtualSdPartitionActivity;
import com.example.ourom.eventbusbean.VirtualSdPartitionProgressBean;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VirtualSdPartitionService extends BaseService {
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    public static final String EXTRA_USERDATA_SIZE_GB = "extra_userdata_size_gb";
    public static final String EXTRA_VIRTUAL_SD_SIZE_GB = "extra_virtual_sd_size_gb";

    /**
     * Set in onCreate and used in onDestroy to cancel the foreground notification.
     */
    private NotificationManager notificationManager;

    public static void start(Context context, String outputDir, int userdataSizeGb, int virtualSdSizeGb) {
        Intent intent = new Intent(context, VirtualSdPartitionService.class);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_USERDATA_SIZE_GB, userdataSizeGb);
        intent.putExtra(EXTRA_VIRTUAL_SD_SIZE_GB, virtualSdSizeGb);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "virtual_sd_partition_channel",
                getString(R.string.virtual_sd_partition_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_VIRTUAL_SD_PARTITION, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The directory is shell-handled once here, and that form is used by every command below,
        // including the cleanup in error; a missing size extra defaults to 0.
        String outputDir = MethodUtils.shellHandle(intent.getStringExtra(EXTRA_OUTPUT_DIR));
        int userdataSizeGb = intent.getIntExtra(EXTRA_USERDATA_SIZE_GB, 0);
        int virtualSdSizeGb = intent.getIntExtra(EXTRA_VIRTUAL_SD_SIZE_GB, 0);
        ThreadUtils.execute(() -> {
            boolean made = doMakeVirtualSd(outputDir, userdataSizeGb, virtualSdSizeGb);
            // Dismiss is posted even when error has already posted one; done is posted without
            // sticky, so only subscribers registered at that moment get it.
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            if (made) {
                EventBus.getDefault().post(VirtualSdPartitionProgressBean.done());
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_VIRTUAL_SD_PARTITION);
        super.onDestroy();
    }

    /**
     * Without a "userdata" entry in sectorsInfoAllMap, nothing is done and no directory is
     * created. The parseInt and parseLong calls throw if sector numbers are not numeric. Returns
     * false once a failure has been posted, so no done event follows it.
     */
    private boolean doMakeVirtualSd(String outputDir, int userdataSizeGb, int virtualSdSizeGb) {
        SectorsInfoBean sectorsInfoBeanUserData = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
        if (sectorsInfoBeanUserData == null) {
            return true;
        }
        // Created only after userdata is known to be listed.
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + outputDir).exec();

        int value = 1;
        // pick the partition number for the new partition, starting after userdata
        int sectorsNumberOfRtempi = Integer.parseInt(sectorsInfoBeanUserData.getSectorsNumber()) + value;
        // The search starts one past userdata's number and moves up until hanDanSectors3 returns
        // true for that number on the same disk, or 129 is reached, e.g. userdata number 34 starts
        // the search at 35.
        while (sectorsNumberOfRtempi < 129
                && !MethodUtils.hanDanSectors3(sectorsInfoBeanUserData.getSectors(), String.valueOf(sectorsNumberOfRtempi))) {
            sectorsNumberOfRtempi++;
        }

        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(1));
        Shell.cmd(NativeMethodUtils.getShell193(outputDir)).exec();
        // Off MTK the value 128 is used on userdata's own disk; on MTK the disk is always sdc and
        // the value is 80 or 96 if hanDanSectors3 reports it for sdc, checked in that order, else
        // 128.
        if (!DataConstants.getIsMtkCPU()) {
            MethodStatusUtils.setResizeTable("128", sectorsInfoBeanUserData.getSectors());
        } else if (MethodUtils.hanDanSectors3("sdc", "80")) {
            MethodStatusUtils.setResizeTable("80", "sdc");
        } else if (MethodUtils.hanDanSectors3("sdc", "96")) {
            MethodStatusUtils.setResizeTable("96", "sdc");
        } else {
            MethodStatusUtils.setResizeTable("128", "sdc");
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(2));
        // Userdata is deleted and then recreated from its old start sector with a size of
        // userdataSizeGb minus virtualSdSizeGb GiB, e.g. 100 and 20 give +80gib.
        MethodStatusUtils.deleteSector(sectorsInfoBeanUserData.getSectorsNumber(), sectorsInfoBeanUserData.getSectors());
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(3));
        MethodStatusUtils.newSector(sectorsInfoBeanUserData, sectorsInfoBeanUserData.getSectorsStart(), "+" + (userdataSizeGb - virtualSdSizeGb) + "gib");
        // If the recreated userdata cannot be found, the run stops with error code 5.
        if (!MethodStatusUtils.isSonZaiSector(sectorsInfoBeanUserData.getSectors(), sectorsInfoBeanUserData.getSectorsNumber())) {
            error(outputDir, 5);
            return false;
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(4));
        // the new partition starts right after the shrunk userdata
        String sectorsStart = Long.parseLong(MethodStatusUtils.getSectorsEnd(sectorsInfoBeanUserData.getSectorsNumber(), sectorsInfoBeanUserData.getSectors())) + 1 + "";
        // e.g. if the recreated userdata ends at sector 1000000, the new entry starts at 1000001;
        // it keeps userdata's disk and takes the number found by the search above.
        SectorsInfoBean sectorsInfoNewRtempi = new SectorsInfoBean();
        sectorsInfoNewRtempi.setSectorsName("rannki");
        sectorsInfoNewRtempi.setSectors(sectorsInfoBeanUserData.getSectors());
        sectorsInfoNewRtempi.setSectorsNumber(sectorsNumberOfRtempi + "");
        MethodStatusUtils.newRtempiRannkiSector(sectorsInfoNewRtempi, sectorsStart, "0");
        // Error code 6 marks that the new rannki entry was not found after creation.
        if (!MethodStatusUtils.isSonZaiSector(sectorsInfoNewRtempi.getSectors(), sectorsInfoNewRtempi.getSectorsNumber())) {
            error(outputDir, 6);
            return false;
        }

        Shell.cmd(NativeMethodUtils.getShell194(outputDir)).exec();
        Shell.cmd(NativeMethodUtils.getShell192(outputDir)).exec();
        // Steps 5 and 6 bracket splitPartitionTableFile, which writes into the same output
        // directory.
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(5));
        MethodStatusUtils.splitPartitionTableFile(outputDir);
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(6));
        // ls prints one name per line; an empty listing is reported with show119 directly rather
        // than through error, so no cleanup command runs.
        Shell.Result fileList = Shell.cmd("ls " + outputDir).exec();
        List<String> fileListStr = fileList.getOut();
        if (fileListStr.isEmpty()) {
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().post(VirtualSdPartitionProgressBean.failed(getResources().getString(R.string.show119)));
            return false;
        }
        // write the encrypted list of output files, including the list file itself
        fileListStr.add("fileList.txt");
        // fileList.txt is added by hand because ls ran before the file exists, so the list names
        // itself; the JSON array, e.g. ["a","fileList.txt"], is encrypted and written with echo
        // inside double quotes.
        String fileListS = AESUtils.encryptByKey(new Gson().toJson(fileListStr));
        Shell.cmd("echo \"" + fileListS + "\" > " + outputDir + "/" + "fileList.txt").exec();
        return true;
    }

    /**
     * Runs getShell192 on the directory, posts dismiss and a failed event with err formatted into
     * show118, empties the directory and stops the service; the caller then returns false, and
     * onStartCommand posts dismiss again and calls stopSelf(startId).
     */
    private void error(String path, int err) {
        Shell.cmd(NativeMethodUtils.getShell192(path)).exec();
        EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
        EventBus.getDefault().post(VirtualSdPartitionProgressBean.failed(getString(R.string.show118, err)));
        Shell.cmd("rm -rf " + path + "/*").exec();
        stopSelf();
    }

    /**
     * The title reuses the channel name string; tapping opens
     * MultiSystemVirtualSdPartitionActivity, reusing it when on top.
     */
    private Notification buildNotification() {
        Intent openIntent = new Intent(this, MultiSystemVirtualSdPartitionActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Builder(this, "virtual_sd_partition_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.virtual_sd_partition_service_channel_name))
                .setContentText(getString(R.string.virtual_sd_partition_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
