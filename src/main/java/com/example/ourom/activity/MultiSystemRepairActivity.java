/*
 * Shows a screen whose copy button puts the text returned by NativeMethodUtils.getShell229 on the
 * system clipboard as plain text and confirms with a snackbar, while the back button closes the
 * screen.
 */
package com.example.ourom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemRepairBinding;

/**
 * Both type parameters are filled in, but only the binding is used; initViewModel leaves the view
 * model slot as null.
 */
public class MultiSystemRepairActivity extends BaseActivity<ActivityMultiSystemRepairBinding, BaseViewModel> {

    @Override
    protected ActivityMultiSystemRepairBinding getBinding() {
        return ActivityMultiSystemRepairBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // The clip label is fixed, so only the getShell229 text decides what gets pasted;
        // setPrimaryClip replaces whatever the clipboard held before.
        binding.tvCopy.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", NativeMethodUtils.getShell229());
            clipboardManager.setPrimaryClip(clipData);
            MethodUtils.showSnackbar(getString(R.string.show28));
        });
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

}
