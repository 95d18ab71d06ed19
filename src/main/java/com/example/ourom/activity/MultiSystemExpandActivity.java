/*
 * Shows and changes the SELinux mode and a virtual SD mount. The view model loads both statuses in
 * initData and again after each mount or unmount, and the observers render them. Mount and unmount
 * are checked in this order: root, then isExistRannki, then a banner ad that has reported itself
 * loaded, tracked in savedState under KEY_AD_LOADED. The close-SELinux flag is kept in the view
 * model and passed to mountRannkiSD.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemExpandBinding;
import com.example.ourom.viewmodel.MultiSystemExpandActivityViewModel;

/**
 * MultiSystemExpandActivity
 *
 * 多系统扩展页面
 */
public class MultiSystemExpandActivity extends BaseActivity<ActivityMultiSystemExpandBinding, MultiSystemExpandActivityViewModel> {

    /**
     * savedState key written by the banner callback and read by checkAdLoaded.
     */
    private static final String KEY_AD_LOADED = "ad_loaded";

    @Override
    protected ActivityMultiSystemExpandBinding getBinding() {
        return ActivityMultiSystemExpandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MultiSystemExpandActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemExpandActivityViewModel.class);
    }

    @Override
    protected void initView() {

        viewModel.getSelinuxStatusLiveData().observe(this, status -> {

            // Only the word Enforcing, in any letter case, counts as enabled; Permissive, null or
            // any other value shows the closed title in gray.
            boolean enforcing = "Enforcing".equalsIgnoreCase(status);
            binding.tvSelinuxTitle.setText(enforcing? getString(R.string.multi_system_expand_selinux_title): getString(R.string.multi_system_expand_selinux_title_closed));

            binding.tvSelinuxTitle.setTextColor(getColor(enforcing? com.base.common.R.color.base_common_C_00A250 : com.base.common.R.color.base_common_gray));

            // The raw status string is shown as given, for example Permissive.
            binding.tvSelinuxStatus.setText(getString(R.string.multi_system_expand_selinux_status_format,status));
            binding.switchSelinux.setChecked(enforcing);
        });

        viewModel.getVirtualSdStatusLiveData().observe(this, virtualSdStatusBean -> {

            // A null bean is treated as unmounted.
            boolean mounted = virtualSdStatusBean != null && virtualSdStatusBean.isMounted();
            String statusTagText = getString(mounted
                    ? R.string.multi_system_expand_virtual_sd_mounted
                    : R.string.multi_system_expand_virtual_sd_unmounted);
            // The mount path is shown only when the SD is mounted and the path is non-empty;
            // otherwise the empty-path text is used.
            String mountPath = mounted
                    && (!TextUtils.isEmpty(virtualSdStatusBean.getMountPath()))
                    ? virtualSdStatusBean.getMountPath()
                    : getString(R.string.multi_system_expand_virtual_sd_mount_path_empty);

            binding.tvVirtualSdStatusTag.setText(statusTagText);
            binding.tvVirtualSdStatusTag.setTextColor(getColor(mounted? com.base.common.R.color.base_common_C_00A250 : com.base.common.R.color.base_common_gray));
            binding.tvVirtualSdMountPath.setText(getString(R.string.multi_system_expand_virtual_sd_mount_path_format,mountPath));

            // Unlike the mount path, the bind path is shown whenever it is present, even when the
            // SD is not mounted.
            String bindPath = (virtualSdStatusBean != null && (!TextUtils.isEmpty(virtualSdStatusBean.getBindPath())))
                    ? virtualSdStatusBean.getBindPath()
                    : getString(R.string.multi_system_expand_virtual_sd_mount_path_empty);

            binding.tvVirtualSdBindPath.setText(getString(R.string.multi_system_expand_virtual_sd_bind_path_format, bindPath));
        });

        viewModel.getCloseSelinuxCheckedLiveData().observe(this, checked -> {

            // A null value counts as unchecked.
            boolean attach = Boolean.TRUE.equals(checked);
            binding.ivCloseSelinux.setSelected(attach);
            binding.ivCloseSelinux.setImageResource(attach ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);
        });
    }

    @Override
    protected void initData() {

        viewModel.loadSelinuxStatus();
        viewModel.loadVirtualSdStatus();

        // The callback records whether the ad loaded; until it stores true, checkAdLoaded makes
        // mount and unmount stop early.
        mBannerView = ADUtils.showBannerAD(this, binding.flAd, state -> savedState.putBoolean(KEY_AD_LOADED, state));

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivMore.setOnClickListener(v -> MethodUtils.showSnackbar(getString(R.string.multi_system_expand_more_developing)));

        // SELinux卡片：整卡可点，点击后切换状态
        binding.clSelinux.setOnClickListener(v -> {

            // Toggling needs root; without it a message is shown and the state is left unchanged.
            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            viewModel.toggleSelinux();
        });


        // Flips the flag with null treated as false, so the first tap sets it to true.
        binding.clCloseSelinux.setOnClickListener(v -> viewModel.setCloseSelinuxChecked(!Boolean.TRUE.equals(viewModel.getCloseSelinuxCheckedLiveData().getValue())));

        binding.tvMountVirtualSd.setOnClickListener(v -> {

            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if(!DataConstants.isExistRannki()){
                MethodUtils.showSnackbar(getString(R.string.show159));
                return;
            }

            // Mounting is refused until the banner ad has reported loaded.
            if(!checkAdLoaded()){
                return;
            }

            // Passes the close-SELinux flag (null counts as false), then reloads both statuses so
            // the two cards show the new state.
            MethodStatusUtils.mountRannkiSD(Boolean.TRUE.equals(viewModel.getCloseSelinuxCheckedLiveData().getValue()));

            viewModel.loadSelinuxStatus();
            viewModel.loadVirtualSdStatus();
        });

        binding.tvUnmountVirtualSd.setOnClickListener(v -> {

            // Same three checks as mounting, in the same order; unmounting takes no flag.
            if(!DataConstants.isIsRoot()){
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if(!DataConstants.isExistRannki()){
                MethodUtils.showSnackbar(getString(R.string.show159));
                return;
            }

            if(!checkAdLoaded()){
                return;
            }

            MethodStatusUtils.unMountRannkiSD();
            viewModel.loadSelinuxStatus();
            viewModel.loadVirtualSdStatus();
        });
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    /**
     * Returns true only after the banner callback has stored true; a missing key counts as not
     * loaded and shows a message instead.
     */
    private boolean checkAdLoaded() {
        if (!savedState.getBoolean(KEY_AD_LOADED, false)) {
            MethodUtils.showSnackbar(getString(com.base.common.R.string.base_common_show2));
            return false;
        }
        return true;
    }
}
