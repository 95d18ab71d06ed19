package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.NotificationConstants;
import com.example.ourom.R;
import com.example.ourom.activity.BatteryManageActivity;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.eventbusbean.BatteryManageActivityCloseBean;
import com.example.ourom.eventbusbean.BatteryManageActivityRefreshBatteryStatusBean;
import com.example.ourom.eventbusbean.ChargeControlNotificationEvent;
import com.example.ourom.utils.BatteryManageActivityUtils;
import com.example.ourom.viewmodel.BatteryManageActivityViewModel;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Automatic charge control started from BatteryManageActivity with the charger nodes it found
 * (extra battery_charger_list). It watches ACTION_BATTERY_CHANGED and, with the thresholds the
 * screen stores, writes the nodes' stop values once the level reaches the stop level and their
 * reset values once it falls to the resume level, alerting by sound and/or vibration when charging
 * stops. In single-control mode one stop and resume ends the service, and the screen's switch is
 * turned off through BatteryManageActivityCloseBean.
 */
public class BatteryManageActivityService extends BaseService {
    public static final String EXTRA_BATTERY_CHARGER_LIST = "battery_charger_list";
    public static final String ACTION_REFRESH_CHARGE_STATUS = "com.example.ourom.action.REFRESH_BATTERY_MANAGE_CHARGE_STATUS";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BatteryChargerBean> chargerList = new ArrayList<>();
    private NotificationManager notificationManager;
    private BatteryManageActivityUtils utils;
    private Ringtone ringtone;
    private boolean receiverRegistered;
    private boolean chargeStopped;
    private int batteryLevel = -1;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                onBatteryLevel(level * 100 / scale);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        utils = new BatteryManageActivityUtils(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_BATTERY_MANAGE_AUTO_CONTROL,
                getString(R.string.battery_manage_channel_name),
                NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // startForegroundService requires the notification up front; it is removed again below
        // when the persistent notification is turned off.
        startForeground(NotificationConstants.NOTIFICATION_ID_BATTERY_MANAGE_AUTO_CONTROL, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_REFRESH_CHARGE_STATUS.equals(intent.getAction())) {
            // Charging was stopped or resumed by hand: take the node's state as the current one.
            chargeStopped = readChargeStopped();
            showNotification(MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_NOTIFICATION_BAR, true));
            return START_NOT_STICKY;
        }
        ArrayList<BatteryChargerBean> list = intent == null ? null : intent.getParcelableArrayListExtra(EXTRA_BATTERY_CHARGER_LIST);
        if (list == null || list.isEmpty()) {
            // No node to write: nothing can be controlled, so the screen's switch goes off.
            close();
            return START_NOT_STICKY;
        }
        chargerList.clear();
        chargerList.addAll(list);
        chargeStopped = readChargeStopped();
        showNotification(MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_NOTIFICATION_BAR, true));
        if (!receiverRegistered) {
            // Sticky broadcast: registering delivers the current level at once.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
        return START_REDELIVER_INTENT;
    }

    private void onBatteryLevel(int level) {
        batteryLevel = level;
        int stopLevel = MMKVStorageUtils.getInt(BatteryManageActivityViewModel.KEY_STOP_LEVEL, BatteryManageActivityViewModel.DEFAULT_STOP_LEVEL);
        int resumeLevel = MMKVStorageUtils.getInt(BatteryManageActivityViewModel.KEY_RESUME_LEVEL, BatteryManageActivityViewModel.DEFAULT_RESUME_LEVEL);
        if (!chargeStopped && level >= stopLevel) {
            writeCharge(true);
            alert();
        } else if (chargeStopped && level <= resumeLevel) {
            writeCharge(false);
            if (MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_IS_SINGLE_CONTROL, true)) {
                close();
                return;
            }
        }
        showNotification(MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_NOTIFICATION_BAR, true));
    }

    private void writeCharge(boolean stop) {
        Shell.cmd(utils.buildChargeCommand(chargerList, stop).toArray(new String[0])).exec();
        chargeStopped = stop;
        EventBus.getDefault().post(new BatteryManageActivityRefreshBatteryStatusBean());
    }

    /** The first node decides, as on the screen: its value equals the stop value when stopped. */
    private boolean readChargeStopped() {
        if (chargerList.isEmpty()) {
            return false;
        }
        BatteryChargerBean bean = chargerList.get(0);
        List<String> out = Shell.cmd(DataConstants.getBusybox() + "cat " + bean.getPath()).exec().getOut();
        return !out.isEmpty() && out.get(0).trim().equals(bean.getStopValue());
    }

    private void alert() {
        int seconds = MMKVStorageUtils.getInt(BatteryManageActivityViewModel.KEY_RING_DURATION, 3);
        if (MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_VIBRATE_NOTICE, true)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(seconds * 1000L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        if (MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_SOUND_NOTICE, true)) {
            String customPath = MMKVStorageUtils.getString(BatteryManageActivityViewModel.KEY_CUSTOM_RING_PATH, "");
            Uri uri = !MMKVStorageUtils.getBoolean(BatteryManageActivityViewModel.KEY_IS_SYSTEM_RING, true)
                    && !TextUtils.isEmpty(customPath) && new File(customPath).exists()
                    ? Uri.fromFile(new File(customPath))
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            stopRing();
            ringtone = uri == null ? null : RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                ringtone.play();
                handler.postDelayed(this::stopRing, seconds * 1000L);
            }
        }
    }

    private void stopRing() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        ringtone = null;
    }

    /**
     * 常驻通知开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusChargeControlNotificationEvent(ChargeControlNotificationEvent event) {
        showNotification(event.isShow());
    }

    private void showNotification(boolean show) {
        if (show) {
            startForeground(NotificationConstants.NOTIFICATION_ID_BATTERY_MANAGE_AUTO_CONTROL, buildNotification());
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, BatteryManageActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String state = getString(chargeStopped ? R.string.show109 : R.string.battery_manage_charge_restored);
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_BATTERY_MANAGE_AUTO_CONTROL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.battery_manage_channel_name))
                .setContentText(batteryLevel < 0 ? state : getString(R.string.battery_manage_notification_text, batteryLevel, state))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /** Ends auto control and tells the screen to turn its switch off. */
    private void close() {
        EventBus.getDefault().post(new BatteryManageActivityCloseBean());
        stopSelf();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
        handler.removeCallbacksAndMessages(null);
        stopRing();
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
