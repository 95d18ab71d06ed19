/*
 * Lists the APK files in a chosen directory, lets the user select some of them, and after a
 * confirmation dialog passes the selected paths to a background install service. The view model
 * supplies the list, the current path, a loading flag and per-path info updates through LiveData,
 * and the activity observes all of them in initView. Info updates are gathered in a set and
 * flushed through a single posted runnable, but only while the list is not scrolling, and only
 * visible rows are notified. The service reports its result back as a sticky EventBus event.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.BatchApkInstallAdapter;
import com.example.ourom.bean.ApkFileBean;
import com.example.ourom.databinding.ActivityBatchApkInstallBinding;
import com.example.ourom.eventbusbean.BatchApkInstallFinishBean;
import com.example.ourom.service.BatchApkInstallService;
import com.example.ourom.viewmodel.BatchApkInstallActivityViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量安装页面
 * 核心逻辑：
 * 1. 通过 ViewModel 加载 APK
 * 2. 用 ActivityResultContracts 替代 startActivityForResult（弃用方法）
 * 3. 信息更新事件合并批量刷新，只刷新可见区域
 */
public class BatchApkInstallActivity extends BaseActivity<ActivityBatchApkInstallBinding, BatchApkInstallActivityViewModel> {

    /**
     * The same key is written both to savedState and to MMKV, so initData can restore the last
     * directory from either source.
     */
    private static final String KEY_CURRENT_PATH = "BatchApkInstallActivity_currentPath";
    private static final String KEY_PENDING_PATHS = "BatchApkInstallActivity_pendingPaths";
    private static final String KEY_PENDING_NAMES = "BatchApkInstallActivity_pendingNames";
    /**
     * This position code is passed to ConfirmDialog and comes back in the result bundle as
     * "position". The result listener starts installing only when the returned value matches it.
     */
    private static final int CONFIRM_POS_INSTALL_SELECTED = 801;

    private BatchApkInstallAdapter adapter;
    /**
     * True whenever the list is not idle, whether the user is dragging it or it is settling. While
     * it is true, info flushes are held back.
     */
    private boolean recyclerScrolling;

    /** APK pending optimization -> label and icon update, use Set for deduplication */
    private final Set<String> pendingInfoUpdatePaths = new HashSet<>();
    /**
     * Keeps at most one flush runnable pending at a time, so a burst of update emissions shares a
     * single post.
     */
    private boolean pendingInfoFlushPosted;

    /** 在确认弹框时需要保存的待安装列表 */
    private ArrayList<ApkFileBean> pendingInstallApks;

    /** 用 ActivityResultContracts 选目录，替代已弃用的 startActivityForResult */
    private ActivityResultLauncher<Uri> pickDirLauncher;

    @Override
    protected ActivityBatchApkInstallBinding getBinding() {
        return ActivityBatchApkInstallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatchApkInstallActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(BatchApkInstallActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
        // 注册目录选择结果回调（必须在 onCreate 阶段注册，即 initArgs 中）
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // The picker returns null when the user backs out, and in that case the
                    // current directory stays as it was.
                    if (uri == null) return;
                    // 持久化 URI 读取权限
                    getContentResolver().takePersistableUriPermission(
                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // If the tree URI cannot be turned into a file path, nothing is loaded and the
                    // shown path does not change.
                    String path = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.loadApks(BatchApkInstallActivity.this, path);
                    }
                });
    }

    @Override
    protected void initView() {
        adapter = new BatchApkInstallAdapter();
        binding.rvApkList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvApkList.setAdapter(adapter);
        binding.rvApkList.setItemAnimator(null); // 禁用默认动画，避免滑动时图标晃动

        // 观察 APK 列表变化，刷新列表与空视图
        viewModel.getApkListLiveData().observe(this, apkList -> {
            adapter.submitList(apkList);
            // A null list counts as empty, so the empty text is shown and the RecyclerView is
            // hidden.
            boolean empty = apkList == null || apkList.isEmpty();
            binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvApkList.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The select-all checkbox is recomputed every time a new list arrives, because the
            // selection state may differ from one list to the next.
            updateSelectAllState(apkList);
        });

        // 观察 APK 信息更新事件，停止滚动后 flush 应用名与图标
        viewModel.getApkInfoUpdatedLiveData().observe(this, paths -> {
            if (paths == null || paths.isEmpty()) return;
            // Being a set, it collapses repeats. Three emissions for the same path before a flush
            // still lead to at most one notifyItemChanged for that row.
            pendingInfoUpdatePaths.addAll(paths);
            requestFlushPendingInfoUpdates();
        });

        // 观察路径变化，更新顶部路径文本并保存
        viewModel.getCurrentPathLiveData().observe(this, path -> {
            binding.tvPath.setText(path);
            // 保存到 SavedState，compatible with Activity recreation, and persisted to MMKV
            if (!TextUtils.isEmpty(path)) {
                savedState.putString(KEY_CURRENT_PATH, path);
                MMKVStorageUtils.put(KEY_CURRENT_PATH, path);
            }
        });

        // LoadingStatus
        viewModel.getLoadingLiveData().observe(this, loading -> {
            // Boolean.TRUE.equals treats a null value as not loading instead of throwing.
            if (Boolean.TRUE.equals(loading)) {
                // During loading, keep empty view visible, but update text to loading prompt
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.tvEmpty.setText(getString(R.string.batch_apk_install_loading));
            } else {
                // When loading ends, only the text is reset here. Whether the empty view stays
                // visible is decided by the list observer.
                binding.tvEmpty.setText(getString(R.string.batch_apk_install_empty));
            }
        });
    }

    @Override
    protected void initData() {
        // 优先从 SavedState/MMKV 恢复上次路径，若最近一次配置/重建便于无缝继续
        String lastPath = savedState.getString(KEY_CURRENT_PATH);
        if (TextUtils.isEmpty(lastPath)) {
            // Fallback order: saved instance state first, then the value persisted in MMKV, then
            // the external storage root.
            lastPath = MMKVStorageUtils.getString(KEY_CURRENT_PATH);
        }
        if (TextUtils.isEmpty(lastPath)) {
            lastPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // If the same directory has already been loaded, return directly to avoid repeated loading.
        if (viewModel.hasLoadedApks(lastPath)) {
            return;
        }
        // Load the APKs through the ViewModel.
        viewModel.loadApks(this, lastPath);
    }

    @Override
    protected void initListener() {
        // 返回键
        binding.ivBack.setOnClickListener(v -> finish());

        // 重新选择目录（用 ActivityResultContracts 替代 startActivityForResult）
        binding.tvPickPath.setOnClickListener(v -> pickDirLauncher.launch(null));

        // Selection status change callback
        adapter.setOnSelectionChangedListener(() -> updateSelectAllState(viewModel.getApkListLiveData().getValue()));

        // 滚动停止后刷新挂起的信息更新
        binding.rvApkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both the dragging and settling states count as scrolling. A return to idle
                // retries any updates that were deferred during the scroll.
                recyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (!recyclerScrolling) {
                    requestFlushPendingInfoUpdates();
                }
            }
        });

        // 全选
        binding.clSelectAll.setOnClickListener(v -> {
            List<ApkFileBean> current = viewModel.getApkListLiveData().getValue();
            if (current == null || current.isEmpty()) return;
            boolean allSelected = isAllSelectableSelected(current);
            // This toggles the selection. For example, with 3 selectable items and 2 selected,
            // allSelected is false, so all 3 become selected; a second tap then clears all of
            // them.
            boolean select = !allSelected;
            for (ApkFileBean item : current) {
                // The app's own APK is always forced to unselected here, so select-all never adds
                // it.
                if (BatchApkInstallAdapter.isSelfApk(this, item)) {
                    item.setSelected(false);
                    continue;
                }
                item.setSelected(select);
            }
            //Manual selection of all is an explicit operation and can be refreshed directly without throttling.
            adapter.notifyDataSetChanged();
            updateSelectAllState(current);
        });

        // Install selected items -> Show secondary confirmation
        binding.tvInstallSelected.setOnClickListener(v -> confirmInstallSelectedApks());

        // Secondary confirmation dialog results
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, bundle) -> {
            // A cancel drops the pending list and the saved paths, so a later confirm result
            // cannot install them.
            boolean confirmed = bundle.getBoolean("confirmed");
            if (!confirmed) {
                pendingInstallApks = null;
                savedState.remove(KEY_PENDING_PATHS);
                return;
            }
            int position = bundle.getInt("position", -1);
            // Secondary confirmation: Batch installation of selected items
            if (position == CONFIRM_POS_INSTALL_SELECTED) {
                startInstallService();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets the throttling state so that no stale paths or flags outlive the views they refer
        // to.
        pendingInfoUpdatePaths.clear();
        pendingInfoFlushPosted = false;
        recyclerScrolling = false;
        super.onDestroy();
    }

    /**
     * 确认安装选中的APK
     */
    private void confirmInstallSelectedApks() {
        List<ApkFileBean> apkList = viewModel.getApkListLiveData().getValue();
        if (apkList == null || apkList.isEmpty()) return;

        pendingInstallApks = new ArrayList<>();
        for (ApkFileBean item : apkList) {
            // The app's own APK is excluded even when it is marked selected.
            if (item.isSelected() && !BatchApkInstallAdapter.isSelfApk(this, item)) {
                pendingInstallApks.add(item);
            }
        }
        if (pendingInstallApks.isEmpty()) {
            MethodUtils.showToast(getString(R.string.batch_apk_install_none_selected));
            return;
        }
        // Root check
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        // The paths and names are kept in the saved state, so a confirm that arrives after the
        // activity is recreated still installs them.
        ArrayList<String> pathList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        for (ApkFileBean item : pendingInstallApks) {
            pathList.add(item.getAbsolutePath());
            nameList.add(item.getAppName());
        }
        savedState.putStringArrayList(KEY_PENDING_PATHS, pathList);
        savedState.putStringArrayList(KEY_PENDING_NAMES, nameList);
        ConfirmDialog.newInstance(
                getString(R.string.batch_apk_install_confirm_title),
                getString(R.string.batch_apk_install_confirm_content, pendingInstallApks.size()),
                CONFIRM_POS_INSTALL_SELECTED,
                Gravity.START
        ).show(getSupportFragmentManager());
    }

    /**
     * Start batch installation service
     */
    private void startInstallService() {
        ArrayList<String> pathList = savedState.getStringArrayList(KEY_PENDING_PATHS);
        ArrayList<String> nameList = savedState.getStringArrayList(KEY_PENDING_NAMES);
        // With no saved paths the method returns before any dialog is shown or the service is
        // started.
        if (pathList == null || pathList.isEmpty()) return;

        // Show progress dialog
        ProgressDialog progressDialog = ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.batch_apk_install_title),
                getString(R.string.batch_apk_install_progress_message),
                pathList.size(),
                false
        );
        // The dialog total is the number of paths, so its progress range matches the list handed
        // to the service.
        progressDialog.show(getSupportFragmentManager());

        // 启动安装服务
        BatchApkInstallService.start(this, pathList, nameList);
        // Clearing the pending state after the service starts means a stray second confirm result
        // finds no paths and does nothing.
        pendingInstallApks = null;
        savedState.remove(KEY_PENDING_PATHS);
    }

    /**
     * Requests updates on delayed flush pending information,
     * ensuring that application names and icons are only updated when the user is stationary.
     * <p>
     * Flush logic:
     * 1. Not scrolling and Activity still alive (not finished/destroyed) -> post the flush
     * 2. Scrolling -> Safely skip, retrying when the scroll state becomes idle
     * </p>
     */
    private void requestFlushPendingInfoUpdates() {
        // Once the activity is going away there is nothing to refresh, so the queued paths and the
        // posted flag are dropped.
        if (isFinishing() || isDestroyed()) {
            pendingInfoUpdatePaths.clear();
            pendingInfoFlushPosted = false;
            return;
        }
        // A scroll in progress or a flush already posted returns early. The queued paths stay in
        // the set for the next attempt.
        if (recyclerScrolling || pendingInfoFlushPosted) return;
        pendingInfoFlushPosted = true;
        // 通过 RecyclerView.post 合并多次更新
        binding.rvApkList.post(() -> {
            // The flag is reset before any check, so updates that arrive after this runnable
            // starts can post a new flush.
            pendingInfoFlushPosted = false;
            if (isFinishing() || isDestroyed()) {
                pendingInfoUpdatePaths.clear();
                return;
            }
            // Scrolling may have started between the post and this run. The paths are kept, and
            // the idle scroll callback will request again.
            if (recyclerScrolling || pendingInfoUpdatePaths.isEmpty()) return;
            flushPendingInfoUpdates();
        });
    }

    /**
     * Execute the update action that was delayed (only update the item corresponding to the visible area).
     */
    private void flushPendingInfoUpdates() {
        if (isFinishing() || isDestroyed() || adapter == null || viewModel == null) {
            pendingInfoUpdatePaths.clear();
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.rvApkList.getLayoutManager();
        // Without a LinearLayoutManager the visible range is unknown, so every row is refreshed
        // instead.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            pendingInfoUpdatePaths.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when no row is laid out, and in that case the
        // pending paths are discarded.
        if (first < 0 || last < first) {
            pendingInfoUpdatePaths.clear();
            return;
        }
        List<ApkFileBean> list = viewModel.getApkListLiveData().getValue();
        if (list == null || list.isEmpty()) {
            pendingInfoUpdatePaths.clear();
            return;
        }

        // The bound on list.size guards against layout positions that run past the current list.
        // For example, first=4, last=9 and size 7 checks only rows 4 to 6. Paths for rows off
        // screen are not notified and are cleared below.
        for (int i = first; i <= last && i < list.size(); i++) {
            ApkFileBean item = list.get(i);
            if (item == null) continue;
            if (pendingInfoUpdatePaths.contains(item.getAbsolutePath())) {
                adapter.notifyItemChanged(i);
            }
        }
        // 刷新后清理残余的路径标记
        pendingInfoUpdatePaths.clear();
    }

    /**
     * Returns true only if at least one item other than the app's own APK exists and every such
     * item is selected. A list holding only the own APK gives false.
     */
    private boolean isAllSelectableSelected(List<ApkFileBean> list) {
        if (list == null || list.isEmpty()) return false;
        boolean hasSelectable = false;
        for (ApkFileBean item : list) {
            if (BatchApkInstallAdapter.isSelfApk(this, item)) continue;
            hasSelectable = true;
            if (!item.isSelected()) return false;
        }
        return hasSelectable;
    }

    private void updateSelectAllState(List<ApkFileBean> list) {
        // Called both after a list update and after a manual selection change, so the checkbox
        // follows either source.
        binding.cbSelectAll.setChecked(isAllSelectableSelected(list));
    }

    /**
     * sticky 事件接收安装完成结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBatchApkInstallFinish(BatchApkInstallFinishBean event) {
        // Removing the sticky event stops it from being delivered again when a recreated activity
        // registers, which would otherwise show the result dialog twice.
        EventBus.getDefault().removeStickyEvent(BatchApkInstallFinishBean.class);
        showInstallFinishTipDialog(event);
    }

    /**
     * Installation results promptTipDialog
     * 左对齐展示
     */
    private void showInstallFinishTipDialog(BatchApkInstallFinishBean event) {
        // Sticky delivery can happen while the activity is finishing, and showing the dialog then
        // is skipped.
        if (isFinishing() || isDestroyed()) return;
        String message;
        if (event.isAllSuccess()) {
            message = getString(R.string.batch_apk_install_finish_success, event.getSuccessCount());
        } else {
            // The failed count is taken from the size of the failed-names list, so the count and
            // the bullet list below always agree.
            StringBuilder sb = new StringBuilder(getString(R.string.batch_apk_install_finish_part_failed, event.getSuccessCount(), event.getFailedAppNames().size()));
            sb.append("\n\n").append(getString(R.string.batch_apk_install_failed_tip));
            for (String name : event.getFailedAppNames()) {
                sb.append("\n• ").append(name);
            }
            // Trimming removes leading or trailing whitespace from the built message, such as a
            // trailing newline from the string resources.
            message = sb.toString().trim();
        }
        TipDialog.newInstance(
                getString(R.string.main_tip_title),
                message,
                Gravity.START
        ).show(getSupportFragmentManager());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
