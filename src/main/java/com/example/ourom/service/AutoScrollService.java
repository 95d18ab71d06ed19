package com.example.ourom.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;

import com.base.common.utils.MMKVStorageUtils;
import com.example.ourom.R;
import com.example.ourom.dialog.AutoScrollSelectAppDialog;
import com.topjohnwu.superuser.Shell;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every interval (seconds) checks the app in front and, when it is one of the apps chosen in
 * AutoScrollSelectAppDialog, swipes a third of the screen in the stored direction from the stored
 * start point (the screen centre in default mode), through the root shell's input command.
 */
public class AutoScrollService extends Service {
    private static final String EXTRA_INTERVAL = "extra_interval";
    private static final Pattern FOCUS_PACKAGE = Pattern.compile(" ([\\w.]+)/");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long intervalMillis = 7000L;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            swipeIfChosenAppInFront();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public static void start(Context context, String intervalSeconds) {
        context.startService(new Intent(context, AutoScrollService.class).putExtra(EXTRA_INTERVAL, intervalSeconds));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, AutoScrollService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            intervalMillis = Math.max(1, Long.parseLong(intent.getStringExtra(EXTRA_INTERVAL).trim())) * 1000L;
        } catch (Exception ignored) {
            // A missing or unreadable interval keeps the previous one.
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalMillis);
        return START_STICKY;
    }

    private void swipeIfChosenAppInFront() {
        Set<String> packages = MMKVStorageUtils.getStringSet(AutoScrollSelectAppDialog.KEY_SELECTED_PACKAGE_NAMES);
        if (packages == null || packages.isEmpty()) {
            return;
        }
        String swipe = swipeCommand();
        Shell.cmd("dumpsys window | grep mCurrentFocus").submit(result -> {
            Matcher matcher = FOCUS_PACKAGE.matcher(String.join("\n", result.getOut()));
            if (matcher.find() && packages.contains(matcher.group(1))) {
                Shell.cmd(swipe).submit();
            }
        });
    }

    private String swipeCommand() {
        Point size = new Point();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        int x = size.x / 2;
        int y = size.y / 2;
        if (!MMKVStorageUtils.getBoolean("auto_scroll_is_default_mode", true)) {
            try {
                x = Integer.parseInt(MMKVStorageUtils.getString("auto_scroll_start_x_value", String.valueOf(x)));
                y = Integer.parseInt(MMKVStorageUtils.getString("auto_scroll_start_y_value", String.valueOf(y)));
            } catch (NumberFormatException ignored) {
            }
        }
        String direction = MMKVStorageUtils.getString("auto_scroll_direction_value", "");
        int toX = x;
        int toY = y;
        if (getString(R.string.auto_scroll_direction_down).equals(direction)) {
            toY = y + size.y / 3;
        } else if (getString(R.string.auto_scroll_direction_left).equals(direction)) {
            toX = x - size.x / 3;
        } else if (getString(R.string.auto_scroll_direction_right).equals(direction)) {
            toX = x + size.x / 3;
        } else {
            toY = y - size.y / 3;
        }
        return "input swipe " + x + " " + y + " " + Math.max(0, toX) + " " + Math.max(0, toY) + " 300";
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
