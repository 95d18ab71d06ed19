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
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.MultiSystemOfficialRecPatchActivity;
import com.example.ourom.eventbusbean.MultiSystemOfficialRecPatchServiceBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that patches the phone's official recovery for multi-system, the same way
 * MultiSystemThirdRecPatchService patches a third-party one, and posts
 * MultiSystemOfficialRecPatchServiceBean.
 */
public class MultiSystemOfficialRecPatchService extends BaseService {

    private static final String EXTRA_PARTITION_NAME = "partition_name";
    private NotificationManager notificationManager;

    public static void start(Context context, String partitionName) {
        Intent intent = new Intent(context, MultiSystemOfficialRecPatchService.class);
        intent.putExtra(EXTRA_PARTITION_NAME, partitionName);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH,
                getString(R.string.multi_system_official_rec_patch_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String partitionName = intent == null ? null : intent.getStringExtra(EXTRA_PARTITION_NAME);
        // The name is appended to the by-name prefix, so a name that could leave it is refused.
        if (TextUtils.isEmpty(partitionName) || partitionName.contains("/")
                || ".".equals(partitionName) || "..".equals(partitionName)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ThreadUtils.execute(() -> {
            boolean success = MultiSystemThirdRecPatchService.installPatch(this, partitionName);
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().post(new MultiSystemOfficialRecPatchServiceBean(success));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH);
        super.onDestroy();
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, MultiSystemOfficialRecPatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_MULTI_SYSTEM_OFFICIAL_REC_PATCH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.multi_system_official_rec_patch_service_channel_name))
                .setContentText(getString(R.string.multi_system_official_rec_patch_service_running))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
