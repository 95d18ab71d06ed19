/*
 * Shows a menu of partition tools along with device facts: the Android release and model, the
 * kernel version, and whether the app runs in root mode. Each tool card starts its activity with a
 * plain intent and no extras. The view model is created, but this screen reads nothing from it.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityPartitionToolboxBinding;
import com.example.ourom.viewmodel.PartitionToolboxActivityViewModel;

/**
 * 分区工具箱Activity - MVVM
 */
public class PartitionToolboxActivity extends BaseActivity<ActivityPartitionToolboxBinding, PartitionToolboxActivityViewModel> {

    @Override
    protected ActivityPartitionToolboxBinding getBinding() {
        // The inflated binding supplies every view used in initView and initListener.
        return ActivityPartitionToolboxBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PartitionToolboxActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(PartitionToolboxActivityViewModel.class);
    }

    @Override
    protected void initArgs(@NonNull Intent intent, @Nullable Bundle savedState) {
    }

    @Override
    protected void initView() {
        // The release string gets an "Android " prefix before it is formatted with the model, e.g.
        // release "13" becomes "Android 13".
        String androidVersion = "Android " + Build.VERSION.RELEASE;
        String model = Build.MODEL;
        binding.tvDeviceInfo.setText(getString(R.string.partition_toolbox_device_info, androidVersion, model));

        // 内核版本
        String kernelVersion = System.getProperty("os.version");
        binding.tvKernelInfo.setText(getString(R.string.partition_toolbox_kernel, kernelVersion));

        // ROOT状态
        boolean isRoot = DataConstants.isIsRoot();
        binding.tvRootStatus.setText(getString(isRoot ? R.string.partition_toolbox_device_root
                : R.string.partition_toolbox_device_root2));
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Extract, flash and image-unpack each open their own activity on top of this one; this
        // screen stays in the back stack.
        binding.clExtract.setOnClickListener(v -> {
            startActivity(new Intent(this, ExtractPartitionActivity.class));
        });

        binding.clFlash.setOnClickListener(v -> {
            startActivity(new Intent(this, FlashPartitionActivity.class));
        });

        binding.clImgUnpack.setOnClickListener(v -> {
            startActivity(new Intent(this, ImgUnpackActivity.class));
        });

        binding.clDeviceStatus.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initData() {
    }
}
