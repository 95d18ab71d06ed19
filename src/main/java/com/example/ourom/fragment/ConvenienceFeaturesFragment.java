/*
 * Static menu of convenience tools in which each card opens one feature screen: batch APK install,
 * scheduled power, SMB sharing, battery management, auto scroll, Wi-Fi passwords and zip handling.
 * It takes no arguments, loads no data and keeps no state of its own. Its only work is wiring the
 * click listeners in initListener.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.example.ourom.activity.AutoScrollActivity;
import com.example.ourom.activity.BatchApkInstallActivity;
import com.example.ourom.activity.BatteryManageActivity;
import com.example.ourom.activity.SchedulePowerActivity;
import com.example.ourom.activity.SmbShareActivity;
import com.example.ourom.activity.WifiPasswordActivity;
import com.example.ourom.activity.ZipUnzipActivity;
import com.example.ourom.databinding.FragmentConvenienceFeaturesBinding;
import com.example.ourom.viewmodel.SystemFeaturesActivityViewModel;

public class ConvenienceFeaturesFragment extends BaseFragment<FragmentConvenienceFeaturesBinding, SystemFeaturesActivityViewModel> {

    /**
     * Needs no arguments, so it returns a plain instance without a Bundle.
     */
    public static ConvenienceFeaturesFragment newInstance() {
        return new ConvenienceFeaturesFragment();
    }

    /**
     * Left empty because newInstance passes no arguments.
     */
    @Override
    protected void initArgs(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
    }

    @Override
    protected FragmentConvenienceFeaturesBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentConvenienceFeaturesBinding.inflate(inflater, container, false);
    }

    @Override
    protected SystemFeaturesActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SystemFeaturesActivityViewModel.class);
    }

    /**
     * Left empty because the inflated layout needs no setup in code.
     */
    @Override
    protected void initView() {
    }

    /**
     * Each card starts its screen with an explicit Intent that carries no extras and expects no
     * result, so the cards do not depend on one another.
     */
    @Override
    protected void initListener() {
        binding.clApk.setOnClickListener(view -> startActivity(new Intent(requireContext(), BatchApkInstallActivity.class)));
        binding.clSchedule.setOnClickListener(view -> startActivity(new Intent(requireContext(), SchedulePowerActivity.class)));
        binding.clSmb.setOnClickListener(view -> startActivity(new Intent(requireContext(), SmbShareActivity.class)));
        binding.clBattery.setOnClickListener(view -> startActivity(new Intent(requireContext(), BatteryManageActivity.class)));
        binding.clAutoScroll.setOnClickListener(view -> startActivity(new Intent(requireContext(), AutoScrollActivity.class)));
        binding.clWifi.setOnClickListener(view -> startActivity(new Intent(requireContext(), WifiPasswordActivity.class)));
        binding.clZip.setOnClickListener(view -> startActivity(new Intent(requireContext(), ZipUnzipActivity.class)));
    }

    /**
     * Left empty because the menu is fixed and nothing is fetched.
     */
    @Override
    protected void initData() {
    }
}
