/*
 * Shows a title and body text taken from the intent extras "title" and "content" on a plain
 * screen, and the back button closes it.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.databinding.ActivityUserAgreementBinding;
import com.example.ourom.viewmodel.AboutActivityViewModel;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding, AboutActivityViewModel> {

    private String title;
    private String content;

    @Override
    protected ActivityUserAgreementBinding getBinding() {
        return ActivityUserAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AboutActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(AboutActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
        // A missing extra gives null, and setText then shows empty text for that view.
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }
}
