/*
 * Shows the real screen size, density and the three global animation scales, and changes them by
 * running shell commands through a root shell. Width, height and density are typed in, with
 * density also set from a seek bar offset by 200. They are single-quoted and sent as wm commands.
 * Animation scales move in 0.1 steps from fields cached from Settings.Global and are written with
 * settings put global. Every change goes through executeRootCommand, which without root only
 * reloads the cached scales. With root it handles the shell result after a delay, refreshing
 * display info and recreating the activity for resolution and density.
 */
package com.example.ourom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityDisplaySettingsBinding;
import com.example.ourom.viewmodel.DisplaySettingsActivityViewModel;
import com.topjohnwu.superuser.Shell;

import java.util.Locale;

public class DisplaySettingsActivity extends BaseActivity<ActivityDisplaySettingsBinding, DisplaySettingsActivityViewModel> {

    /**
     * Amount added or removed per minus or plus tap. clampAnimationScale rounds each sum to one
     * decimal, so float error does not build up over many taps, e.g. 1.0 + 0.1 is stored as 1.1.
     */
    private static final float ANIMATION_STEP = 0.1f;

    /**
     * Cached copies of the three global settings; initView overwrites these 1.0 starting values
     * with the system's. changeAnimationScale changes a field before its command runs, so a failed
     * write or a missing root reloads them to keep them matching the system.
     */
    private float windowAnimationScale = 1.0f;
    private float transitionAnimationScale = 1.0f;
    private float animatorDurationScale = 1.0f;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DisplaySettingsActivity.class));
    }

    @Override
    protected ActivityDisplaySettingsBinding getBinding() {
        return ActivityDisplaySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DisplaySettingsActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(DisplaySettingsActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected void initView() {
        binding.rowWindow.ivRowIcon.setImageResource(R.drawable.ic_display_animation_window);
        binding.rowWindow.tvRowTitle.setText(R.string.display_settings_animation_window);
        binding.rowTransition.ivRowIcon.setImageResource(R.drawable.ic_display_animation_transition);
        binding.rowTransition.tvRowTitle.setText(R.string.display_settings_animation_transition);
        binding.rowAnimator.ivRowIcon.setImageResource(R.drawable.ic_display_animation_program);
        binding.rowAnimator.tvRowTitle.setText(R.string.display_settings_animation_animator);
        // The scales must be read from the system before updateAnimationText, or the rows would
        // show the 1.0 starting values.
        updateDisplayInfo();
        updateAnimationScaleFromSystem();
        updateAnimationText();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvResolutionConfirm.setOnClickListener(v -> applyResolution());
        binding.tvResolutionReset.setOnClickListener(v -> resetResolution());
        binding.tvDensityConfirm.setOnClickListener(v -> applyDensity());
        binding.tvDensityReset.setOnClickListener(v -> resetDensity());
        binding.seekDensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress is offset from a minimum density of 200
                if (fromUser) binding.etDensity.setText(String.valueOf(progress + 200));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The type index picks the scale: 0 is window, 1 is transition, and any other value is
        // animator duration.
        binding.rowWindow.tvRowMinus.setOnClickListener(v -> changeAnimationScale(0, -ANIMATION_STEP));
        binding.rowWindow.tvRowPlus.setOnClickListener(v -> changeAnimationScale(0, ANIMATION_STEP));
        binding.rowTransition.tvRowMinus.setOnClickListener(v -> changeAnimationScale(1, -ANIMATION_STEP));
        binding.rowTransition.tvRowPlus.setOnClickListener(v -> changeAnimationScale(1, ANIMATION_STEP));
        binding.rowAnimator.tvRowMinus.setOnClickListener(v -> changeAnimationScale(2, -ANIMATION_STEP));
        binding.rowAnimator.tvRowPlus.setOnClickListener(v -> changeAnimationScale(2, ANIMATION_STEP));
    }

    /**
     * Both volume keys are consumed by returning true, so on this screen they reset resolution and
     * density instead of changing the volume; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            resetResolution();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            resetDensity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateDisplayInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        binding.tvCurrentResolution.setText(getString(R.string.display_settings_current_resolution_format, metrics.widthPixels, metrics.heightPixels));
        binding.tvCurrentDensity.setText(getString(R.string.display_settings_current_density_format, metrics.densityDpi));
        binding.etDensity.setText(String.valueOf(metrics.densityDpi));
        // Progress is density minus 200, held to 0..800, e.g. 420 dpi gives 220 and 150 dpi gives
        // 0; the listener adds the 200 back when the user drags.
        binding.seekDensity.setProgress(Math.max(0, Math.min(800, metrics.densityDpi - 200)));
    }

    private void applyResolution() {
        String width = binding.etResolutionWidth.getText().toString().trim();
        String height = binding.etResolutionHeight.getText().toString().trim();
        // Only empty fields are rejected before the shell; other text is not checked for digits
        // and goes to the command quoted.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            MethodUtils.showSnackbar(getString(R.string.display_settings_resolution_empty));
            return;
        }
        // E.g. width 1080 and height 2400 run wm size '1080x2400'.
        executeRootCommand(getString(R.string.display_settings_resolution_success), true, "wm size " + shellQuote(width + "x" + height));
    }

    private void resetResolution() {
        executeRootCommand(getString(R.string.display_settings_resolution_reset_success), true, "wm size reset");
    }

    private void applyDensity() {
        String density = binding.etDensity.getText().toString().trim();
        if (TextUtils.isEmpty(density)) {
            MethodUtils.showSnackbar(getString(R.string.display_settings_density_empty));
            return;
        }
        executeRootCommand(getString(R.string.display_settings_density_success), true, "wm density " + shellQuote(density));
    }

    /**
     * Wraps the value in single quotes and turns each quote inside it into '\'' (close, escaped
     * quote, reopen), so the shell sees one literal word, e.g. a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private void resetDensity() {
        executeRootCommand(getString(R.string.display_settings_density_reset_success), true, "wm density reset");
    }

    /**
     * The field and the text change at once, before the shell reports back; recreateAfter is
     * false, so a successful write leaves the activity as it is.
     */
    private void changeAnimationScale(int type, float step) {
        if (type == 0) {
            windowAnimationScale = clampAnimationScale(windowAnimationScale + step);
            executeRootCommand(getString(R.string.display_settings_animation_success), false, "settings put global window_animation_scale " + formatScale(windowAnimationScale));
        } else if (type == 1) {
            transitionAnimationScale = clampAnimationScale(transitionAnimationScale + step);
            executeRootCommand(getString(R.string.display_settings_animation_success), false, "settings put global transition_animation_scale " + formatScale(transitionAnimationScale));
        } else {
            animatorDurationScale = clampAnimationScale(animatorDurationScale + step);
            executeRootCommand(getString(R.string.display_settings_animation_success), false, "settings put global animator_duration_scale " + formatScale(animatorDurationScale));
        }
        updateAnimationText();
    }

    private float clampAnimationScale(float value) {
        // Rounds to one decimal, then holds the result to 0..10, e.g. 0.1 - 0.1 gives 0.0, 0.0 -
        // 0.1 gives 0.0, and 10.0 + 0.1 gives 10.0.
        return Math.max(0.0f, Math.min(10.0f, Math.round(value * 10.0f) / 10.0f));
    }

    private void updateAnimationText() {
        binding.rowWindow.tvRowValue.setText(formatScale(windowAnimationScale));
        binding.rowTransition.tvRowValue.setText(formatScale(transitionAnimationScale));
        binding.rowAnimator.tvRowValue.setText(formatScale(animatorDurationScale));
    }

    private void updateAnimationScaleFromSystem() {
        // If a key is not set, 1.0 is used.
        windowAnimationScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.WINDOW_ANIMATION_SCALE, 1.0f);
        transitionAnimationScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f);
        animatorDurationScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }

    private String formatScale(float value) {
        // Locale.US keeps a dot as the decimal mark, which matters because the same text goes into
        // the settings command, e.g. 1.5 stays "1.5" and never becomes "1,5".
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Without root it only puts the animation scales back and shows a notice. Only resolution
     * and density changes recreate the activity; animation changes just refresh the text.
     */
    private void executeRootCommand(String successMessage, boolean recreateAfter, String command) {
        // This path does not refresh the text itself; when it is reached from
        // changeAnimationScale, that method calls updateAnimationText afterwards, so the reloaded
        // values are shown.
        if (!DataConstants.isIsRoot()) {
            updateAnimationScaleFromSystem();
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        // The result is handled after a 300 ms post on the root view, and the display info is
        // refreshed whether or not the command succeeded; a failed write puts the animation
        // scales back to the system's values.
        Shell.cmd(command).submit(result -> binding.getRoot().postDelayed(() -> {
            updateDisplayInfo();
            if (result.isSuccess()) {
                MethodUtils.showSnackbar(successMessage);
                // Recreating the activity runs initView again, so the rows and fields are rebuilt
                // from the new metrics.
                if (recreateAfter) recreate();
            } else {
                updateAnimationScaleFromSystem();
                updateAnimationText();
                MethodUtils.showSnackbar(getString(R.string.show65));
            }
        }, 300L));
    }
}
