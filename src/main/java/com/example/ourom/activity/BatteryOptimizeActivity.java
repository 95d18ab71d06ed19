/*
 * Lists apps with their battery-optimization state and lets a rooted device switch an app's state.
 * The view model loads user or system apps into `allApps`. Each tab, status or search change
 * re-runs `viewModel.filterApps` over that list and submits a copy to the adapter. Per-app info
 * updates are collected in a set. They are flushed by at most one posted runnable, only while the
 * list is not scrolling, and redraw only visible rows. Toggle results update the bean, then redraw
 * its row or remove it if it no longer matches the filter.
 */
package com.example.ourom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.BatteryOptimizeAdapter;
import com.example.ourom.bean.BatteryOptimizeAppBean;
import com.example.ourom.databinding.ActivityBatteryOptimizeBinding;
import com.example.ourom.viewmodel.BatteryOptimizeActivityViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BatteryOptimizeActivity extends BaseActivity<ActivityBatteryOptimizeBinding, BatteryOptimizeActivityViewModel> {
    /**
     * Status codes passed to `viewModel.filterApps` together with the search text.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_UNOPTIMIZED = 1;
    private static final int FILTER_OPTIMIZED = 2;
    /**
     * Unfiltered copy of the latest loaded list. Every filtered view is derived from it.
     */
    private final List<BatteryOptimizeAppBean> allApps = new ArrayList<>();
    /**
     * Package names whose info changed but whose rows are not yet redrawn. The set merges repeated
     * reports.
     */
    private final Set<String> pendingInfoUpdatePackages = new HashSet<>();
    private BatteryOptimizeAdapter adapter;
    private boolean isUserTab = true;
    private int statusFilter = FILTER_ALL;
    /**
     * True while the list is dragged or settling. Flushes wait until it returns to idle.
     */
    private boolean recyclerScrolling;
    /**
     * Makes sure only one flush runnable is queued at a time.
     */
    private boolean pendingInfoFlushPosted;

    @Override
    protected void initArgs(Intent args, Bundle savedInstanceState) {
    }

    @Override
    protected ActivityBatteryOptimizeBinding getBinding() {
        return ActivityBatteryOptimizeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatteryOptimizeActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(BatteryOptimizeActivityViewModel.class);
    }

    @Override
    protected void initView() {
        adapter = new BatteryOptimizeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, row notifications redraw without change animations.
        binding.recyclerView.setItemAnimator(null);

        viewModel.getLoadingLiveData().observe(this, loading -> {
            // A null loading value counts as not loading, so the list stays visible.
            binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(Boolean.TRUE.equals(loading) ? View.GONE : View.VISIBLE);
        });
        viewModel.getAppListLiveData().observe(this, apps -> {
            // Replaced wholesale; a null list leaves `allApps` empty before filtering.
            allApps.clear();
            if (apps != null) {
                allApps.addAll(apps);
            }
            applyFilter();
        });
        viewModel.getAppInfoUpdatedLiveData().observe(this, packageNames -> {
            if (packageNames == null || packageNames.isEmpty()) {
                return;
            }
            // Adds to the pending set and asks for a flush. Repeated names within one batch are
            // merged.
            pendingInfoUpdatePackages.addAll(packageNames);
            requestFlushPendingInfoUpdates();
        });
        viewModel.getActionResultLiveData().observe(this, actionResult -> {
            if (actionResult == null) {
                return;
            }
            if (actionResult.isSuccess()) {
                if (actionResult.getApp() != null) {
                    // The bean is changed only on success, so the filter check below sees the new
                    // state.
                    actionResult.getApp().setOptimized(actionResult.isTargetOptimized());
                }
                MethodUtils.showSnackbar(getString(R.string.battery_optimize_action_success));
                refreshChangedApp(actionResult.getApp());
            } else {
                MethodUtils.showSnackbar(getString(R.string.show65));
                // On failure the row is redrawn from the unchanged bean.
                adapter.notifyAppChanged(actionResult.getApp());
            }
        });

        selectAppTab(true);
        selectStatusFilter(FILTER_ALL);
    }

    @Override
    protected void initData() {
        // false loads user apps, which matches the user tab selected in `initView`.
        viewModel.loadApps(false);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivHelp.setOnClickListener(v -> TipDialog.newInstance(getString(R.string.battery_optimize_help), getString(R.string.battery_optimize_help_content), Gravity.START).show(getSupportFragmentManager()));
        binding.ivSetting.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                MethodUtils.showSnackbar(getResources().getString(R.string.show95));
            }
        });

        binding.tvFilterAll.setOnClickListener(v -> selectStatusFilter(FILTER_ALL));
        binding.tvFilterUnoptimized.setOnClickListener(v -> selectStatusFilter(FILTER_UNOPTIMIZED));
        binding.tvFilterOptimized.setOnClickListener(v -> selectStatusFilter(FILTER_OPTIMIZED));
        binding.llTabUser.setOnClickListener(v -> {
            // Clicking the tab that is already selected does not reload.
            if (!isUserTab) {
                selectAppTab(true);
                viewModel.loadApps(false);
            }
        });
        binding.llTabSystem.setOnClickListener(v -> {
            if (isUserTab) {
                selectAppTab(false);
                viewModel.loadApps(true);
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters `allApps` with the current status filter.
                applyFilter();
            }
        });
        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            // Switching state needs root. Without it only the disclaimer is shown.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            hideKeyboard();
            BatteryOptimizeAppBean app = adapter.getItem(position);
            // Asks for the opposite state. The bean changes only when the action result arrives.
            viewModel.setOptimized(app, !app.isOptimized());
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state counts as scrolling. Returning to idle flushes updates queued
                // during the scroll.
                recyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!recyclerScrolling) {
                    requestFlushPendingInfoUpdates();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping the queue and flags here leaves a late runnable nothing to flush.
        pendingInfoUpdatePackages.clear();
        pendingInfoFlushPosted = false;
        recyclerScrolling = false;
        super.onDestroy();
    }

    private void selectAppTab(boolean userTab) {
        isUserTab = userTab;
        int selected = getResources().getColor(com.base.common.R.color.base_common_C_2ECC9A, getTheme());
        int normal = getResources().getColor(com.base.common.R.color.base_common_gray, getTheme());
        binding.ivTabUser.setColorFilter(userTab ? selected : normal);
        binding.tvTabUser.setTextColor(userTab ? selected : normal);
        binding.ivTabSystem.setColorFilter(userTab ? normal : selected);
        binding.tvTabSystem.setTextColor(userTab ? normal : selected);
        // Clears the search so the new tab's list is not filtered by an old keyword.
        binding.etSearch.setText("");
    }

    private void selectStatusFilter(int filter) {
        statusFilter = filter;
        updateFilterStyle(binding.tvFilterAll, filter == FILTER_ALL);
        updateFilterStyle(binding.tvFilterUnoptimized, filter == FILTER_UNOPTIMIZED);
        updateFilterStyle(binding.tvFilterOptimized, filter == FILTER_OPTIMIZED);
        applyFilter();
    }

    private void updateFilterStyle(TextView textView, boolean selected) {
        textView.setSelected(selected);
        textView.setTextColor(getResources().getColor(selected ? com.base.common.R.color.base_common_white : com.base.common.R.color.base_common_black_night, getTheme()));
    }

    private void applyFilter() {
        // Returns early until the adapter and view model exist, since the text watcher or filter
        // selection can call this early.
        if (adapter == null || viewModel == null) {
            return;
        }
        List<BatteryOptimizeAppBean> filteredApps = viewModel.filterApps(allApps, binding.etSearch.getText().toString(), statusFilter);
        // The adapter gets its own copy rather than the list returned by the view model.
        adapter.submitList(new ArrayList<>(filteredApps));
    }

    private void requestFlushPendingInfoUpdates() {
        // Once finishing, pending updates are discarded rather than posted.
        if (isFinishing() || isDestroyed()) {
            pendingInfoUpdatePackages.clear();
            pendingInfoFlushPosted = false;
            return;
        }
        // While scrolling, names just pile up until the idle callback asks again. An already
        // posted runnable will see names added later.
        if (recyclerScrolling || pendingInfoFlushPosted) {
            return;
        }
        pendingInfoFlushPosted = true;
        binding.recyclerView.post(() -> {
            // The flag is reset first so updates arriving after this run can post a new flush.
            pendingInfoFlushPosted = false;
            if (isFinishing() || isDestroyed()) {
                pendingInfoUpdatePackages.clear();
                return;
            }
            // Checks scrolling again, since a scroll may have started between posting and running.
            if (!recyclerScrolling && !pendingInfoUpdatePackages.isEmpty()) {
                flushPendingInfoUpdates();
            }
        });
    }

    private void flushPendingInfoUpdates() {
        if (isFinishing() || isDestroyed() || adapter == null || viewModel == null) {
            pendingInfoUpdatePackages.clear();
            return;
        }
        // With a search keyword, the whole list is re-filtered instead of redrawing single rows,
        // and the queue is dropped.
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            pendingInfoUpdatePackages.clear();
            applyFilter();
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // Without a `LinearLayoutManager` the visible range is unknown, so every row is redrawn.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            pendingInfoUpdatePackages.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // Nothing is visible, shown by a negative first position or an inverted range, so the
        // queue is just dropped.
        if (firstVisible < 0 || lastVisible < firstVisible) {
            pendingInfoUpdatePackages.clear();
            return;
        }
        List<BatteryOptimizeAppBean> currentItems = adapter.getItems();
        // Also bounded by the list size. For example, visible positions 3 to 10 with 8 items stop
        // at index 7.
        for (int i = firstVisible; i <= lastVisible && i < currentItems.size(); i++) {
            BatteryOptimizeAppBean app = currentItems.get(i);
            if (app != null && pendingInfoUpdatePackages.contains(app.getPackageName())) {
                adapter.notifyAppInfoChanged(app);
            }
        }
        // Clears every name, including ones whose rows were off screen.
        pendingInfoUpdatePackages.clear();
    }

    private void refreshChangedApp(BatteryOptimizeAppBean changedApp) {
        if (changedApp == null) {
            return;
        }
        // For example, under `FILTER_UNOPTIMIZED`, an app switched to optimized no longer matches
        // and is removed instead of redrawn.
        if (isAppMatchedCurrentFilter(changedApp)) {
            adapter.notifyAppChanged(changedApp);
            return;
        }
        adapter.removeApp(changedApp);
    }

    private boolean isAppMatchedCurrentFilter(BatteryOptimizeAppBean app) {
        // Runs the same `filterApps` rule on a one-item list, with the current keyword and status,
        // so list and row use one test.
        List<BatteryOptimizeAppBean> appList = Collections.singletonList(app);
        String keyword = binding.etSearch.getText().toString();
        List<BatteryOptimizeAppBean> filtered = viewModel.filterApps(appList, keyword, statusFilter);
        return !filtered.isEmpty();
    }

    private void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard with no extra conditions.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
