/*
 * About screen showing two serial numbers and a version line, with entries that open a browser
 * link, image preview dialogs, an ad-removal screen and two agreement screens. initView fills in
 * the static text and observes the view model's update LiveData. initData builds a request from
 * the package name and version code and asks the view model to check for an update. When the check
 * replies, the observer rewrites the version line. Tapping either serial number copies it to the
 * clipboard.
 */
package com.example.ourom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ApiV1AppUpdateLatestDto;
import com.base.common.dialog.ImagePreviewDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.BuildConfig;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityAboutBinding;
import com.example.ourom.viewmodel.AboutActivityViewModel;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutActivityViewModel> {
    /**
     * This screen reads no intent extras.
     */
    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected ActivityAboutBinding getBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AboutActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(AboutActivityViewModel.class);
    }

    @Override
    protected void initView() {
        binding.tvSerialNumber.setText(getString(R.string.about_click_copy, DataConstants.getSerialNumber()));
        binding.tvSerialNumber2.setText(getString(R.string.about_click_copy2, DataConstants.getSerialNumber2()));
        // Until the update check replies, show29 receives the installed version in both slots.
        binding.tvVersion.setText(getString(R.string.show29, BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME));
        viewModel.getApiV1AppUpdateLatestLiveData().observe(this, dto -> {
            // With an update, the second slot shows the server's version name; otherwise both
            // slots repeat the installed version. dto is dereferenced directly, so the LiveData
            // must not emit null.
            if (dto.isHasUpdate()) {
                binding.tvVersion.setText(getString(R.string.show29, BuildConfig.VERSION_NAME, dto.getVersionName()));
            } else {
                binding.tvVersion.setText(getString(R.string.show29, BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME));
            }
        });
    }

    @Override
    protected void initData() {
        ApiV1AppUpdateLatestDto apiV1AppUpdateLatestDto = new ApiV1AppUpdateLatestDto();
        apiV1AppUpdateLatestDto.setPackageName(getPackageName());
        // The int version code is cast to long for the request's setter.
        apiV1AppUpdateLatestDto.setVersionCode((long) BuildConfig.VERSION_CODE);
        viewModel.apiV1AppUpdateLatest(apiV1AppUpdateLatestDto);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvAlipay.setOnClickListener(view -> {
            // The address comes from native code as Base64 and is decoded before the browser opens
            // it.
            String alipay = NativeMethodUtils.getShell30();
            String alipayStr = MethodUtils.decodeBase64(alipay);
            MethodUtils.openBrowser(mContext, alipayStr);
        });
        binding.tvWechat.setOnClickListener(view -> {
            // Each image entry opens ImagePreviewDialog with a drawable resource, a title string
            // and an empty third argument.
            ImagePreviewDialog.newInstance(R.drawable.wechat, getString(R.string.about_wechat), "").show(getSupportFragmentManager());
        });
        binding.tvQq.setOnClickListener(view -> {
            ImagePreviewDialog.newInstance(R.drawable.qq, getString(R.string.about_qq), "").show(getSupportFragmentManager());
        });
        binding.tvApplyNoAd.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ApplyNoAdActivity.class));
        });
        binding.tvPrivacy.setOnClickListener(view -> {
            // The privacy and user agreement entries share UserAgreementActivity and differ only
            // in the title and content extras. The privacy text comes from the common module's
            // resources.
            Intent intent = new Intent(mContext, UserAgreementActivity.class);
            intent.putExtra("title", getString(R.string.about_privacy));
            intent.putExtra("content", getResources().getString(com.base.common.R.string.base_common_privacy_content));
            startActivity(intent);
        });
        binding.tvUserAgreement.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserAgreementActivity.class);
            intent.putExtra("title", getString(R.string.about_user_agreement));
            intent.putExtra("content", getResources().getString(R.string.user_agreement_policy_content));
            startActivity(intent);
        });
        binding.tvSerialNumber.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard gets the raw serial number, not the formatted text shown in the view,
            // and a snackbar confirms the copy.
            ClipData clip = ClipData.newPlainText("Label", DataConstants.getSerialNumber());
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(getResources().getString(R.string.show28));
        });
        binding.tvSerialNumber2.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", DataConstants.getSerialNumber2());
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(getResources().getString(R.string.show28));
        });
    }
}
