/*
 * Offers two compile modes, speed and everything, as a pair of selectable rows and returns the
 * chosen mode string through a fragment result on confirm. compileMode is the single piece of
 * state. Each row click sets it and calls updateSelectedMode, which redraws the radio buttons and
 * row backgrounds from it, so the view follows the field. The dialog starts on speed and reads no
 * arguments.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.DialogDex2oatCompileModeBinding;

public class Dex2oatCompileModeDialog extends BaseDialogFragment<DialogDex2oatCompileModeBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_COMPILE_MODE = "Dex2oatCompileModeDialog_compile_mode";
    public static final String KEY_CONFIRMED = "confirmed";
    public static final String KEY_COMPILE_MODE = "compile_mode";
    public static final String COMPILE_MODE_SPEED = "speed";
    public static final String COMPILE_MODE_EVERYTHING = "everything";

    /**
     * Holds one of the two COMPILE_MODE constants; this is the value sent under KEY_COMPILE_MODE.
     */
    private String compileMode = COMPILE_MODE_SPEED;

    public static Dex2oatCompileModeDialog newInstance() {
        Dex2oatCompileModeDialog dialog = new Dex2oatCompileModeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected DialogDex2oatCompileModeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDex2oatCompileModeBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        updateSelectedMode();
    }

    @Override
    protected void initListener() {
        binding.clSpeed.setOnClickListener(v -> {
            compileMode = COMPILE_MODE_SPEED;
            updateSelectedMode();
        });
        binding.clEverything.setOnClickListener(v -> {
            compileMode = COMPILE_MODE_EVERYTHING;
            updateSelectedMode();
        });
        // The result carries confirmed true; it is sent only from this button, after which the
        // dialog dismisses.
        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putString(KEY_COMPILE_MODE, compileMode);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_COMPILE_MODE, result);
            dismiss();
        });
    }

    private void updateSelectedMode() {
        // Any value other than speed counts as everything, so exactly one radio button is checked
        // and one row carries the selected background.
        boolean speedSelected = COMPILE_MODE_SPEED.equals(compileMode);
        binding.rbSpeed.setChecked(speedSelected);
        binding.rbEverything.setChecked(!speedSelected);
        // R here is the common module's resource class, which holds both row backgrounds.
        binding.clSpeed.setBackgroundResource(speedSelected
                ? R.drawable.base_common_bg_radius_compile_mode_selected_6dp
                : R.drawable.base_common_bg_radius_compile_mode_unselected_6dp);
        binding.clEverything.setBackgroundResource(speedSelected
                ? R.drawable.base_common_bg_radius_compile_mode_unselected_6dp
                : R.drawable.base_common_bg_radius_compile_mode_selected_6dp);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
