package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.eventbusbean.BatchApkInstallFinishBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that installs the picked APKs one by one as root on a worker thread,
 * reporting progress and the result through EventBus.
 */
public class BatchApkInstallService extends BaseService {
    private static final String EXTRA_PATH_LIST = "extra_path_list";
    private static final String EXTRA_NAME_LIST = "extra_name_list";

    private NotificationManager notificationManager;
    private int activeBatchCount;
    private int lastBatchStartId;

    /**
     * The two lists run in parallel: the name at an index is shown and reported for the APK at the
     * same index.
     */
    public static void start(Context context, ArrayList<String> pathList, ArrayList<String> nameList) {
        Intent intent = new Intent(context, BatchApkInstallService.class);
        intent.putStringArrayListExtra(EXTRA_PATH_LIST, pathList);
        intent.putStringArrayListExtra(EXTRA_NAME_LIST, nameList);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_BATCH_APK_INSTALL,
                getString(R.string.batch_apk_install_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_BATCH_APK_INSTALL,
                buildNotification(getString(R.string.batch_apk_install_progress_message)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<String> pathList = intent == null ? null : intent.getStringArrayListExtra(EXTRA_PATH_LIST);
        List<String> nameList = intent == null ? null : intent.getStringArrayListExtra(EXTRA_NAME_LIST);
        if (pathList == null || pathList.isEmpty() || nameList == null || nameList.size() != pathList.size()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        synchronized (this) {
            activeBatchCount++;
            lastBatchStartId = startId;
        }
        ThreadUtils.execute(() -> {
            install(pathList, nameList);
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            synchronized (this) {
                if (--activeBatchCount == 0) {
                    stopSelf(lastBatchStartId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_BATCH_APK_INSTALL);
        super.onDestroy();
    }

    private void install(List<String> pathList, List<String> nameList) {
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(pathList.size()));
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));
        ArrayList<String> failList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            String name = nameList.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(name));
            notificationManager.notify(NotificationConstants.NOTIFICATION_ID_BATCH_APK_INSTALL, buildNotification(name));
            if (!Shell.cmd("pm install -r " + shellQuote(pathList.get(i))).exec().isSuccess()) {
                failList.add(name);
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new BatchApkInstallFinishBean(pathList.size(), failList));
    }

    private Notification buildNotification(String contentText) {
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_BATCH_APK_INSTALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.batch_apk_install_title))
                .setContentText(contentText)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setProgress(0, 0, true)
                .build();
    }

    /**
     * APK paths come from the user's folders and may hold spaces or quotes: 'it'\''s'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
