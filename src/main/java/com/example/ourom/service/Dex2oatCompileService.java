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
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.eventbusbean.Dex2oatCompileFinishBean;
import com.example.ourom.viewmodel.Dex2oatCompileActivityViewModel;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Compiles every app of the chosen scope with "cmd package compile" in the chosen mode, one app at
 * a time, posting ProgressEventBean updates and a sticky Dex2oatCompileFinishBean at the end.
 */
public class Dex2oatCompileService extends BaseService {

    public static final String EXTRA_SCOPE = "extra_dex2oat_scope";
    public static final String EXTRA_MODE = "extra_dex2oat_mode";

    private NotificationManager notificationManager;

    public static void start(Context context, int scope, String mode) {
        Intent intent = new Intent(context, Dex2oatCompileService.class);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_MODE, mode);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(60 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(NotificationConstants.CHANNEL_ID_DEX2OAT_COMPILE,
                getString(R.string.dex2oat_service_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_DEX2OAT_COMPILE, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        int scope = intent.getIntExtra(EXTRA_SCOPE, Dex2oatCompileActivityViewModel.SCOPE_USER);
        String mode = "everything".equals(intent.getStringExtra(EXTRA_MODE)) ? "everything" : "speed";
        ThreadUtils.execute(() -> {
            List<AppInfoBean> apps = new Dex2oatCompileActivityViewModel().queryApps(scope);
            List<AppInfoBean> successApps = new ArrayList<>();
            List<String> failedAppNames = new ArrayList<>();
            EventBus.getDefault().postSticky(ProgressEventBean.updateMax(Math.max(1, apps.size())));
            for (int i = 0; i < apps.size(); i++) {
                AppInfoBean app = apps.get(i);
                EventBus.getDefault().postSticky(ProgressEventBean.updateMessage(app.getAppName()));
                boolean ok = Shell.cmd("cmd package compile -m " + mode + " -f " + app.getPackageName()).exec().isSuccess();
                if (ok) {
                    successApps.add(app);
                } else {
                    failedAppNames.add(app.getAppName());
                }
                EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(i + 1));
            }
            EventBus.getDefault().postSticky(new Dex2oatCompileFinishBean(successApps, failedAppNames));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_DEX2OAT_COMPILE);
        super.onDestroy();
    }

    private Notification buildNotification() {
        // Named by class name: the compile screen opens the app manager, which comes with its own area.
        Intent openIntent = new Intent().setClassName(this, "com.example.ourom.activity.Dex2oatCompileActivity");
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_DEX2OAT_COMPILE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.dex2oat_progress_title))
                .setContentText(getString(R.string.dex2oat_app_loading))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setProgress(0, 0, true)
                .build();
    }
}
