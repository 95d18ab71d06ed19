/*
 * Lists running processes, filtered and sorted as the user chooses, and refreshes the list every
 * two seconds while the screen is visible. A tapped process can be killed through a confirmation
 * dialog. The activity keeps the chosen filter and sort types and passes both to each
 * loadProcesses call; the view model publishes the filtered list, the loading state and the kill
 * results. List updates that arrive during a scroll are held back, and the latest list is
 * submitted once scrolling stops. The dialog reports back through a fragment result, which
 * triggers the kill and then a reload.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseActivity;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.ProcessManagerAdapter;
import com.example.ourom.bean.ProcessInfoBean;
import com.example.ourom.databinding.ActivityProcessManagerBinding;
import com.example.ourom.dialog.ProcessKillDialog;
import com.example.ourom.viewmodel.ProcessManagerActivityViewModel;

/**
 * 进程管理Activity - MVVM
 * 使用ViewModel + LiveData + Adapter实现进程管理功能
 */
public class ProcessManagerActivity extends BaseActivity<ActivityProcessManagerBinding, ProcessManagerActivityViewModel> {

    /**
     * The menus write the filter and sort choices to savedState under these keys, and initArgs
     * reads them back.
     */
    private static final String KEY_FILTER_TYPE = "currentFilterType";
    private static final String KEY_SORT_TYPE = "currentSortType";

    // 自动刷新间隔（毫秒）
    private static final long REFRESH_INTERVAL = 2000;

    private ProcessManagerAdapter adapter;
    private int currentFilterType = ProcessManagerActivityViewModel.FILTER_USER;
    private int currentSortType = ProcessManagerActivityViewModel.SORT_BY_CPU;

    // 滚动状态标志，用于防止滚动时中断
    private boolean isRecyclerScrolling = false;
    /**
     * Set when a filtered list arrives during a scroll. It records only that an update is waiting,
     * not the list itself.
     */
    private boolean hasPendingListUpdate = false;

    /**
     * Bound to the main looper, so the refresh runnable runs on the UI thread alongside the
     * observers.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The periodic load passes true as a third argument, while user-triggered loads use
            // the two-argument form. The runnable reposts itself, so the chain continues until
            // removeCallbacks is called.
            viewModel.loadProcesses(currentFilterType, currentSortType, true);
            refreshHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    protected ActivityProcessManagerBinding getBinding() {
        return ActivityProcessManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProcessManagerActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ProcessManagerActivityViewModel.class);
    }

    @Override
    protected void initArgs(@NonNull Intent intent, @Nullable Bundle bundle) {
        // 从savedState恢复筛选和排序类型
        currentFilterType = savedState.getInt(KEY_FILTER_TYPE, ProcessManagerActivityViewModel.FILTER_USER);
        // Missing keys fall back to FILTER_USER and SORT_BY_CPU, which match the field
        // initializers.
        currentSortType = savedState.getInt(KEY_SORT_TYPE, ProcessManagerActivityViewModel.SORT_BY_CPU);
    }

    @Override
    protected void initView() {
        // 初始化Adapter
        adapter = new ProcessManagerAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // 性能优化设置
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);

        // 添加滚动监听器 - 滚动时暂停更新，防止中断用户操作
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, such as dragging or settling, counts as scrolling.
                isRecyclerScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);

                // 滚动结束后，刷新待处理的列表更新
                if (!isRecyclerScrolling && hasPendingListUpdate) {
                    hasPendingListUpdate = false;
                    // Submits the current value of the filtered LiveData rather than a stored
                    // copy, so after several deferred updates only the newest list appears.
                    adapter.submitList(viewModel.getFilteredListLiveData().getValue());
                }
            }
        });

        // 初始化筛选和排序文本
        binding.tvFilterType.setText(getFilterTypeText(currentFilterType));
        binding.tvSortType.setText(getSortTypeText(currentSortType));

        // 设置RecyclerView点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProcessInfoBean processInfo = this.adapter.getItem(position);
            ProcessKillDialog dialog = ProcessKillDialog.newInstance(
                    processInfo.getAppName(),
                    processInfo.getPackageName(),
                    processInfo.getPid()
            );
            // 传入应用图标
            dialog.setAppIcon(processInfo.getIcon());
            dialog.show(getSupportFragmentManager());
        });

        // 设置Dialog结果监听器
        getSupportFragmentManager().setFragmentResultListener("ProcessKillDialog_kill", this, (requestKey, result) -> {
            int pid = result.getInt("pid", -1);
            String packageName = result.getString("packageName", "");
            if (pid > 0) {
                viewModel.killProcess(pid, packageName);
            }
        });

        // 观察杀进程结果
        viewModel.getKillResultLiveData().observe(this, success -> {
            // Null counts as failure. On success, the list reloads with the current filter and
            // sort so the killed process disappears.
            if (Boolean.TRUE.equals(success)) {
                // 重新加载进程列表以更新显示
                MethodUtils.showToast(getString(R.string.process_kill_success2));
                viewModel.loadProcesses(currentFilterType, currentSortType);
            } else {
                MethodUtils.showToast(getString(R.string.process_kill_fail));
            }
        });

        // 观察加载状态
        viewModel.getLoadingLiveData().observe(this, isLoading -> {
            // The progress bar and the list are shown in turn, never together; a null value counts
            // as not loading.
            binding.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(Boolean.TRUE.equals(isLoading) ? View.GONE : View.VISIBLE);
        });

        // 观察过滤后的列表
        viewModel.getFilteredListLiveData().observe(this, list -> {
            // 如果正在滚动，延迟更新以防止中断滚动
            if (isRecyclerScrolling) {
                // Only the flag is kept; the scroll listener later reads the list again from the
                // LiveData.
                hasPendingListUpdate = true;
                return;
            }
            adapter.submitList(list);
        });
    }

    @Override
    protected void initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListener(v -> finish());

        // 搜索按钮
        binding.ivSearch.setOnClickListener(v -> {
            // The search icon toggles the bar based on its current visibility.
            if (binding.clSearchBar.getVisibility() == View.VISIBLE) {
                hideSearchBar();
            } else {
                showSearchBar();
            }
        });

        // 关闭搜索栏按钮
        binding.ivCloseSearch.setOnClickListener(v -> hideSearchBar());

        // 搜索框文本变化监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the full current text as the keyword.
                viewModel.setKeyword(s.toString());
            }
        });

        // 筛选类型点击
        binding.tvFilterType.setOnClickListener(v -> showFilterTypeMenu(v));

        // 排序类型点击
        binding.tvSortType.setOnClickListener(v -> showSortTypeMenu(v));
    }

    @Override
    protected void initData() {
        // 首次加载进程列表
        viewModel.loadProcesses(currentFilterType, currentSortType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity可见时开始自动刷新
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Activity不可见时停止自动刷新
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable again on destroy leaves no queued callback that would touch
        // viewModel after teardown.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * 显示搜索栏
     */
    private void showSearchBar() {
        binding.clSearchBar.setVisibility(View.VISIBLE);
        binding.etSearch.requestFocus();
    }

    /**
     * 隐藏搜索栏
     */
    private void hideSearchBar() {
        binding.clSearchBar.setVisibility(View.GONE);
        // Clearing the text fires the TextWatcher, which resets the view model's keyword to an
        // empty string.
        binding.etSearch.setText("");
    }

    /**
     * 显示筛选类型菜单
     */
    private void showFilterTypeMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        // The item IDs are the filter constants themselves, so getItemId in the listener returns
        // the filter type directly. The order arguments 0 to 3 fix the menu order.
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.FILTER_USER, 0, R.string.process_manager_filter_user);
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.FILTER_SYSTEM, 1, R.string.process_manager_filter_system);
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.FILTER_ALL, 2, R.string.process_manager_filter_all);
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.FILTER_ALL_PROCESSES, 3, R.string.process_manager_filter_all_processes);

        popupMenu.setOnMenuItemClickListener(item -> {
            currentFilterType = item.getItemId();
            // The choice is saved before the reload, so initArgs can restore it later, and the
            // label is taken from the menu item's title.
            savedState.putInt(KEY_FILTER_TYPE, currentFilterType);
            binding.tvFilterType.setText(item.getTitle());
            viewModel.loadProcesses(currentFilterType, currentSortType);
            return true;
        });

        popupMenu.show();
    }

    /**
     * 显示排序类型菜单
     */
    private void showSortTypeMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        // Same scheme as the filter menu: each item ID is a sort constant and becomes
        // currentSortType as it stands.
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.SORT_BY_CPU, 0, R.string.process_manager_sort_cpu);
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.SORT_BY_MEMORY, 1, R.string.process_manager_sort_memory);
        popupMenu.getMenu().add(0, ProcessManagerActivityViewModel.SORT_BY_PID, 2, R.string.process_manager_sort_pid);

        popupMenu.setOnMenuItemClickListener(item -> {
            currentSortType = item.getItemId();
            savedState.putInt(KEY_SORT_TYPE, currentSortType);
            binding.tvSortType.setText(item.getTitle());
            viewModel.loadProcesses(currentFilterType, currentSortType);
            return true;
        });

        popupMenu.show();
    }

    /**
     * 获取筛选类型文本资源ID
     */
    private int getFilterTypeText(int filterType) {
        // Maps a filter type to its label. An unknown value shows the user label, while
        // currentFilterType keeps the unknown value.
        switch (filterType) {
            case ProcessManagerActivityViewModel.FILTER_USER:
                return R.string.process_manager_filter_user;
            case ProcessManagerActivityViewModel.FILTER_SYSTEM:
                return R.string.process_manager_filter_system;
            case ProcessManagerActivityViewModel.FILTER_ALL:
                return R.string.process_manager_filter_all;
            case ProcessManagerActivityViewModel.FILTER_ALL_PROCESSES:
                return R.string.process_manager_filter_all_processes;
            default:
                return R.string.process_manager_filter_user;
        }
    }

    /**
     * 获取排序类型文本资源ID
     */
    private int getSortTypeText(int sortType) {
        // Maps a sort type to its label. An unknown value falls back to the CPU label, but
        // currentSortType is left unchanged.
        switch (sortType) {
            case ProcessManagerActivityViewModel.SORT_BY_CPU:
                return R.string.process_manager_sort_cpu;
            case ProcessManagerActivityViewModel.SORT_BY_MEMORY:
                return R.string.process_manager_sort_memory;
            case ProcessManagerActivityViewModel.SORT_BY_PID:
                return R.string.process_manager_sort_pid;
            default:
                return R.string.process_manager_sort_cpu;
        }
    }
}
