/*
 * Shows a prompt that counts down ten seconds and then runs a root shell command, letting the user
 * run it at once or cancel. onCreate makes the window appear over the lock screen and turn the
 * screen on before calling super.onCreate, and initView starts the timer. Every exit path cancels
 * the timer through stopCountdown, so the command cannot fire again after a choice or after the
 * activity is destroyed. Back presses are swallowed, leaving the two buttons and the timer as the
 * only ways out.
 */
package com.example.ourom.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityTimedShutdownShowBinding;
import com.topjohnwu.superuser.Shell;

public class TimedShutdownShowActivity extends BaseActivity<ActivityTimedShutdownShowBinding, BaseViewModel> {
    /**
     * Ten seconds in total, ticking once a second.
     */
    private static final long SHUTDOWN_COUNTDOWN_MILLIS = 10_000L;
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1_000L;

    private CountDownTimer countDownTimer;

    @Override
    protected ActivityTimedShutdownShowBinding getBinding() {
        return ActivityTimedShutdownShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
        // no-op
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        startCountdown();
    }

    @Override
    protected void initData() {
        // no-op
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 让 Activity 在锁屏之上显示并点亮屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        KeyguardManager keyguardManager 
            = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Asks the system to dismiss the keyguard; the null callback means the outcome is not
        // observed.
        keyguardManager.requestDismissKeyguard(this, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {

        binding.tvCancel.setOnClickListener(view -> {
            stopCountdown();
            MethodUtils.showToast(getResources().getString(R.string.show98));
            finish();
        });
        binding.tvOk.setOnClickListener(view -> {
            stopCountdown();
            shutdownSystem();
            finish();
        });

        // An enabled callback with an empty body consumes back presses.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 返回键无效
            }
        });
    }

    private void startCountdown() {
        // Cancels any earlier timer so a repeated call cannot leave two running.
        stopCountdown();
        binding.tvMessage.setText(
                getString(R.string.timed_shutdown_countdown_message,
                        (int) Math.ceil(SHUTDOWN_COUNTDOWN_MILLIS / 1000.0)));
        countDownTimer = new CountDownTimer(SHUTDOWN_COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up means 9,400 ms shows 10 and 400 ms shows 1, so 0 appears only in
                // onFinish.
                int secondsLeft = (int) Math.ceil(millisUntilFinished / 1000.0);
                binding.tvMessage.setText(
                        getString(R.string.timed_shutdown_countdown_message, secondsLeft));
            }

            @Override
            public void onFinish() {
                binding.tvMessage.setText(
                        getString(R.string.timed_shutdown_countdown_message, 0));
                // 执行关机命令
                shutdownSystem();
                finish();
            }
        };
        countDownTimer.start();
    }

    private void shutdownSystem() {
        // Decodes the base64 string returned by NativeMethodUtils.getShell110 and runs it through
        // the libsu shell; the result is not checked.
        Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell110())).exec();
    }

    // 停止倒计时
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from running the command after the activity is gone.
        stopCountdown();
        super.onDestroy();
    }
}
