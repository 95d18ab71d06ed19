/*
 * Menu screen with no view model that sends each entry to its screen: virtual SD partitioning,
 * brand selection for partition making, system install and one-tap restore. The no-partition entry
 * shows only a "developing" toast.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemStartBinding;

public class MultiSystemStartActivity extends BaseActivity<ActivityMultiSystemStartBinding, BaseViewModel> {

    @Override
    protected ActivityMultiSystemStartBinding getBinding() {
        return ActivityMultiSystemStartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        // Returns null because this screen has no view model, so code here must not use viewModel.
        return null;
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
        // The back button just finishes, returning to the previous screen.
        binding.ivBack.setOnClickListener(v -> finish());

        //虚拟SD
        binding.clPartitionVirtualSd.setOnClickListener(v -> startActivity(new Intent(mContext, MultiSystemVirtualSdPartitionActivity.class)));

        //分区制作
        binding.clPartitionMake.setOnClickListener(v -> startActivity(new Intent(mContext, MultiSystemBrandActivity.class)));

        //免分区制作（预留）
        binding.clNoPartitionMake.setOnClickListener(v -> MethodUtils.showToast(getString(R.string.multi_system_start_no_partition_make_developing)));

        //安装系统
        binding.clInstallSystem.setOnClickListener(v -> startActivity(new Intent(mContext, MultiSystemInstallActivity.class)));

        //一键还原
        binding.clRestoreSystem.setOnClickListener(v -> startActivity(new Intent(mContext, MultiSystemRestoreActivity.class)));
    }
}
