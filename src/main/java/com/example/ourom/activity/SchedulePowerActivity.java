/*
 * Manages two daily schedules: a power-on time written through root shell commands, and a
 * power-off time set as an AlarmManager broadcast to ShutdownReceiver. Both times are "HH:mm"
 * strings kept in MMKV and shown in TextViews, and getTime reads those TextViews when scheduling.
 * onResume rebuilds the power-off switch from whether the broadcast PendingIntent exists plus the
 * stored "power_on_or_off" flag. It rebuilds the power-on switch from a shell query whose first
 * output line must be "yes". Any power-on tap needs root, the isRTC check and a loaded banner ad;
 * any power-off tap needs root and, on Android 12 and later, exact-alarm permission, and turning
 * power-off on also needs battery-optimization exemption.
 */
package com.example.ourom.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivitySchedulePowerBinding;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.example.ourom.receiver.ShutdownReceiver;
import com.example.ourom.viewmodel.SchedulePowerActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

public class SchedulePowerActivity extends BaseActivity<ActivitySchedulePowerBinding, SchedulePowerActivityViewModel> {
    /**
     * Key in savedState for whether the banner ad loaded; checkAdLoaded reads it with false as the
     * default.
     */
    private static final String KEY_AD_LOADED = "ad_loaded";
    private static final String MMKV_KEY_POWER_ON_TIME = "SchedulePowerActivity_powerOnTime";
    private static final String MMKV_KEY_POWER_OFF_TIME = "SchedulePowerActivity_powerOffTime";
    /**
     * Fallback times, used when nothing is stored and when a stored or shown time fails parseTime.
     */
    private static final String DEFAULT_POWER_ON_TIME = "07:00";
    private static final String DEFAULT_POWER_OFF_TIME = "23:00";
    /**
     * Set once in initArgs from whether a file seen through the root shell exists; the power-on
     * switch refuses to act while it is false.
     */
    private boolean isRTC;

    @Override
    protected ActivitySchedulePowerBinding getBinding() {
        return ActivitySchedulePowerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SchedulePowerActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SchedulePowerActivityViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // FLAG_NO_CREATE only looks up a matching PendingIntent without creating one, so a
        // non-null result means such a PendingIntent exists and has not been cancelled. Matching
        // uses the action, the component and request code 0, not the flags added when scheduling.
        // The switch is checked only when this lookup and the stored flag agree.
        boolean hasAlarm = PendingIntent.getBroadcast(this, 0, getPowerOnOffIntent(), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
        binding.switchPowerOff.setChecked(hasAlarm && MMKVStorageUtils.getBoolean("power_on_or_off"));

        // The power-on switch shows checked only when this query exits with code 0 and its first
        // output line is exactly "yes".
        Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell101()))
                .submit(result -> binding.switchPowerOn
                        .setChecked(result.getCode() == 0 && !result.getOut().isEmpty() && "yes".equals(result.getOut().get(0))));
    }

    @Override
    protected void initArgs(Intent intent, Bundle args) {
        isRTC = new SuFile(MethodUtils.decodeBase64(NativeMethodUtils.getShell102())).exists();
    }

    @Override
    protected void initView() {
        // Stored times, or the defaults, fill the TextViews, and then each title is set to today
        // or tomorrow for that time.
        binding.tvPowerOnTime.setText(MMKVStorageUtils.getString(MMKV_KEY_POWER_ON_TIME, DEFAULT_POWER_ON_TIME));
        binding.tvPowerOffTime.setText(MMKVStorageUtils.getString(MMKV_KEY_POWER_OFF_TIME, DEFAULT_POWER_OFF_TIME));
        updatePowerTimeTitle(binding.tvPowerOnTimeTitle, binding.tvPowerOnTime.getText().toString(), DEFAULT_POWER_ON_TIME);
        updatePowerTimeTitle(binding.tvPowerOffTimeTitle, binding.tvPowerOffTime.getText().toString(), DEFAULT_POWER_OFF_TIME);
    }

    @Override
    protected void initData() {
        // The callback records success in savedState; until it reports true, checkAdLoaded blocks
        // the power-on switch.
        mBannerView = ADUtils.showBannerAD(this, binding.flAd,
                isSuccess -> savedState.putBoolean(KEY_AD_LOADED, isSuccess));
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // The new time is shown, titled and stored. saveOnTime reruns only while the switch is on,
        // so an active power-on schedule follows the new time.
        binding.clPowerOn.setOnClickListener(v -> showTimePicker(
                binding.tvPowerOnTime.getText().toString(),
                DEFAULT_POWER_ON_TIME,
                time -> {
                    binding.tvPowerOnTime.setText(time);
                    updatePowerTimeTitle(binding.tvPowerOnTimeTitle, time, DEFAULT_POWER_ON_TIME);
                    MMKVStorageUtils.put(MMKV_KEY_POWER_ON_TIME, time);
                    if (binding.switchPowerOn.isChecked()) {
                        saveOnTime();
                    }
                }));

        // 开机开关
        binding.flPowerOn.setOnClickListener(v -> {
            // The guards run in this order: root, isRTC, ad loaded; the first failing one stops
            // the tap.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!isRTC) {
                MethodUtils.showSnackbar(getResources().getString(R.string.show97));
                return;
            }

            if (!checkAdLoaded()) {
                return;
            }

            // A checked switch runs the decoded command and then the status query, and the switch
            // follows the query's "yes" result rather than being flipped directly. An unchecked
            // switch calls saveOnTime, which sets the switch the same way.
            if (binding.switchPowerOn.isChecked()) {
                Shell.cmd(
                                        MethodUtils.decodeBase64(NativeMethodUtils.getShell103()),
                                        DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell101()))
                                .submit(result ->
                                        binding.switchPowerOn.setChecked(result.getCode() == 0 && !result.getOut().isEmpty() && "yes".equals(result.getOut().get(0))));
            } else {
                saveOnTime();
            }
        });

        // 关机时间选择器（通过AlarmManager设置定时关机）
        binding.clPowerOff.setOnClickListener(v -> showTimePicker(
                binding.tvPowerOffTime.getText().toString(),
                DEFAULT_POWER_OFF_TIME,
                time -> {
                    binding.tvPowerOffTime.setText(time);
                    updatePowerTimeTitle(binding.tvPowerOffTimeTitle, time, DEFAULT_POWER_OFF_TIME);
                    MMKVStorageUtils.put(MMKV_KEY_POWER_OFF_TIME, time);
                    // With the switch on, the alarm is set again with a PendingIntent matching the
                    // earlier one, so AlarmManager replaces the previous alarm instead of adding a
                    // second one.
                    if (binding.switchPowerOff.isChecked()) {
                        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, getPowerOnOffIntent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        am.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                getTime(binding.tvPowerOffTime.getText().toString(), false),
                                pendingIntent);
                        MMKVStorageUtils.put("power_on_or_off", true);
                    }
                }));

        // 关机开关（使用AlarmManager实现精准定时关机）
        binding.flPowerOff.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            // Without battery-optimization exemption, the whitelist tip is shown and nothing is
            // scheduled; a set shutdown can still be cancelled.
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!binding.switchPowerOff.isChecked() && pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryWhitelistTipDialog.newInstance().show(getSupportFragmentManager());
                return;
            }

            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // On Android 12 and later without exact-alarm permission, the user is sent to the
            // system setting and the tap ends, so it has to be repeated afterwards. This applies
            // to cancelling as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!am.canScheduleExactAlarms()) {
                    startActivity(new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                    return;
                }
            }

            PendingIntent p = PendingIntent.getBroadcast(mContext, 0, getPowerOnOffIntent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The switch still shows the old state here, so checked means cancel. Both the alarm
            // and the PendingIntent are cancelled, so the FLAG_NO_CREATE lookup in onResume
            // returns null afterwards.
            if (binding.switchPowerOff.isChecked()) {
                am.cancel(p);
                p.cancel();
                MMKVStorageUtils.put("power_on_or_off", false);
                binding.switchPowerOff.setChecked(false);
            } else {
                // pi is the show intent of the alarm clock entry and opens this screen;
                // setAlarmClock fires broadcast p at the next occurrence of the shown power-off
                // time.
                PendingIntent pi = PendingIntent.getActivity(mContext, 0, new Intent(mContext, SchedulePowerActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                am.setAlarmClock(new AlarmManager.AlarmClockInfo(getTime(binding.tvPowerOffTime.getText().toString(), false), pi), p);
                MMKVStorageUtils.put("power_on_or_off", true);
                binding.switchPowerOff.setChecked(true);
            }
        });
    }

    /**
     * Receives the picked time already formatted as "HH:mm" by formatTime.
     */
    private interface OnTimeSelectedListener {
        void onSelected(String time);
    }

    /**
     * Empty text falls back before parsing, parseTime also falls back for malformed or
     * out-of-range text, and the picker opens in 24-hour mode.
     */
    private void showTimePicker(String initialTime, String fallbackTime, OnTimeSelectedListener listener) {
        String timeToParse = TextUtils.isEmpty(initialTime) ? fallbackTime : initialTime;
        int[] time = parseTime(timeToParse, fallbackTime);
        TimePickerDialog dialog = new TimePickerDialog(
                this,
                (view, hourOfDay, minute) -> listener.onSelected(formatTime(hourOfDay, minute)),
                time[0],
                time[1],
                true);
        dialog.show();
    }

    /**
     * Accepts one or two digits on each side of the colon, so "7:5" gives {7, 5}. Text that fails
     * the pattern uses the fallback. "25:00" passes the pattern but fails the range check, so the
     * fallback is parsed instead.
     */
    private int[] parseTime(String timeText, String fallbackTime) {
        if (TextUtils.isEmpty(timeText) || !timeText.matches("\\d{1,2}:\\d{1,2}")) {
            timeText = fallbackTime;
        }
        String[] parts = timeText.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            return parseTime(fallbackTime, fallbackTime);
        }
        return new int[]{hour, minute};
    }

    /**
     * Locale.ROOT keeps ASCII digits; hour 7 and minute 5 give "07:05".
     */
    private String formatTime(int hour, int minute) {
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }

    /**
     * The title says today only when today's occurrence is strictly after now. At 08:00:30,
     * "23:00" shows today, while "07:00" or "08:00" shows tomorrow.
     */
    private void updatePowerTimeTitle(TextView titleTextView, String selectedTime, String fallbackTime) {
        long now = System.currentTimeMillis();
        int[] time = parseTime(selectedTime, fallbackTime);
        long todayTarget = LocalDate.now()
                .atTime(time[0], time[1])
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli();
        titleTextView.setText(todayTarget > now ? R.string.schedule_power_today : R.string.schedule_power_tomorrow);
    }

    /**
     * Shows the base library's message and returns false until the banner callback has stored
     * true.
     */
    private boolean checkAdLoaded() {
        if (!savedState.getBoolean(KEY_AD_LOADED, false)) {
            MethodUtils.showSnackbar(getString(com.base.common.R.string.base_common_show2));
            return false;
        }
        return true;
    }

    /**
     * Uses the same action and component each time, so every PendingIntent built from it here with
     * request code 0 refers to the same broadcast.
     */
    private Intent getPowerOnOffIntent() {
        Intent intent = new Intent("com.example.ourom.ACTION_SINGLE_SHUTDOWN");
        intent.setComponent(new ComponentName(this, ShutdownReceiver.class));
        return intent;
    }

    /**
     * Picks the next occurrence of an "HH:mm" time: today if it is still ahead, otherwise tomorrow
     * by adding 86,400,000 ms. At 23:30 with "07:00", today's 07:00 has passed, so the target is
     * tomorrow 07:00. With isRelative true it returns the gap, 27,000,000 ms (7.5 h); with false
     * it returns the epoch milliseconds.
     */
    private long getTime(String timeStr, boolean isRelative) {
        long currentTime = System.currentTimeMillis();
        String[] parts = timeStr.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        long targetTime = LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        if (targetTime <= currentTime) {
            targetTime += 24 * 60 * 60 * 1000;
        }
        return isRelative ? targetTime - currentTime : targetTime;
    }

    private void saveOnTime() {
        Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell104()))
                .submit(dateResult -> {
                    // date stays 0 when the first output line is missing or not an integer,
                    // because any exception here is swallowed.
                    int date = 0;
                    long powerOnTime = getTime(binding.tvPowerOnTime.getText().toString(), true) / 1000;
                    try {
                        date = Integer.parseInt(dateResult.getOut().get(0));
                    } catch (Exception ignored) {
                    }
                    // With no base value, the seconds are written in a relative "+N" form;
                    // otherwise they are added to the base, so base 1,000,000 with 3,600 s left
                    // gives "1003600".
                    String parameters = date == 0 ? "+" + powerOnTime : String.valueOf(date + powerOnTime);
                    // The decoded command and the echo into the decoded target run in one shell
                    // call. Only after that does the status query run and set the switch.
                    Shell.cmd(
                                            MethodUtils.decodeBase64(NativeMethodUtils.getShell103()),
                                            "echo " + parameters + " > " + MethodUtils.decodeBase64(NativeMethodUtils.getShell105()))
                                    .submit(result ->
                                            Shell.cmd(
                                                            DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell101()))
                                                    .submit(result1 -> {
                                                        binding.switchPowerOn.setChecked(result1.getCode() == 0 && !result1.getOut().isEmpty() && "yes".equals(result1.getOut().get(0)));
                                                    }));
                });
    }
}
