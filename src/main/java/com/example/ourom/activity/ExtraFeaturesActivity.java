/*
 * Menu screen that shows the current SELinux mode from the view model, lets a rooted device toggle
 * it, and opens SystemFeaturesActivity with one of four category types. Each status the view model
 * emits updates both the label and the switch.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityExtraFeaturesBinding;
import com.example.ourom.viewmodel.ExtraFeaturesActivityViewModel;

public class ExtraFeaturesActivity extends BaseActivity<ActivityExtraFeaturesBinding, ExtraFeaturesActivityViewModel> {

    @Override
    protected ActivityExtraFeaturesBinding getBinding() {
        return ActivityExtraFeaturesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ExtraFeaturesActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ExtraFeaturesActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected void initView() {
        viewModel.getSelinuxStatusLiveData().observe(this, status -> {
            binding.tvSelinuxStatus.setText(getString(R.string.extra_selinux_current, status));
            // The switch is on only for Enforcing, compared without regard to case; any other
            // string, null included, leaves it off.
            binding.switchSelinux.setChecked("Enforcing".equalsIgnoreCase(status));
        });
    }

    @Override
    protected void initData() {
        viewModel.loadSelinuxStatus();
        // 显示横幅广告
        mBannerView = ADUtils.showBannerAD(this, binding.flAd, null);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.clSelinux.setOnClickListener(view -> {
            // A device without root gets a snackbar instead of a toggle attempt.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            // The view model does the toggle, and the label and switch only change when it emits a
            // new status.
            viewModel.toggleSelinux();
        });

        // 进入system分类
        binding.clSystem.setOnClickListener(view ->
            SystemFeaturesActivity.start(mContext, SystemFeaturesActivity.TYPE_SYSTEM)
        );
        // 进入performance分类
        binding.clPerformance.setOnClickListener(view ->
            SystemFeaturesActivity.start(mContext, SystemFeaturesActivity.TYPE_PERFORMANCE)
        );
        // 进入personalize分类
        binding.clPersonalize.setOnClickListener(view ->
            SystemFeaturesActivity.start(mContext, SystemFeaturesActivity.TYPE_PERSONALIZE)
        );
        // 进入convenience分类
        binding.clConvenience.setOnClickListener(view ->
            SystemFeaturesActivity.start(mContext, SystemFeaturesActivity.TYPE_CONVENIENCE)
        );
    }
}
