/*
 * Shows a searchable list of partitions, lets the user pick one, and mounts or unmounts it through
 * the view model. The adapter reports each selection to the view model, which holds it. The
 * activity reads it back with getSelected to enable the two action buttons and to check the mount
 * state before acting. Partition, loading and operation-result LiveData drive the list, progress
 * bar and snackbars. The shared sectorsInfoAllMapSuccessful flag decides the data source: in root
 * mode, before collection has started, it triggers collection; otherwise it loads from cache.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.adapter.PartitionMountAdapter;
import com.example.ourom.bean.PartitionMountBean;
import com.example.ourom.databinding.ActivityPartitionMountBinding;
import com.example.ourom.viewmodel.PartitionMountActivityViewModel;

/**
 * 分区挂载管理Activity - MVVM
 * 支持挂载/卸载所选分区
 */
public class PartitionMountActivity extends BaseActivity<ActivityPartitionMountBinding, PartitionMountActivityViewModel> {

    /**
     * Created in initView; both the selection listener and the list observer rely on it, so it
     * must exist before either runs.
     */
    private PartitionMountAdapter adapter;

    @Override
    protected ActivityPartitionMountBinding getBinding() {
        return ActivityPartitionMountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PartitionMountActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(PartitionMountActivityViewModel.class);
    }

    @Override
    protected void initArgs(@NonNull Intent intent, @Nullable Bundle savedState) {
    }

    @Override
    protected void initView() {
        adapter = new PartitionMountAdapter();
        binding.rvPartitions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPartitions.setAdapter(adapter);

        // The selection is stored in the view model first, because refreshActionBtnState reads it
        // back through getSelected and would otherwise see the old choice.
        adapter.setOnItemSelectedListener(bean -> {
            viewModel.selectPartition(bean);
            refreshActionBtnState();
        });

        // A null list counts as empty, so it shows tvEmpty and hides the RecyclerView. A non-empty
        // list does the reverse. The buttons are rechecked after every list update.
        viewModel.getPartitionsLiveData().observe(this, list -> {
            adapter.submitList(list);
            boolean empty = list == null || list.isEmpty();
            binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvPartitions.setVisibility(empty ? View.GONE : View.VISIBLE);
            refreshActionBtnState();
        });

        // Null counts as not loading. While loading, both the list and the empty label are hidden.
        // When loading ends, only the progress bar is hidden, and the next partitions update
        // decides which of the other two views shows.
        viewModel.getLoadingLiveData().observe(this, loading -> {
            boolean isLoading = Boolean.TRUE.equals(loading);
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            if (isLoading) {
                binding.rvPartitions.setVisibility(View.GONE);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        });

        viewModel.getOperationResultLiveData().observe(this, result -> {
            // A null result carries no operation, so no snackbar is shown.
            if (result == null) return;
            // A null or empty name becomes "", so the format argument is never null.
            String name = TextUtils.isEmpty(result.name) ? "" : result.name;
            String msg;
            // Only MOUNT picks the mount messages; every other type falls into the unmount ones.
            if (result.type == PartitionMountActivityViewModel.OperationType.MOUNT) {
                msg = result.success
                        ? getString(R.string.partition_mount_toast_mount_success, name)
                        : getString(R.string.partition_mount_toast_mount_failed, name);
            } else {
                msg = result.success
                        ? getString(R.string.partition_mount_toast_unmount_success, name)
                        : getString(R.string.partition_mount_toast_unmount_failed, name);
            }
            MethodUtils.showSnackbar(msg);
        });

        // 加载策略：ROOT模式下分区信息未采集完成时执行补全采集，否则从缓存加载
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, isCompleted -> {
            // Collection starts only in root mode when the flag is explicitly false and no
            // collection has started; otherwise this loads from cache. Loading is shown first.
            // When collection changes the flag, this observer runs again and loads from cache.
            if (DataConstants.isIsRoot() && Boolean.FALSE.equals(isCompleted) && !MutableLiveDataConstants.sectorsInfoAllMapStarted.get()) {
                viewModel.setLoading(true);
                MethodStatusUtils.addTotalSectorsInfo();
            } else {
                viewModel.loadFromCache();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // A null Editable maps to an empty keyword, so the view model always gets a
                // non-null string.
                viewModel.setSearchKeyword(s == null ? "" : s.toString());
            }
        });

        // Checks run in a fixed order: root mode, UFS storage, a selection, then the partition
        // must not already be mounted. The first failing check shows its snackbar and returns, so
        // mountSelected runs only when all four pass.
        binding.tvMount.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            PartitionMountBean selected = viewModel.getSelected();
            if (selected == null) {
                MethodUtils.showSnackbar(getString(R.string.partition_mount_select_tip));
                return;
            }
            if (selected.isMounted()) {
                MethodUtils.showSnackbar(getString(R.string.partition_mount_already_mounted, selected.getName()));
                return;
            }
            viewModel.mountSelected();
        });

        // Same chain as mount, except that the last check requires the partition to already be
        // mounted before unmountSelected is called.
        binding.tvUnmount.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            PartitionMountBean selected = viewModel.getSelected();
            if (selected == null) {
                MethodUtils.showSnackbar(getString(R.string.partition_mount_select_tip));
                return;
            }
            if (!selected.isMounted()) {
                MethodUtils.showSnackbar(getString(R.string.partition_mount_not_mounted, selected.getName()));
                return;
            }
            viewModel.unmountSelected();
        });
    }

    /**
     * Only whether a selection exists is checked here, not its mount state. With a selection, both
     * buttons are enabled at full opacity; without one, both are disabled and dimmed to 0.4 alpha.
     * The click handlers decide which action fits the selected partition.
     */
    private void refreshActionBtnState() {
        boolean hasSelected = viewModel.getSelected() != null;
        binding.tvMount.setEnabled(hasSelected);
        binding.tvUnmount.setEnabled(hasSelected);
        binding.tvMount.setAlpha(hasSelected ? 1.0f : 0.4f);
        binding.tvUnmount.setAlpha(hasSelected ? 1.0f : 0.4f);
    }

    @Override
    protected void initData() {
    }
}
