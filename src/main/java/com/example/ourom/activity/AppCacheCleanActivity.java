/*
 * Lists installed apps for cache cleaning. The view model loads the app list, and each LiveData
 * emission is copied into allApps with every entry selected, then narrowed by the search text
 * before it reaches the adapter. Selection counts and the final package list are always read from
 * allApps, so selected apps that the current search hides still count. Starting a clean needs a
 * confirm dialog. Its answer arrives as the "ConfirmDialog_result" fragment result, which shows a
 * progress dialog and starts AppCacheCleanService with the selected package names.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.AppCacheCleanAdapter;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.ActivityAppCacheCleanBinding;
import com.example.ourom.service.AppCacheCleanService;
import com.example.ourom.viewmodel.AppCacheCleanActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 应用缓存清理页面：支持搜索、单选/多选、启动应用缓存清理任务。
 */
public class AppCacheCleanActivity extends BaseActivity<ActivityAppCacheCleanBinding, AppCacheCleanActivityViewModel> {

    private AppCacheCleanAdapter adapter;
    /**
     * Full unfiltered list from the view model. It is the source for filtering, counting and the
     * final package list, and each LiveData emission replaces it whole.
     */
    private List<AppInfoBean> allApps = new ArrayList<>();

    @Override
    protected ActivityAppCacheCleanBinding getBinding() {
        return ActivityAppCacheCleanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AppCacheCleanActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(AppCacheCleanActivityViewModel.class);
    }

    @Override
    protected void initView() {
        adapter = new AppCacheCleanAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The count the listener receives is ignored. The label is recomputed over allApps so that
        // selected apps hidden by the search are included.
        adapter.setOnSelectionChangedListener(selectedCount -> updateSelectedCount(countAllSelectedApps()));

        viewModel.getLoadingLiveData().observe(this, isLoading -> {
            // Boolean.TRUE.equals treats a null value as not loading, so the list shows and the
            // progress bar hides.
            binding.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
            binding.recyclerView.setVisibility(Boolean.TRUE.equals(isLoading) ? android.view.View.GONE : android.view.View.VISIBLE);
        });

        viewModel.getAppListLiveData().observe(this, list -> {
            // A null emission becomes an empty list. Every app starts selected, so by default a
            // clean covers all loaded apps.
            ArrayList<AppInfoBean> defaultAllSelected = list == null ? new ArrayList<>() : new ArrayList<>(list);
            for (AppInfoBean appInfoBean : defaultAllSelected) {
                appInfoBean.setSelected(true);
            }
            allApps = defaultAllSelected;
            // Re-applies the current search text so that a reload keeps the user's filter.
            filterApps(binding.etSearch.getText().toString());
            updateSelectedCount(countAllSelectedApps());
        });
    }

    @Override
    protected void initData() {
        viewModel.loadApps();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.clSelectAll.setOnClickListener(view -> {
            // If every visible row is selected, the click clears them all; otherwise it selects
            // all. On an empty list, 0 != 0 is false, so selectAll(false) is called.
            boolean selectAll = adapter.getSelectedCount() != adapter.getItems().size();
            adapter.selectAll(selectAll);
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> adapter.toggleSelect(position));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterApps(s.toString());
            }
        });
        binding.tvSearchNow.setOnClickListener(view -> {
            // The total comes from allApps, so apps hidden by the search count toward it. Zero
            // stops here before any dialog opens.
            int selectedCount = countAllSelectedApps();
            if (selectedCount == 0) {
                MethodUtils.showSnackbar(getString(R.string.app_cache_clean_select_tip));
                return;
            }
            ConfirmDialog.newInstance(
                            getString(R.string.app_cache_clean_confirm_title),
                            getString(R.string.app_cache_clean_confirm_content, countAllSelectedApps()),
                            1,
                            Gravity.START
                    )
                    .show(getSupportFragmentManager());
        });

        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            if (!result.getBoolean("confirmed")) {
                return;
            }
            // The selection is read again after confirmation. Entries with an empty package name
            // are dropped, so a selection made only of those also ends with the tip.
            ArrayList<String> targetPackageNames = getSelectedPackageNames();
            if (targetPackageNames.isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.app_cache_clean_select_tip));
                return;
            }
            // The progress total equals the number of package names sent to the service.
            ProgressDialog.newInstance(
                            getSupportFragmentManager(),
                            getString(R.string.app_cache_clean_progress_title),
                            getString(R.string.app_cache_clean_progress_prepare),
                            targetPackageNames.size(),
                            false
                    )
                    .show(getSupportFragmentManager());
            AppCacheCleanService.start(this, targetPackageNames);
        });
    }

    private void updateSelectedCount(int selectedCount) {
        int total = adapter.getItems().size();
        // The icon is ticked only when the visible list is non-empty and all of it is selected,
        // while the text shows the count over allApps. For example, with 3 visible rows all
        // selected and 5 selected in total, the icon is ticked and the text shows 5.
        binding.ivSelectAll.setImageResource(total > 0 && adapter.getSelectedCount() == total ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);
        binding.tvSelectedCount.setText(getString(R.string.app_cache_clean_selected_count, selectedCount));
    }

    private void filterApps(String text) {
        // Empty text restores the full list. Whitespace-only text trims to "", which every name
        // contains, so it also shows all apps.
        if (TextUtils.isEmpty(text)) {
            adapter.submitList(new ArrayList<>(allApps));
            updateSelectedCount(countAllSelectedApps());
            return;
        }
        // Matching is a case-insensitive substring test on app name or package name. For example,
        // " Cam " becomes "cam" and matches "Camera" or "com.x.camera".
        String keyword = text.trim().toLowerCase(Locale.ROOT);
        List<AppInfoBean> filteredList = new ArrayList<>();
        for (AppInfoBean appInfoBean : allApps) {
            if (appInfoBean.getAppName().toLowerCase(Locale.ROOT).contains(keyword)
                    || appInfoBean.getPackageName().toLowerCase(Locale.ROOT).contains(keyword)) {
                filteredList.add(appInfoBean);
            }
        }
        adapter.submitList(new ArrayList<>(filteredList));
        updateSelectedCount(countAllSelectedApps());
    }

    /**
     * Counts the selected flag across allApps whatever the current filter.
     */
    private int countAllSelectedApps() {
        int selectedCount = 0;
        for (AppInfoBean appInfoBean : allApps) {
            if (appInfoBean.isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * 获取全量列表中被勾选的应用包名（包含搜索过程中被隐藏但已勾选的应用）。
     */
    private ArrayList<String> getSelectedPackageNames() {
        ArrayList<String> packageNames = new ArrayList<>();
        for (AppInfoBean appInfoBean : allApps) {
            // Skipping empty package names means this list can be shorter than
            // countAllSelectedApps.
            if (appInfoBean.isSelected() && !TextUtils.isEmpty(appInfoBean.getPackageName())) {
                packageNames.add(appInfoBean.getPackageName());
            }
        }
        return packageNames;
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }
}
