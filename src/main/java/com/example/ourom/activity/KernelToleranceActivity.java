/*
 * Lets the user pick kernel partitions, including custom .img files, and an output directory, then
 * start or remove tolerance through KernelToleranceService. The ViewModel holds the partitions,
 * selection, output directory and a task-started flag. LiveData observers push these into the
 * list, the empty view, savedState and MMKV. Start and remove clicks pass the same guards, an
 * interstitial ad and a ConfirmDialog, whose result position routes to doStartTolerance or
 * doRemoveTolerance. Service progress returns over EventBus: ALL_DONE shows a summary, clears the
 * flag and dismisses the progress dialog, and back navigation is blocked while the flag is set.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.KernelPartitionAdapter;
import com.example.ourom.bean.KernelPartitionBean;
import com.example.ourom.databinding.ActivityKernelToleranceBinding;
import com.example.ourom.eventbusbean.KernelToleranceProgressBean;
import com.example.ourom.service.KernelToleranceService;
import com.example.ourom.viewmodel.KernelToleranceActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Kernel tolerance settings activity.
 * Manages partition selection, start/remove operations and output directory settings.
 */
public class KernelToleranceActivity extends BaseActivity<ActivityKernelToleranceBinding, KernelToleranceActivityViewModel> {

    /** MMKV key for persisting output directory path. */
    private static final String MMKV_OUTPUT_DIR = "KernelToleranceActivity_outputDirPath";
    /**
     * savedState key for the output directory; the MMKV key is the durable fallback when
     * savedState has none.
     */
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    /**
     * Records whether the running task is a removal, so ALL_DONE can pick the matching title.
     */
    private static final String KEY_TASK_IS_REMOVE = "task_is_remove";
    /**
     * Passed to ConfirmDialog and echoed back as "position" in its result bundle. The two values
     * must differ, because they are the only way the result listener tells start and remove apart.
     */
    private static final int POSITION_START = 1;
    private static final int POSITION_REMOVE = 2;

    private KernelPartitionAdapter adapter;

    /** SAF tree picker for output directory selection. */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /** SAF file picker for adding custom partition image files. */
    private ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    protected ActivityKernelToleranceBinding getBinding() {
        return ActivityKernelToleranceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected KernelToleranceActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(KernelToleranceActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle parameters) {
    }

    @Override
    protected void initView() {
        adapter = new KernelPartitionAdapter();
        binding.rvPartitions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPartitions.setAdapter(adapter);

        // Each emission replaces the adapter list and shows either the empty text or the list,
        // never both. It also re-applies the button state.
        viewModel.getPartitionsLiveData().observe(this, partitions -> {
            adapter.submitList(partitions);
            boolean empty = partitions == null || partitions.isEmpty();
            binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvPartitions.setVisibility(empty ? View.GONE : View.VISIBLE);
            refreshStartBtnState();
        });

        viewModel.getOutputDirLiveData().observe(this, path -> {
            binding.tvOutputDirPath.setText(path);
            // Only a non-empty path is persisted, so an empty emission never overwrites a
            // directory that was stored earlier.
            if (!TextUtils.isEmpty(path)) {
                savedState.putString(KEY_OUTPUT_DIR, path);
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, path);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.loadKernelPartitions();
        // Preloads the interstitial that the start and remove buttons show before their confirm
        // dialogs.
        ADUtils.loadInterstitialAD(this);

        // Restore output directory path from saved state, falling back to MMKV.
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            // The ViewModel value is checked first because a ViewModel obtained through
            // ViewModelProvider survives configuration changes. Only when it is empty are
            // savedState and then MMKV consulted.
            String saved = savedState.getString(KEY_OUTPUT_DIR);
            if (TextUtils.isEmpty(saved)) {
                saved = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(saved)) {
                viewModel.setOutputDir(saved);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKernelToleranceProgress(KernelToleranceProgressBean bean) {
        switch (bean.getType()) {
            case STATUS:
                // The failed partition is named by its path at taskIndex in the current selection.
                // If the selection is null or the index reaches past its end, the raw index is
                // used: index 3 with 2 selected shows "3".
                if (bean.getStatus() == KernelToleranceProgressBean.Status.FAILED) {
                    List<KernelPartitionBean> pts = viewModel.getSelectedPartitions();
                    String pn = (pts != null && bean.getTaskIndex() < pts.size())
                            ? pts.get(bean.getTaskIndex()).getPath()
                            : String.valueOf(bean.getTaskIndex());
                    MethodUtils.showSnackbar(getString(R.string.kernel_tolerance_service_failed, pn));
                }
                break;
            case ALL_DONE:
                String doneTitle = getString(savedState.getBoolean(KEY_TASK_IS_REMOVE, false)
                                ? R.string.kernel_tolerance_remove_service_done
                                : R.string.kernel_tolerance_service_done);
                // With a file path, the message wraps the title and that path; without one, the
                // message is just the title.
                String doneMsg = TextUtils.isEmpty(bean.getFilePath())
                        ? doneTitle
                        : getString(R.string.kernel_tolerance_service_done_with_file_path, doneTitle, bean.getFilePath());
                TipDialog.newInstance(
                        getString(R.string.main_tip_title), doneMsg,
                        Gravity.START).show(getSupportFragmentManager());
                // Clearing the flag before the refresh re-enables both buttons, and the sticky
                // dismiss closes the progress dialog.
                viewModel.resetTaskStarted();
                refreshStartBtnState();
                EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // A null uri means the picker was cancelled. Persistable read/write access is
                    // taken on the tree, and the directory is set only when it resolves to a
                    // non-empty absolute path.
                    if (uri != null) {
                        getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        String abs = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(abs)) viewModel.setOutputDir(abs);
                    }
                });
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A non-OK result or missing data means the picker was cancelled and is
                    // ignored silently.
                    if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
                    if (result.getData().getData() != null) {
                        android.net.Uri uri = result.getData().getData();
                        String path = MethodUtils.getDisplayName(this, uri);
                        // The display name must end in ".img", case-insensitively, before read
                        // access is persisted and the file is added. Any other name shows the
                        // invalid-file snackbar, and an empty resolved path is dropped without a
                        // message.
                        if (path != null && path.toLowerCase().endsWith(".img")) {
                            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String absPath = MethodUtils.uriToAbsolutePath(uri);
                            if (!TextUtils.isEmpty(absPath)) {
                                viewModel.addCustomFile(absPath);
                            }
                        } else {
                            MethodUtils.showSnackbar(getString(R.string.kernel_tolerance_invalid_file));
                        }
                    }
                });

        // Only confirmed results act, and the echoed position picks the action; any other position
        // does nothing.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (k, b) -> {
            if (b.getBoolean("confirmed")) {
                int pos = b.getInt("position");
                if (pos == POSITION_START) {
                    doStartTolerance();
                } else if (pos == POSITION_REMOVE) {
                    doRemoveTolerance();
                }
            }
        });

        binding.ivBack.setOnClickListener(v -> tryFinish());
        // Registered as enabled so that system back, like the toolbar arrow, always goes through
        // tryFinish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                tryFinish();
            }
        });

        // A null input opens the tree picker without a suggested starting location.
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));
        binding.clAddFile.setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(
                    android.content.Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
            // The wildcard type is narrowed by EXTRA_MIME_TYPES, but the ".img" name check in the
            // result callback is what actually accepts or rejects the file.
            intent.setType("*/*");
            intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES,
                    new String[]{"application/octet-stream"});
            pickImageLauncher.launch(intent);
        });
        binding.tvStart.setOnClickListener(v -> {
            // Guards run in this order: output directory, selection, root, then UFS. The first one
            // that fails shows its message and stops the click.
            if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
                MethodUtils.showToast(getString(R.string.img_pack_task_output_dir_empty));
                return;
            }
            if (viewModel.getSelectedPartitions().isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.kernel_tolerance_select_tip));
                return;
            }
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            // The confirm dialog appears only when the ad callback reports success; a false result
            // ends the click silently.
            ADUtils.showInterstitialAD(KernelToleranceActivity.this, isSuccess -> {
                if (isSuccess) {
                    ConfirmDialog.newInstance(
                            getString(R.string.kernel_tolerance_start_confirm_title),
                            getString(R.string.kernel_tolerance_start_confirm_content),
                            POSITION_START, Gravity.START)
                            .show(getSupportFragmentManager());
                }
            });
        });
        binding.tvRemove.setOnClickListener(v -> {
            // Same guards and ad gate as start; only the dialog texts and the POSITION_REMOVE
            // value differ.
            if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
                MethodUtils.showToast(getString(R.string.img_pack_task_output_dir_empty));
                return;
            }
            if (viewModel.getSelectedPartitions().isEmpty()) {
                MethodUtils.showSnackbar(getString(R.string.kernel_tolerance_select_tip));
                return;
            }
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }
            ADUtils.showInterstitialAD(KernelToleranceActivity.this, isSuccess -> {
                if (isSuccess) {
                    ConfirmDialog.newInstance(
                            getString(R.string.kernel_tolerance_remove_confirm_title),
                            getString(R.string.kernel_tolerance_remove_confirm_content),
                            POSITION_REMOVE, Gravity.START)
                            .show(getSupportFragmentManager());
                }
            });
        });
    }

    /** Start kernel tolerance task after confirmation. */
    private void doStartTolerance() {
        List<KernelPartitionBean> selected = viewModel.getSelectedPartitions();
        // An empty selection returns before any state changes, so the flag and buttons stay as
        // they were.
        if (selected.isEmpty()) return;
        // The remove flag is written before the service starts, so ALL_DONE can read the right
        // task kind.
        savedState.putBoolean(KEY_TASK_IS_REMOVE, false);
        // Marking the task as started and refreshing the buttons disables start and remove before
        // the service launches.
        viewModel.markTaskStarted();
        refreshStartBtnState();
        // The progress dialog max is fixed at 100 here, unlike a count-based max.
        ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.kernel_tolerance_title),
                getString(R.string.kernel_tolerance_service_running_default),
                100, true).show(getSupportFragmentManager());
        // The selection is copied into a new ArrayList before it is handed to the service.
        KernelToleranceService.start(this, new ArrayList<>(selected),
                binding.tvOutputDirPath.getText().toString());
    }

    /** Refresh start and remove button enabled state based on task running status. */
    private void refreshStartBtnState() {
        // The start and remove buttons are dimmed to 0.3 alpha and disabled while a task runs.
        boolean running = viewModel.isTaskStarted();
        binding.tvStart.setEnabled(!running);
        binding.tvStart.setAlpha(running ? 0.3f : 1.0f);
        binding.tvRemove.setEnabled(!running);
        binding.tvRemove.setAlpha(running ? 0.3f : 1.0f);
    }

    /** Remove kernel tolerance after confirmation. */
    private void doRemoveTolerance() {
        List<KernelPartitionBean> selected = viewModel.getSelectedPartitions();
        if (selected.isEmpty()) return;
        // Mirrors doStartTolerance except that the flag is true and the extra true argument on
        // start selects removal.
        savedState.putBoolean(KEY_TASK_IS_REMOVE, true);
        viewModel.markTaskStarted();
        refreshStartBtnState();
        ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.kernel_tolerance_remove_title),
                getString(R.string.kernel_tolerance_service_running_default),
                100, true).show(getSupportFragmentManager());
        KernelToleranceService.start(this, new ArrayList<>(selected),
                binding.tvOutputDirPath.getText().toString(), true);
    }

    /** Block back during active task. */
    private void tryFinish() {
        // While the task flag is set, back shows a toast and the activity stays open.
        if (viewModel.isTaskStarted()) {
            MethodUtils.showToast(getString(R.string.img_pack_task_back_blocked));
            return;
        }
        finish();
    }

    /**
     * Register {@link EventBus}
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
