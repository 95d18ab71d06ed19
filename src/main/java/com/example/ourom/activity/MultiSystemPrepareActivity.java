/*
 * Acts as a menu for preparing a multi-system setup. The resources and notice entries open their
 * own activities, while the text steps and video tutorial entries open dialogs. The screen has no
 * view model, arguments or data loading; all its behavior is in initListener.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.ActivityMultiSystemPrepareBinding;
import com.example.ourom.dialog.MultiSystemStepsDialog;
import com.example.ourom.dialog.MultiSystemVideoTutorialDialog;

public class MultiSystemPrepareActivity extends BaseActivity<ActivityMultiSystemPrepareBinding, BaseViewModel> {
    @Override
    protected BaseViewModel initViewModel() {
        // This screen has no view model, so nothing here may use viewModel.
        return null;
    }

    @Override
    protected ActivityMultiSystemPrepareBinding getBinding() {
        return ActivityMultiSystemPrepareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each card opens exactly one destination, and none of them passes any data.
        binding.clResource.setOnClickListener(v -> {
            startActivity(new Intent(mContext, MultiSystemResourceActivity.class));
        });
        binding.clTextTutorial.setOnClickListener(v -> {
            MultiSystemStepsDialog.newInstance().show(getSupportFragmentManager());
        });
        binding.clVideoTutorial.setOnClickListener(v -> {
            MultiSystemVideoTutorialDialog.newInstance().show(getSupportFragmentManager());
        });
        binding.clNotice.setOnClickListener(v -> {
            startActivity(new Intent(mContext, MultiSystemNoticeActivity.class));
        });
    }
}
