/*
 * Carries out a system switch through root shell commands in a foreground service, then reboots in
 * a chosen mode. start() passes the target system number and reboot mode. Each start queues a
 * worker job that, under the service's lock, asks SwitchFragmentUtils.getCheckMessage whether the
 * switch may go ahead. With no message, the job runs shell commands, imgSwitch and
 * writePartitionTable, and finally the reboot command from getRebootCommand. Otherwise it runs the
 * getShell12 command and posts the message as a sticky SwitchSystemErrorBean. Both paths then post
 * a dismiss event and call stopSelf for their start.
 */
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
import com.base.common.bean.SwitchSystemErrorBean;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.utils.SwitchFragmentUtils;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;

public class SwitchSystemService extends BaseService {
    /**
     * getRebootCommand picks a command from these values. Any other value gets the same command as
     * REBOOT_MODE_SYSTEM.
     */
    public static final int REBOOT_MODE_SYSTEM = 0;
    public static final int REBOOT_MODE_REC = 1;
    public static final int REBOOT_MODE_FASTBOOT = 2;
    public static final int REBOOT_MODE_FASTBOOTD = 3;

    private static final String EXTRA_SAKI_SYSTEM = "saki_system";
    private static final String EXTRA_REBOOT_MODE = "reboot_mode";

    /**
     * Matches the default used when the start intent has no EXTRA_SAKI_SYSTEM.
     */
    private int sakiSystem = 1;
    private int rebootMode = REBOOT_MODE_SYSTEM;
    private SwitchFragmentUtils switchFragmentUtils;
    private NotificationManager manager;

    public static void start(Context context, int sakiSystem, int rebootMode) {
        Intent intent = new Intent(context, SwitchSystemService.class);
        intent.putExtra(EXTRA_SAKI_SYSTEM, sakiSystem);
        intent.putExtra(EXTRA_REBOOT_MODE, rebootMode);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes ten minutes, in milliseconds, to BaseService.initWakeLock.
        initWakeLock(10 * 60 * 1000L);

        switchFragmentUtils = new SwitchFragmentUtils();
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "switch_system_channel",
                getResources().getString(R.string.show5),
                NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.setDescription(getString(R.string.show4));
        channel.enableVibration(false);
        manager.createNotificationChannel(channel);
        // Called in onCreate, which runs for the first start, to meet the foreground start made by
        // start().
        startForeground(NotificationConstants.NOTIFICATION_ID_SWITCH_SYSTEM, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent queues no job.
        if (intent != null) {
            // Each start's values are captured here and set on the fields only inside the worker,
            // which runs one start at a time, so getRebootCommand sees this start's mode.
            final int system = intent.getIntExtra(EXTRA_SAKI_SYSTEM, 1);
            final int mode = intent.getIntExtra(EXTRA_REBOOT_MODE, REBOOT_MODE_SYSTEM);
            ThreadUtils.execute(() -> {
                synchronized (SwitchSystemService.this) {
                    sakiSystem = system;
                    rebootMode = mode;
                    // A null or empty message means the switch may proceed. Any other text is the
                    // reason it may not.
                    String checkMessage = switchFragmentUtils.getCheckMessage(SwitchSystemService.this, sakiSystem);
                    if (TextUtils.isEmpty(checkMessage)) {
                        // The Shell.cmd(...).exec() calls block until each command ends, so the
                        // steps run in order, with the reboot command last.
                        Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell21())).exec();
                        switchFragmentUtils.imgSwitch(sakiSystem);
                        switchFragmentUtils.writePartitionTable(sakiSystem);
                        Shell.cmd(NativeMethodUtils.getShell12()).exec();
                        Shell.cmd(getRebootCommand()).exec();
                    } else {
                        Shell.cmd(NativeMethodUtils.getShell12()).exec();
                        SwitchSystemErrorBean errorBean = new SwitchSystemErrorBean();
                        errorBean.setMessage(checkMessage);
                        // Posted sticky, so a subscriber that registers after this job ends still
                        // receives the error.
                        EventBus.getDefault().postSticky(errorBean);
                    }
                    // The dismiss event is posted on both paths. stopSelf(startId) stops the
                    // service only when no later start arrived.
                    EventBus.getDefault().post(ProgressEventBean.dismiss());
                    stopSelf(startId);
                }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // manager is always set in onCreate before this can run.
        manager.cancel(NotificationConstants.NOTIFICATION_ID_SWITCH_SYSTEM);
        super.onDestroy();
    }

    private Notification buildNotification() {
        return new NotificationCompat.Builder(this, "switch_system_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.show5))
                .setContentText(getResources().getString(R.string.show4))
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }

    /**
     * Reads the rebootMode field, so it must be called inside the synchronized block after that
     * field has been set for the current start.
     */
    private String getRebootCommand() {
        switch (rebootMode) {
            case REBOOT_MODE_REC:
                return MethodUtils.decodeBase64(NativeMethodUtils.getShell205());
            case REBOOT_MODE_FASTBOOTD:
                return MethodUtils.decodeBase64(NativeMethodUtils.getShell204());
            case REBOOT_MODE_FASTBOOT:
                return MethodUtils.decodeBase64(NativeMethodUtils.getShell203());
            case REBOOT_MODE_SYSTEM:
                return MethodUtils.decodeBase64(NativeMethodUtils.getShell231());
            default:
                return MethodUtils.decodeBase64(NativeMethodUtils.getShell231());
        }
    }
}
