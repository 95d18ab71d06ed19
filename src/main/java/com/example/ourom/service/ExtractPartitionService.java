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
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.eventbusbean.ExtractPartitionDoneBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 前台服务：把选中的分区逐个 dd 成 img 文件，保存到所选目录
 */
public class ExtractPartitionService extends BaseService {

    private static final String EXTRA_PARTITION_NAME = "extra_partition_name";
    private static final String EXTRA_SAVE_PATH = "extra_save_path";
    private static final String EXTRA_FILE_NAMES = "extra_file_names";

    private NotificationManager notificationManager;
    private final AtomicInteger runningJobs = new AtomicInteger();
    private volatile int lastStartId;

    /**
     * partitionName is the comma-joined selection, e.g. "boot,dtbo". A by-name entry is read from
     * DataConstants.getByName(); an entry that is already an absolute path (the mapper entries of
     * show91) is read as is. Each one is written to savePath under the file name at its place in
     * the comma-joined fileNames, or, where that has none, as its last path segment + ".img".
     */
    public static void start(Context context, String partitionName, String savePath, String fileNames) {
        Intent intent = new Intent(context, ExtractPartitionService.class);
        intent.putExtra(EXTRA_PARTITION_NAME, partitionName);
        intent.putExtra(EXTRA_SAVE_PATH, savePath);
        intent.putExtra(EXTRA_FILE_NAMES, fileNames);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_EXTRACT_PARTITION,
                getString(R.string.extract_partition_title),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_EXTRACT_PARTITION,
                buildNotification(getString(R.string.extract_partition_service_running)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String partitionName = intent.getStringExtra(EXTRA_PARTITION_NAME);
        String savePath = intent.getStringExtra(EXTRA_SAVE_PATH);
        String fileNames = intent.getStringExtra(EXTRA_FILE_NAMES);
        if (TextUtils.isEmpty(partitionName) || TextUtils.isEmpty(savePath)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        lastStartId = startId;
        runningJobs.incrementAndGet();
        ThreadUtils.execute(() -> {
            String failed = doExtract(partitionName.split(","), TextUtils.isEmpty(fileNames) ? new String[0] : fileNames.split(","), savePath);
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().postSticky(new ExtractPartitionDoneBean(savePath, failed));
            if (runningJobs.decrementAndGet() == 0) {
                stopSelf(lastStartId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_EXTRACT_PARTITION);
        super.onDestroy();
    }

    /**
     * Returns the partitions that could not be written, comma-joined, or "" when all were.
     */
    private String doExtract(String[] partitions, String[] fileNames, String savePath) {
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(partitions.length));
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));
        String saveDir = savePath.endsWith("/") ? savePath : savePath + "/";
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + MethodUtils.shellHandle(saveDir)).exec();

        List<String> failed = new ArrayList<>();
        for (int i = 0; i < partitions.length; i++) {
            String partition = partitions[i].trim();
            String device = partition.startsWith("/") ? partition : DataConstants.getByName() + partition;
            String imgPath = saveDir + (i < fileNames.length && !fileNames[i].trim().isEmpty()
                    ? fileNames[i].trim() : partition.substring(partition.lastIndexOf('/') + 1) + ".img");
            EventBus.getDefault().post(ProgressEventBean.updateMessage(
                    getString(R.string.extract_partition_service_running) + " " + partition));
            notificationManager.notify(NotificationConstants.NOTIFICATION_ID_EXTRACT_PARTITION,
                    buildNotification(partition));
            boolean success = Shell.cmd(DataConstants.getBusybox() + "dd if=" + MethodUtils.shellHandle(device)
                    + " of=" + MethodUtils.shellHandle(imgPath) + " bs=1048576").exec().isSuccess();
            if (!success) {
                // A failed copy leaves no partial image behind.
                Shell.cmd("rm -f " + MethodUtils.shellHandle(imgPath)).exec();
                failed.add(partition);
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        return TextUtils.join(",", failed);
    }

    private Notification buildNotification(String text) {
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_EXTRACT_PARTITION)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.extract_partition_title))
                .setContentText(text)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
