/*
 * Shows a loading message in a dialog, reusing an instance already added under the class-name tag.
 * newInstance looks up that tag and returns an existing LoadDialog if there is one, otherwise it
 * builds a new one with the message and two flags as arguments. onCreate reads them, and the
 * isResetShow and isCancel overrides hand the flags to the base class.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogLoadBinding;

/**
 * 加载对话框
 */
public class LoadDialog extends BaseDialogFragment<BaseCommonDialogLoadBinding, BaseViewModel> {

    private String message;
    private boolean isResetShow;
    private boolean isCancelable = true;

    @Override
    protected BaseCommonDialogLoadBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BaseCommonDialogLoadBinding.inflate(getLayoutInflater(), null, false);
    }

    public static LoadDialog newInstance(FragmentManager fm, String message, boolean isResetShow, boolean isCancelable) {
        // When an instance already exists under the tag it is returned as is, and the new message
        // and flags are not applied to it; the lookup finds the dialog only if it was shown with
        // LoadDialog.class.getName() as its tag.
        Fragment fragment = fm.findFragmentByTag(LoadDialog.class.getName());
        if (fragment instanceof LoadDialog) {
            return (LoadDialog) fragment;
        }
        LoadDialog dialog = new LoadDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("isResetShow", isResetShow);
        args.putBoolean("isCancelable", isCancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read here, before super.onCreate, instead of in initArgs, which is left
        // empty; an empty or missing message falls back to the loading string resource.
        Bundle bundle = getArguments();
        if (bundle != null) {
            message = bundle.getString("message");
            isResetShow = bundle.getBoolean("isResetShow", false);
            // A missing flag reads as false, which overrides the field's initial true.
            isCancelable = bundle.getBoolean("isCancelable", false);
        }
        if (TextUtils.isEmpty(message)) {
            message = getResources().getString(R.string.base_common_loading);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initArgs(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        binding.tvMessage.setText(message);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isResetShow() {
        return isResetShow;
    }

    @Override
    protected boolean isCancel() {
        return isCancelable;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
