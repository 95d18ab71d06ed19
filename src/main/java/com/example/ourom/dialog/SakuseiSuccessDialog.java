/*
 * Reports a successful save with the target directory highlighted, and makes the user wait through
 * a 15-second countdown before the confirm and close buttons work. initData makes the dialog
 * non-cancelable and starts a CountDownTimer. Its ticks rewrite the button label, and when it
 * finishes it sets countdownFinished, restores full opacity and allows cancelling. Confirm posts
 * the action and directory under FRAGMENT_RESULT_KEY. Any dismissal outside a configuration change
 * also posts an empty bundle under FRAGMENT_RESULT_KEY_DISMISS, so a confirm normally produces
 * both results.
 */
package com.example.ourom.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogSakuseiSuccessBinding;

public class SakuseiSuccessDialog extends BaseDialogFragment<DialogSakuseiSuccessBinding, BaseViewModel> {

    /**
     * Length of the lock in seconds, and also the first number shown on the button.
     */
    private static final int COUNTDOWN_SECONDS = 15;
    private CountDownTimer countDownTimer;
    /**
     * Gate for both buttons; only onFinish sets it.
     */
    private boolean countdownFinished = false;
    private String dir;

    // FragmentResult 键
    public static final String FRAGMENT_RESULT_KEY = "SakuseiSuccessDialog_result";
    public static final String KEY_DIR = "dir";
    public static final String KEY_ACTION = "action";
    public static final String ACTION_CONFIRM = "confirm";
    public static final String FRAGMENT_RESULT_KEY_DISMISS = "SakuseiSuccessDialog_dismiss";

    public static SakuseiSuccessDialog newInstance(String dir) {
        SakuseiSuccessDialog dialog = new SakuseiSuccessDialog();
        Bundle args = new Bundle();
        args.putString(KEY_DIR, dir);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogSakuseiSuccessBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogSakuseiSuccessBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {
        dir = bundle.getString(KEY_DIR);
    }

    @Override
    protected void initView() {
        binding.tvSaveDir.setText(getSaveDirText());
        // 初始状态：禁用按钮
        updateConfirmButtonState(COUNTDOWN_SECONDS);
    }

    private SpannableString getSaveDirText() {
        // Formats the directory into the string resource, then finds it with indexOf so it can be
        // styled. Only the first occurrence is styled, and if the text does not contain the
        // directory it stays plain.
        String fullText = getString(R.string.sakusei_success_dialog_save_dir, dir);
        SpannableString spannable = new SpannableString(fullText);
        int dirStart = fullText.indexOf(dir);
        if (dirStart >= 0) {
            int dirEnd = dirStart + dir.length();
            int greenColor = ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_C_00A250);
            // Exclusive bounds keep the spans to exactly the directory's characters.
            spannable.setSpan(new ForegroundColorSpan(greenColor), dirStart, dirEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), dirStart, dirEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    protected void initData() {
        // Blocks closing by back press or outside tap until the countdown ends.
        setCancelable(false);
        startCountdown();
    }

    @Override
    protected void initListener() {
        // Ignored until the countdown has finished.
        binding.ivClose.setOnClickListener(v -> {
            if (countdownFinished) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (!countdownFinished) {
                return;
            }
            Bundle result = new Bundle();
            result.putString(KEY_ACTION, ACTION_CONFIRM);
            result.putString(KEY_DIR, dir);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });
    }

    private void startCountdown() {
        // Ticks once a second over 15,000 ms.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 14,600 ms left shows as 14.
                int remaining = (int) (millisUntilFinished / 1000);
                updateConfirmButtonState(remaining);
            }

            @Override
            public void onFinish() {
                // Unlocks both buttons, and setCancelable(true) re-enables back press and outside
                // taps.
                countdownFinished = true;
                binding.tvConfirmText.setText(getString(R.string.sakusei_success_dialog_confirm));
                binding.tvConfirm.setAlpha(1.0f);
                setCancelable(true);
            }
        }.start();
    }

    private void updateConfirmButtonState(int seconds) {
        String text = getString(R.string.sakusei_success_dialog_confirm_countdown, seconds);
        binding.tvConfirmText.setText(text);
        // Half opacity marks the button as not yet active; onFinish restores it to 1.0.
        binding.tvConfirm.setAlpha(0.5f);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // Skips the dismiss result when the activity is only being recreated, so a rotation is not
        // reported as the dialog being closed.
        if (activity != null && !activity.isChangingConfigurations()) {
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY_DISMISS, new Bundle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching binding after the view is gone.
        // The null check covers a view destroyed before the timer started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
