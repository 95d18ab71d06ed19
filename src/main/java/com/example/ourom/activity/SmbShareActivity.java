/*
 * A menu screen for SMB sharing with no state of its own. The back icon closes it, and two rows
 * each start another activity with a plain explicit intent and no extras: one for sharing local
 * storage and one for connecting to a remote share.
 */
package com.example.ourom.activity;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.databinding.ActivitySmbShareBinding;
import com.example.ourom.viewmodel.SmbShareActivityViewModel;

public class SmbShareActivity extends BaseActivity<ActivitySmbShareBinding, SmbShareActivityViewModel> {
    @Override
    protected ActivitySmbShareBinding getBinding() {
        return ActivitySmbShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SmbShareActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SmbShareActivityViewModel.class);
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // No result is expected back, so startActivity is used and this screen stays on the back
        // stack beneath the opened one.
        binding.clShareLocal.setOnClickListener(view -> startActivity(
                new Intent(this, SmbShareLocalActivity.class)));
        binding.clConnectShare.setOnClickListener(view -> startActivity(
                new Intent(this, SmbShareConnectActivity.class)));
    }
}
