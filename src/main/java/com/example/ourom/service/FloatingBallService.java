package com.example.ourom.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.base.common.base.BaseService;
import com.base.common.utils.DisplayUtil;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.NotificationConstants;
import com.example.ourom.R;
import com.example.ourom.databinding.ItemFloatingBallBinding;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Floating ball overlay. It reads the alpha and size that FloatingBallActivity stores, follows the
 * HashMap updates the activity posts, and runs the gesture action stored under
 * "FloatingBallActivity_select0".."6" (single, double, long, swipe up, down, left, right).
 */
public class FloatingBallService extends BaseService {
    private static final String MMKV_ALPHA = "FloatingBallActivity_progress";
    private static final String MMKV_SIZE = "FloatingBallActivity_size";
    /**
     * Set in onCreate and cleared in onDestroy, each with a StateEvent posted.
     */
    private static boolean running;
    private WindowManager windowManager;
    private ItemFloatingBallBinding ballBinding;
    private WindowManager.LayoutParams params;
    /**
     * True after the long-press action "move" until the next finger lift: the ball follows the
     * finger.
     */
    private boolean moving;

    public static boolean isRunning() {
        return running;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(NotificationConstants.CHANNEL_ID_FLOATING_BALL,
                getString(R.string.floating_ball_service_channel_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_FLOATING_BALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.floating_ball_service_running))
                .setOngoing(true)
                .build();
        startForeground(NotificationConstants.NOTIFICATION_ID_FLOATING_BALL, notification);
        running = true;
        EventBus.getDefault().post(new StateEvent(true));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start on a live service must not add a second ball.
        if (ballBinding == null) {
            showBall();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        EventBus.getDefault().post(new StateEvent(false));
        if (windowManager != null && ballBinding != null) {
            windowManager.removeView(ballBinding.getRoot());
        }
        ballBinding = null;
        params = null;
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showBall() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        ballBinding = ItemFloatingBallBinding.inflate(LayoutInflater.from(this));
        int size = DisplayUtil.dip2px(this, MMKVStorageUtils.getInt(MMKV_SIZE, 25) * 2);
        params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.y = getResources().getDisplayMetrics().heightPixels / 3;
        params.alpha = MMKVStorageUtils.getInt(MMKV_ALPHA, 100) / 100f;
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                runAction(0);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                runAction(1);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                runAction(2);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (moving || e1 == null) {
                    return false;
                }
                float dx = e2.getRawX() - e1.getRawX();
                float dy = e2.getRawY() - e1.getRawY();
                if (Math.abs(dy) > Math.abs(dx)) {
                    runAction(dy < 0 ? 3 : 4);
                } else {
                    runAction(dx < 0 ? 5 : 6);
                }
                return true;
            }
        });
        ballBinding.getRoot().setOnTouchListener((v, event) -> {
            if (moving) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    params.x = (int) event.getRawX() - params.width / 2;
                    params.y = (int) event.getRawY() - params.height / 2;
                    windowManager.updateViewLayout(ballBinding.getRoot(), params);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moving = false;
                    ballBinding.cvDotGray.setAlpha(1f);
                }
                return true;
            }
            return detector.onTouchEvent(event);
        });
        windowManager.addView(ballBinding.getRoot(), params);
    }

    /**
     * Runs the action stored for the gesture, with the same defaults FloatingBallActivity shows.
     */
    private void runAction(int index) {
        int[] defaults = {R.string.floating_ball_single_action, R.string.floating_ball_double_action,
                R.string.floating_ball_long_action, R.string.floating_ball_swipe_up_action,
                R.string.floating_ball_swipe_down_action, R.string.floating_ball_swipe_left_action,
                R.string.floating_ball_swipe_right_action};
        String action = MMKVStorageUtils.getString("FloatingBallActivity_select" + index, getString(defaults[index]));
        if (action.equals(getString(R.string.floating_ball_action_close))) {
            stopSelf();
        } else if (action.equals(getString(R.string.floating_ball_action_move))) {
            moving = true;
            ballBinding.cvDotGray.setAlpha(0.5f);
        } else if (action.equals(getString(R.string.floating_ball_action_notification))) {
            Shell.cmd("cmd statusbar expand-notifications").submit();
        } else {
            String keyCode = keyCodeOf(action);
            if (keyCode != null) {
                Shell.cmd("input keyevent " + keyCode).submit();
            }
        }
    }

    private String keyCodeOf(String action) {
        HashMap<String, String> keys = new HashMap<>();
        keys.put(getString(R.string.floating_ball_action_back), "KEYCODE_BACK");
        keys.put(getString(R.string.floating_ball_action_home), "KEYCODE_HOME");
        keys.put(getString(R.string.floating_ball_action_recents), "KEYCODE_APP_SWITCH");
        keys.put(getString(R.string.floating_ball_action_lock_screen), "KEYCODE_POWER");
        keys.put(getString(R.string.floating_ball_action_screenshot), "KEYCODE_SYSRQ");
        keys.put(getString(R.string.floating_ball_action_volume_up), "KEYCODE_VOLUME_UP");
        keys.put(getString(R.string.floating_ball_action_volume_down), "KEYCODE_VOLUME_DOWN");
        return keys.get(action);
    }

    /**
     * Alpha (0..100) and size updates from FloatingBallActivity; other maps are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallSettingChanged(HashMap<String, Object> map) {
        if (params == null || ballBinding == null) {
            return;
        }
        if (map.get(MMKV_ALPHA) instanceof Integer) {
            params.alpha = (Integer) map.get(MMKV_ALPHA) / 100f;
        } else if (map.get(MMKV_SIZE) instanceof Integer) {
            params.width = params.height = DisplayUtil.dip2px(this, (Integer) map.get(MMKV_SIZE) * 2);
        } else {
            return;
        }
        windowManager.updateViewLayout(ballBinding.getRoot(), params);
    }

    public static class StateEvent {
        private final boolean running;

        public StateEvent(boolean running) {
            this.running = running;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
