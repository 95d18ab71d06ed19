/*
 * Lets the user pick boot slot A and/or B, a TWRP .img file and an output folder, then, after a
 * confirmation dialog, starts TwrpInstallService and turns its progress events into a progress
 * dialog. View-model LiveData drives the views, and every observer re-runs
 * refreshSelectFileBtnStyle, which shares its gate, getSelectFileBlockToastRes, with the main
 * button's click handler. That single button first opens the file picker and, once a path is set,
 * asks for confirmation; the "ConfirmDialog_result" fragment result then calls startPatch.
 * TwrpInstallProgressBean events arrive on the main thread and are re-posted as sticky
 * ProgressEventBean events; DONE and FAILED clear the started flag. The output folder is written
 * to savedState and MMKVStorageUtils and read back in initData.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityTwrpInstallBinding;
import com.example.ourom.eventbusbean.TwrpInstallProgressBean;
import com.example.ourom.service.TwrpInstallService;
import com.example.ourom.viewmodel.TwrpInstallActivityViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwrpInstallActivity extends BaseActivity<ActivityTwrpInstallBinding, TwrpInstallActivityViewModel> {

    /**
     * Key for the output folder in savedState, read first by initData.
     */
    private static final String KEY_OUTPUT_DIR = "output_dir_path";
    /**
     * Key for the output folder in MMKVStorageUtils, used by initData when savedState has no
     * value; TwrpNoEnterActivity uses its own key, so the two screens keep separate folders.
     */
    private static final String MMKV_OUTPUT_DIR = "TwrpInstallActivity_outputDirPath";

    private ActivityResultLauncher<Intent> pickImageLauncher;
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Cached from the view model so the gate can read it synchronously; null means not reported
     * yet, and only TRUE blocks the button, so null and FALSE both let it through.
     */
    private Boolean hasRecoveryPartition = null;

    @Override
    protected ActivityTwrpInstallBinding getBinding() {
        return ActivityTwrpInstallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TwrpInstallActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(TwrpInstallActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected void initView() {
        // A null or empty slot shows the "unknown" text instead of a formatted slot name.
        viewModel.getCurrentSlotLiveData().observe(this, currentSlot -> {
            if (TextUtils.isEmpty(currentSlot)) {
                binding.tvCurrentSlot.setText(getString(R.string.twrp_install_current_slot_unknown));
            } else {
                binding.tvCurrentSlot.setText(getString(R.string.twrp_install_current_slot, currentSlot));
            }
        });

        // Boolean.TRUE.equals treats a null value as unselected; the refresh follows because slot
        // choice is one of the gate conditions.
        viewModel.getSlotASelectedLiveData().observe(this, selected -> {
            binding.ivSlotARadio.setImageResource(Boolean.TRUE.equals(selected)
                    ? R.drawable.ic_select_58b35c
                    : R.drawable.ic_unselect);
            refreshSelectFileBtnStyle();
        });

        viewModel.getSlotBSelectedLiveData().observe(this, selected -> {
            binding.ivSlotBRadio.setImageResource(Boolean.TRUE.equals(selected)
                    ? R.drawable.ic_select_58b35c
                    : R.drawable.ic_unselect);
            refreshSelectFileBtnStyle();
        });

        // A TRUE value shows the recovery tip and also blocks the button through
        // getSelectFileBlockToastRes.
        viewModel.getHasRecoveryPartitionLiveData().observe(this, hasRecoveryPartition -> {
            this.hasRecoveryPartition = hasRecoveryPartition;
            binding.clRecTip.setVisibility(Boolean.TRUE.equals(hasRecoveryPartition) ? View.VISIBLE : View.GONE);
            refreshSelectFileBtnStyle();
        });

        // The button label follows the path: with no path it reads as "select file" and the click
        // opens the picker; with a path it reads as "start patch" and the click goes on to
        // confirmation.
        viewModel.getTwrpFilePathLiveData().observe(this, path -> {
            if (TextUtils.isEmpty(path)) {
                binding.tvSelectedFile.setVisibility(View.GONE);
                binding.tvSelectFile.setText(getString(R.string.twrp_install_select_file));
            } else {
                // Only the last path segment is shown, e.g. "/sdcard/Download/twrp.img" becomes
                // "twrp.img".
                String fileName = new File(path).getName();
                binding.tvSelectedFile.setText(getString(R.string.twrp_install_selected_file, fileName));
                binding.tvSelectedFile.setVisibility(View.VISIBLE);
                binding.tvSelectFile.setText(getString(R.string.twrp_install_start_patch));
            }
            refreshSelectFileBtnStyle();
        });

        viewModel.getOutputDirLiveData().observe(this, outputDir -> {
            // The text is set before the refresh because the gate reads tvOutputDirPath's text,
            // not the LiveData value.
            binding.tvOutputDirPath.setText(outputDir);
            // Empty values are not stored, so clearing the folder never overwrites the last stored
            // one.
            if (!TextUtils.isEmpty(outputDir)) {
                savedState.putString(KEY_OUTPUT_DIR, outputDir);
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, outputDir);
            }
            refreshSelectFileBtnStyle();
        });
    }

    @Override
    protected void initData() {
        viewModel.detectDeviceInfo();
        // Restoring only when the view model has no folder lets a value it already holds win;
        // savedState is tried first, then MMKVStorageUtils.
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            String savedOutputDir = savedState.getString(KEY_OUTPUT_DIR);
            if (TextUtils.isEmpty(savedOutputDir)) {
                savedOutputDir = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(savedOutputDir)) {
                viewModel.setOutputDir(savedOutputDir);
            }
        }
    }

    @Override
    protected void initListener() {
        // Both launchers are registered here, during setup, because an activity may only register
        // for results before it is started.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled pick, missing data or null URI ends silently, with no message.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri != null) {
                            // The read grant is made persistable so the chosen file's URI stays
                            // usable later.
                            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String path = MethodUtils.uriToAbsolutePath(uri);
                            // The check ignores case, so "TWRP.IMG" passes; a path that cannot be
                            // resolved or has another extension gives the invalid-file snackbar.
                            if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".img")) {
                                viewModel.setTwrpFilePath(path);
                                return;
                            }
                            MethodUtils.showSnackbar(getString(R.string.twrp_install_invalid_file));
                        }
                    }
                }
        );

        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri != null) {
                        // Read and write are both persisted because the service writes its output
                        // into this folder.
                        getContentResolver().takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        );
                        String path = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(path)) {
                            viewModel.setOutputDir(path);
                        }
                    }
                }
        );

        binding.ivBack.setOnClickListener(v -> finish());
        binding.clSlotA.setOnClickListener(v -> viewModel.toggleSlotA());
        binding.clSlotB.setOnClickListener(v -> viewModel.toggleSlotB());
        // A null argument opens the folder picker with no starting location.
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));

        binding.tvSelectFile.setOnClickListener(v -> {
            // Checks run in order: any gate reason gives a toast, then a missing file opens the
            // picker, then a missing folder gives a toast, and only then is confirmation asked.
            int blockMessageRes = getSelectFileBlockToastRes();
            if (blockMessageRes != 0) {
                MethodUtils.showToast(getString(blockMessageRes));
                return;
            }

            String twrpFilePath = viewModel.getTwrpFilePathLiveData().getValue();
            if (TextUtils.isEmpty(twrpFilePath)) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The wildcard type with an octet-stream EXTRA_MIME_TYPES narrows the picker; the
                // ".img" check in the result callback is what actually filters.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/octet-stream"});
                pickImageLauncher.launch(intent);
                return;
            }

            String outputDirPath = viewModel.getOutputDirLiveData().getValue();
            // The gate looks at the folder's TextView text, while this looks at the LiveData value
            // itself.
            if (TextUtils.isEmpty(outputDirPath)) {
                MethodUtils.showToast(getString(R.string.twrp_install_output_dir_not_selected));
                return;
            }

            ConfirmDialog.newInstance(
                            getString(R.string.twrp_install_patch_confirm_title),
                            getString(R.string.twrp_install_patch_confirm_content),
                            Gravity.NO_GRAVITY,
                            Gravity.START
                    )
                    .show(getSupportFragmentManager());
        });

        // Registered against this activity's lifecycle; only a true "confirmed" starts the patch,
        // and the file path is read again at that moment.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            if (confirmed) {
                String twrpFilePath = viewModel.getTwrpFilePathLiveData().getValue();
                if (!TextUtils.isEmpty(twrpFilePath)) {
                    startPatch(twrpFilePath);
                }
            }
        });

        // Opens the browser with a link decoded from Base64 text returned by a native method.
        binding.clAbVabTwrpVideo.setOnClickListener(v ->
                MethodUtils.openBrowser(mContext, MethodUtils.decodeBase64(NativeMethodUtils.getShell213()))
        );
    }

    private void startPatch(String twrpFilePath) {
        boolean slotA = viewModel.isSlotASelected();
        boolean slotB = viewModel.isSlotBSelected();
        // One task per selected slot plus one more, e.g. both slots gives 3 and only slot A gives
        // 2; this becomes the progress dialog's task count.
        int totalTasks = (slotA ? 1 : 0) + (slotB ? 1 : 0) + 1;

        // Marked before the refresh so the button dims at once and the gate reports "running" on
        // further taps.
        viewModel.markTaskStarted();
        refreshSelectFileBtnStyle();

        ProgressDialog.newInstance(
                        getSupportFragmentManager(),
                        getString(R.string.twrp_install_title),
                        getString(R.string.twrp_install_service_running),
                        totalTasks,
                        false
                )
                .show(getSupportFragmentManager());

        // The folder is read from the view model here, after the confirmation checks passed.
        TwrpInstallService.start(
                this,
                twrpFilePath,
                viewModel.getOutputDirLiveData().getValue(),
                slotA,
                slotB
        );
    }

    /**
     * MAIN thread mode lets the handler update views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwrpInstallProgress(TwrpInstallProgressBean event) {
        switch (event.getType()) {
            case RUNNING:
                // Each RUNNING event becomes a sticky ProgressEventBean carrying progress and max;
                // the message is set only when the event has one.
                ProgressEventBean progressEventBean = ProgressEventBean.updateProgress(event.getProgress());
                progressEventBean.setMax(event.getMax());
                if (event.getMessage() != null) {
                    progressEventBean.setMessage(event.getMessage());
                }
                // Sticky posting lets a subscriber that registers later still receive the latest
                // progress.
                EventBus.getDefault().postSticky(progressEventBean);
                break;
            case DONE:
                // DONE and FAILED both clear the started flag, restore the button and post a
                // sticky dismiss for the progress dialog.
                viewModel.resetTaskStarted();
                refreshSelectFileBtnStyle();
                EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
                String message = getString(R.string.twrp_install_service_done);
                // When the service reports a file path, it is added to the done message through
                // the with-file-path string.
                if (!TextUtils.isEmpty(event.getFilePath())) {
                    message = getString(R.string.twrp_install_service_done_with_file_path, message, event.getFilePath());
                }
                TipDialog.newInstance(getString(R.string.main_tip_title), message, Gravity.START)
                        .show(getSupportFragmentManager());
                break;
            case FAILED:
                viewModel.resetTaskStarted();
                refreshSelectFileBtnStyle();
                EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
                // Failure gives only a toast, with no dialog.
                MethodUtils.showToast(getString(R.string.twrp_install_service_failed));
                break;
        }
    }

    private void refreshSelectFileBtnStyle() {
        // Full opacity when usable, half otherwise; the button stays clickable so a tap can
        // explain the block.
        binding.tvSelectFile.setAlpha(getSelectFileBlockToastRes() == 0 ? 1f : 0.5f);
    }

    // Returns the message explaining why the button is blocked, or 0 when it can be used.
    private int getSelectFileBlockToastRes() {
        // The first failing check decides the message, e.g. with no root and no slot chosen the
        // root message is shown.
        if (viewModel.isTaskStarted()) {
            return R.string.twrp_install_service_running;
        }
        if (!DataConstants.isIsRoot()) {
            return R.string.main_disclaimer_item1;
        }
        if (!DataConstants.isIsUFS()) {
            return R.string.main_disclaimer_not_ufs;
        }
        if (Boolean.TRUE.equals(hasRecoveryPartition)) {
            return R.string.twrp_install_rec_tip;
        }
        // At least one slot must be chosen; startPatch relies on this, so the task count is at
        // least 2.
        if (!viewModel.isSlotASelected() && !viewModel.isSlotBSelected()) {
            return R.string.twrp_install_select_slot_tip;
        }
        // Reads the displayed folder text, which the output-dir observer sets before it calls the
        // refresh.
        if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
            return R.string.twrp_install_output_dir_not_selected;
        }
        return 0;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
