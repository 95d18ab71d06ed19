/*
 * Shows a list of system feature entries and opens a separate Activity for whichever entry is
 * tapped. It takes no arguments and does no view setup or data loading, so only initListener has
 * code. Seven click targets in the binding each start one Activity through an explicit Intent
 * built from requireContext().
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.example.ourom.activity.Dex2oatCompileActivity;
import com.example.ourom.activity.KernelToleranceActivity;
import com.example.ourom.activity.PartitionMountActivity;
import com.example.ourom.activity.RecRootActivity;
import com.example.ourom.activity.ThermalRemoveActivity;
import com.example.ourom.activity.TwrpInstallActivity;
import com.example.ourom.activity.TwrpNoEnterActivity;
import com.example.ourom.databinding.FragmentSystemFeaturesBinding;
import com.example.ourom.viewmodel.SystemFeaturesActivityViewModel;

/**
 * 系统功能列表页，只负责功能入口导航。
 */
public class SystemFeaturesFragment extends BaseFragment<FragmentSystemFeaturesBinding, SystemFeaturesActivityViewModel> {

    /**
     * Takes no arguments because initArgs reads nothing.
     */
    public static SystemFeaturesFragment newInstance() {
        return new SystemFeaturesFragment();
    }

    @Override
    protected FragmentSystemFeaturesBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSystemFeaturesBinding.inflate(inflater, container, false);
    }

    @Override
    protected SystemFeaturesActivityViewModel initViewModel() {
        // ViewModelProvider(this) scopes the ViewModel to this fragment rather than to the hosting
        // activity.
        return new ViewModelProvider(this).get(SystemFeaturesActivityViewModel.class);
    }

    @Override
    protected void initArgs(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // 每个功能项负责跳转到自己的整页 Activity。
        binding.clKernel.setOnClickListener(view -> startActivity(new Intent(requireContext(), KernelToleranceActivity.class)));
        binding.clThermal.setOnClickListener(view -> startActivity(new Intent(requireContext(), ThermalRemoveActivity.class)));
        binding.clDex2oat.setOnClickListener(view -> startActivity(new Intent(requireContext(), Dex2oatCompileActivity.class)));
        binding.clRecRoot.setOnClickListener(view -> startActivity(new Intent(requireContext(), RecRootActivity.class)));
        binding.clPartition.setOnClickListener(view -> startActivity(new Intent(requireContext(), PartitionMountActivity.class)));
        // The clSysInfo entry starts TwrpInstallActivity.
        binding.clSysInfo.setOnClickListener(view -> startActivity(new Intent(requireContext(), TwrpInstallActivity.class)));
        // Each tap starts a new Activity; a quick double tap may start two of them.
        binding.clTwrpNoEnter.setOnClickListener(view -> startActivity(new Intent(requireContext(), TwrpNoEnterActivity.class)));
    }
}
