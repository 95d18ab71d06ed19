/*
 * Shows a set of performance tools in which each tapped card starts one dedicated activity through
 * an explicit intent. The fragment keeps no state of its own, and initListener is the only hook
 * that does any work. newInstance gives hosts a factory that takes no arguments; the framework
 * also recreates fragments through the public empty constructor.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.example.ourom.activity.BatteryOptimizeActivity;
import com.example.ourom.activity.ComponentManagerActivity;
import com.example.ourom.activity.JunkCleanActivity;
import com.example.ourom.activity.PerformanceTuneActivity;
import com.example.ourom.activity.ProcessManagerActivity;
import com.example.ourom.activity.RamManageActivity;
import com.example.ourom.activity.ScreenRefreshActivity;
import com.example.ourom.databinding.FragmentPerformanceFeaturesBinding;
import com.example.ourom.viewmodel.SystemFeaturesActivityViewModel;

public class PerformanceFeaturesFragment extends BaseFragment<FragmentPerformanceFeaturesBinding, SystemFeaturesActivityViewModel> {

    /**
     * Returns a fresh instance with no arguments bundle set, so there is nothing for initArgs to
     * parse.
     */
    public static PerformanceFeaturesFragment newInstance() {
        return new PerformanceFeaturesFragment();
    }

    @Override
    protected FragmentPerformanceFeaturesBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPerformanceFeaturesBinding.inflate(inflater, container, false);
    }

    @Override
    protected SystemFeaturesActivityViewModel initViewModel() {
        // ViewModelProvider(this) gives each fragment instance its own
        // SystemFeaturesActivityViewModel rather than the activity's copy.
        return new ViewModelProvider(this).get(SystemFeaturesActivityViewModel.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each card maps to exactly one activity. A new card needs both a view id in the layout
        // and a matching line here, since the binding field exists only once the layout defines
        // that id.
        binding.clJunk.setOnClickListener(v -> startActivity(new Intent(requireContext(), JunkCleanActivity.class)));
        binding.clProcess.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProcessManagerActivity.class)));
        binding.clTune.setOnClickListener(v -> startActivity(new Intent(requireContext(), PerformanceTuneActivity.class)));
        binding.clVirtualMemory.setOnClickListener(v -> startActivity(new Intent(requireContext(), RamManageActivity.class)));
        binding.clBattery.setOnClickListener(v -> startActivity(new Intent(requireContext(), BatteryOptimizeActivity.class)));
        binding.clRefresh.setOnClickListener(v -> startActivity(new Intent(requireContext(), ScreenRefreshActivity.class)));
        binding.clComponent.setOnClickListener(v -> startActivity(new Intent(requireContext(), ComponentManagerActivity.class)));


    }

}
