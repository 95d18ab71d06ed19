/*
 * Shows the installed apps of one kind, system or user, as a selectable list; a boolean argument
 * picks the kind. The view model loads the apps and publishes three streams: the loading state,
 * the full list, and sets of package names whose details changed. The fragment keeps the full list
 * in allApps and hands the adapter only filtered copies built from currentKeyword. Detail changes
 * are gathered in pendingInfoUpdatePackages and flushed by a single posted runnable while the list
 * is idle, and only visible rows are refreshed. A parent screen drives searching, selection,
 * removal and disable-state refresh through the public methods.
 */
package com.example.ourom.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseFragment;
import com.example.ourom.adapter.AppListAdapter;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.FragmentAppListBinding;
import com.example.ourom.viewmodel.AppListFragmentViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppListFragment extends BaseFragment<FragmentAppListBinding, AppListFragmentViewModel> {

    /**
     * Bundle key written by newInstance and read back in initArgs, where a missing value defaults
     * to false (user apps).
     */
    private static final String ARG_IS_SYSTEM = "arg_is_system";
    private boolean isSystemApp;
    private AppListAdapter adapter;
    /**
     * Unfiltered list from the last view model emission; it is replaced on every emission and
     * trimmed in place by removeApps.
     */
    private List<AppInfoBean> allApps = new ArrayList<>(); // 原始完整列表

    /**
     * The flag travels in the arguments Bundle, so a fragment the framework recreates gets the
     * same kind of list again.
     */
    public static AppListFragment newInstance(boolean isSystem) {
        AppListFragment fragment = new AppListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SYSTEM, isSystem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentAppListBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAppListBinding.inflate(inflater, container, false);
    }

    @Override
    protected com.example.ourom.viewmodel.AppListFragmentViewModel initViewModel() {
        return new ViewModelProvider(this)
                .get(AppListFragmentViewModel.class);
    }

    @Override
    protected void initArgs(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        isSystemApp = arguments.getBoolean(ARG_IS_SYSTEM, false);
    }

    @Override
    protected void initView() {
        adapter = new AppListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // 禁用 item 刷新动画
        binding.recyclerView.setItemAnimator(null);

        // ===== loading 状态观察 =====
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            // Progress bar and list are shown one at a time; a null value counts as not loading.
            binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(Boolean.TRUE.equals(loading) ? View.GONE : View.VISIBLE);
        });

        // ===== 列表数据观察 =====
        viewModel.getAppListLiveData().observe(getViewLifecycleOwner(), apps -> {
            // A null emission becomes an empty list, and the current keyword is applied again so
            // an active search still holds after a reload.
            allApps = apps != null ? apps : new ArrayList<>();
            adapter.submitList(new ArrayList<>(viewModel.filterApps(allApps, currentKeyword)));
            // 通知父页面：用户 App 列表已加载完成
            if (!isSystemApp) {
                // Only the user-app instance posts this signal, and it does so on every list
                // emission, including those caused by refreshAppList; the empty Bundle means only
                // the key matters.
                getParentFragmentManager().setFragmentResult(
                        "fragment_result_request_user_apps_loaded",
                        new Bundle());
            }
        });

        // ===== 详细信息按包名增量更新 =====
        viewModel.getAppInfoUpdatedLiveData().observe(getViewLifecycleOwner(), packages -> {
            // Changed package names are added to a set, so repeats collapse; they are refreshed
            // later by the flush, not here.
            if (packages == null || packages.isEmpty()) return;
            pendingInfoUpdatePackages.addAll(packages);
            requestFlushPendingInfoUpdates();
        });
    }

    @Override
    protected void initData() {
        // The result arrives later through the list observer registered in initView.
        viewModel.loadApps(isSystemApp);
    }

    @Override
    protected void initListener() {
        // The listener's first parameter shadows the adapter field, which is why the toggle below
        // is called through this.adapter; the soft keyboard is hidden before the row is toggled.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 关闭键盘
            InputMethodManager imm = (InputMethodManager)
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = requireActivity().getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }

            this.adapter.toggleSelect(position);
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; only a return to idle asks for
                // the updates that were held back.
                recyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!recyclerScrolling) {
                    requestFlushPendingInfoUpdates();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Resets the batching state so a new view starts with no stale packages; a posted flag
        // left at true would block every later flush.
        pendingInfoUpdatePackages.clear();
        pendingInfoFlushPosted = false;
        recyclerScrolling = false;
        super.onDestroyView();
    }

    // ===== 过滤功能 =====
    private String currentKeyword = "";

    /**
     * Before the view model exists the call is ignored, and the keyword is not kept either.
     */
    public void filterByKeyword(String keyword) {
        if (viewModel == null) return;
        currentKeyword = keyword;          // ← 记住
        List<AppInfoBean> filtered = viewModel.filterApps(allApps, keyword);
        adapter.submitList(new ArrayList<>(filtered));
    }

    /**
     * True while the list is dragging or settling; flushes wait until it turns false.
     */
    private boolean recyclerScrolling = false;
    /**
     * Package names whose rows still need rebinding, gathered across update events.
     */
    private final Set<String> pendingInfoUpdatePackages = new HashSet<>();
    /**
     * True from posting a flush until that runnable runs, so at most one flush runnable is queued
     * at a time.
     */
    private boolean pendingInfoFlushPosted = false;

    /**
     * Posting to the RecyclerView queue merges bursts: three update events before the runnable
     * runs cause one post and one flush over their combined packages. The runnable clears the flag
     * first so later requests can post again. It then checks the view and scrolling again, because
     * either may change before it runs; a scroll that has started leaves the packages pending
     * until the idle callback asks again.
     */
    private void requestFlushPendingInfoUpdates() {
        if (binding == null || getView() == null) {
            pendingInfoUpdatePackages.clear();
            pendingInfoFlushPosted = false;
            return;
        }
        if (recyclerScrolling || pendingInfoFlushPosted) return;
        pendingInfoFlushPosted = true;
        binding.recyclerView.post(() -> {
            pendingInfoFlushPosted = false;
            if (binding == null || getView() == null) {
                pendingInfoUpdatePackages.clear();
                return;
            }
            if (recyclerScrolling || pendingInfoUpdatePackages.isEmpty()) return;
            flushPendingInfoUpdates();
        });
    }

    /**
     * Rebinds only the rows whose packages are pending, then empties the pending set.
     */
    private void flushPendingInfoUpdates() {
        if (binding == null || getView() == null || adapter == null || viewModel == null) {
            pendingInfoUpdatePackages.clear();
            return;
        }
        // With a keyword active, the whole filtered list is rebuilt from allApps instead of
        // notifying single rows.
        if (!TextUtils.isEmpty(currentKeyword)) {
            pendingInfoUpdatePackages.clear();
            adapter.submitList(new ArrayList<>(viewModel.filterApps(allApps, currentKeyword)));
            return;
        }

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // Without a LinearLayoutManager the visible range cannot be read, so every row is
        // refreshed instead.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            pendingInfoUpdatePackages.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();
        // A first position below zero means no row is visible, as with an empty list; the pending
        // names are then dropped.
        if (first < 0 || last < first) {
            pendingInfoUpdatePackages.clear();
            return;
        }
        List<AppInfoBean> current = adapter.getItems();
        // The size check keeps the loop inside the adapter's list. For example, with rows 0 to 9
        // visible and pending {a, b}, where a is at row 3 and b at row 12, only row 3 is notified
        // and b is dropped; it is bound fresh when scrolled into view.
        for (int i = first; i <= last && i < current.size(); i++) {
            AppInfoBean bean = current.get(i);
            if (bean != null && pendingInfoUpdatePackages.contains(bean.getPackageName())) {
                adapter.notifyItemChanged(i);
            }
        }
        pendingInfoUpdatePackages.clear();
    }

    /**
     * Does nothing before initView has created the adapter.
     */
    public void selectAll(boolean select) {
        if (adapter != null) {
            adapter.selectAll(select);
        }
    }

    /**
     * Before the adapter exists the result is an empty list.
     */
    public List<AppInfoBean> getSelectedApps() {
        return adapter != null ? adapter.getSelectedApps() : new ArrayList<>();
    }

    /**
     * Returns a copy, so callers cannot change allApps.
     */
    public List<AppInfoBean> getAllApps() {
        return new ArrayList<>(allApps);
    }

    /**
     * The new list comes through the list observer, which replaces allApps and applies the current
     * keyword again.
     */
    public void refreshAppList() {
        if (viewModel != null) {
            viewModel.loadApps(isSystemApp);
        }
    }

    /**
     * Matches by package name, so the given beans need not be the same objects as those in the
     * list; the filtered list is then submitted again.
     */
    public void removeApps(List<AppInfoBean> apps) {
        if (adapter == null) return;

        for (AppInfoBean app : apps) {
            allApps.removeIf(a -> a.getPackageName().equals(app.getPackageName()));
        }
        adapter.submitList(new ArrayList<>(viewModel.filterApps(allApps, currentKeyword)));
    }

    /**
     * Reads the live enabled state from PackageManager rather than trusting the given beans, and
     * sets disableFlg to its inverse. Only the first matching row of the displayed, possibly
     * filtered, list is changed in place and notified.
     */
    public void updateAppsDisableFlg(List<AppInfoBean> apps) {
        if (adapter != null) {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            List<AppInfoBean> currentList = adapter.getItems();
            for (AppInfoBean app : apps) {
                try {
                    String packageName = app.getPackageName();
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    boolean newDisableFlg = !info.enabled;

                    for (int i = 0; i < currentList.size(); i++) {
                        if (currentList.get(i).getPackageName().equals(app.getPackageName())) {
                            currentList.get(i).setDisableFlg(newDisableFlg);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is no longer installed throws NameNotFoundException and is
                    // skipped.
                    continue;
                }
            }
        }
    }

}
