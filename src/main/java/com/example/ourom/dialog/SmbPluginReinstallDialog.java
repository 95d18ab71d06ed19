/*
 * Two-button prompt that reports the user's answer to the parent fragment manager under
 * FRAGMENT_RESULT_KEY and then closes. KEY_CONFIRMED is false for cancel and true for confirm. It
 * keeps no state and reads no arguments; newInstance only attaches an empty Bundle. Closing it any
 * other way posts no result from this code.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.DialogSmbPluginReinstallBinding;

/**
 * 提示用户重新安装 SMB 插件的对话框
 */
public class SmbPluginReinstallDialog extends BaseDialogFragment<DialogSmbPluginReinstallBinding, BaseViewModel> {

    /** 回调 key */
    public static final String FRAGMENT_RESULT_KEY = "SmbPluginReinstallDialog_result";
    /** 用户是否点击确定 */
    public static final String KEY_CONFIRMED = "confirmed";

    public static SmbPluginReinstallDialog newInstance() {
        SmbPluginReinstallDialog dialog = new SmbPluginReinstallDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected DialogSmbPluginReinstallBinding getBinding(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        // Inflates with a null parent and ignores container, so the root's layout params are not
        // resolved against any parent here.
        return DialogSmbPluginReinstallBinding.inflate(inflater, null, false);
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // Each button builds a fresh Bundle and sets the result before dismissing, so the parent
        // gets the answer even though the dialog then goes away.
        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KEY, result);
            dismiss();
        });
    }
}
