/*
 * Runs the junk-clean flow. A tile click first passes a root check, then stores the target type
 * and opens a directory dialog. That dialog's fragment result starts JunkCleanService with the
 * directory and stored type, while a loading dialog shows. The scan result arrives over EventBus
 * and opens the pending-delete dialog, and a confirmed result starts the delete service under a
 * progress dialog. Delete progress events are re-posted as sticky ProgressEventBean values, which
 * update and finally dismiss that progress dialog.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityJunkCleanBinding;
import com.example.ourom.dialog.JunkCleanPendingDeleteDialog;
import com.example.ourom.dialog.JunkCleanScanDirDialog;
import com.example.ourom.eventbusbean.JunkCleanProgressBean;
import com.example.ourom.eventbusbean.JunkCleanScanResultBean;
import com.example.ourom.service.JunkCleanDeleteService;
import com.example.ourom.service.JunkCleanService;
import com.example.ourom.viewmodel.JunkCleanActivityViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Receives scanned file list -> show {@link JunkCleanPendingDeleteDialog}.</p>
 * <p>User taps Confirm -> {@link JunkCleanDeleteService} deletes.</p>
 */
public class JunkCleanActivity extends BaseActivity<ActivityJunkCleanBinding, JunkCleanActivityViewModel> {

    /**
     * Loading dialog shown while a scan runs; the scan-result handler dismisses it.
     */
    private LoadDialog loadDialog;

    /**
     * savedState key that holds "empty_file" or "empty_folder" between the tile click and the
     * directory dialog's result.
     */
    private static final String KEY_DELETE_TARGET_TYPE = "delete_target_type";

    @Override
    protected ActivityJunkCleanBinding getBinding() {
        return ActivityJunkCleanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected JunkCleanActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(JunkCleanActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle parameters) {

    }

    @Override
    protected void initView() {
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), getString(R.string.show94), true, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "JunkCleanScanDirDialog_scan_dir", this, (k, b) -> {
                    // The scan directory comes from the dialog's bundle and the target type from
                    // savedState, which falls back to "empty_file" when nothing was stored.
                    JunkCleanService.start(this, b.getString("scan_dir_type"), savedState.getString(KEY_DELETE_TARGET_TYPE, "empty_file"));
                    loadDialog.show(getSupportFragmentManager());
                });
        getSupportFragmentManager().setFragmentResultListener(
                "JunkCleanPendingDeleteDialog_pending_delete", this, (k, b) -> {
                    // Only a confirmed result goes on to deletion; a cancelled result is ignored.
                    if (b.getBoolean("confirmed")) {
                        startJunkCleanDelete(b.getStringArrayList("delete_paths"));
                    }
                });

        binding.ivBack.setOnClickListener(v -> finish());
        binding.clEmptyFile.setOnClickListener(v -> {
            // Each tile fails fast with a snackbar when DataConstants.isIsRoot() is false. The
            // app-cache tile opens AppCacheCleanActivity instead of the directory dialog.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            showJunkCleanScanDirDialog("empty_file");
        });
        binding.clEmptyFolder.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            showJunkCleanScanDirDialog("empty_folder");
        });
        binding.clAppCache.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            startActivity(new Intent(JunkCleanActivity.this, AppCacheCleanActivity.class));
        });
    }

    /**
     * Register {@link EventBus}
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJunkCleanScanResult(JunkCleanScanResultBean bean) {
        loadDialog.dismiss();
        // A null or empty scan list ends the flow with a toast instead of an empty pending-delete
        // dialog.
        if (bean.getOut() == null || bean.getOut().isEmpty()) {
            MethodUtils.showToast(getString(R.string.junk_clean_service_scan_empty));
            return;
        }
        JunkCleanPendingDeleteDialog.newInstance(bean.getOut()).show(getSupportFragmentManager());
    }

    private void startJunkCleanDelete(ArrayList<String> selected) {
        if (selected == null || selected.isEmpty()) {
            MethodUtils.showToast(getString(R.string.junk_clean_service_scan_empty));
            return;
        }
        // The dialog's max starts at the path count, for example 12 for 12 paths. RUNNING events
        // then override it with the service's own max.
        ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.junk_clean_title),
                getString(R.string.junk_clean_delete_service_running),
                selected.size(),
                false).show(getSupportFragmentManager());
        JunkCleanDeleteService.start(this, selected);
    }

    private void showJunkCleanScanDirDialog(String deleteTargetType) {
        // The type is stored before the dialog is shown, so the scan-dir result listener can read
        // it back later.
        savedState.putString(KEY_DELETE_TARGET_TYPE, deleteTargetType);
        JunkCleanScanDirDialog.newInstance().show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJunkCleanProgress(JunkCleanProgressBean bean) {
        switch (bean.getType()) {
            case RUNNING:
                // postSticky lets a progress dialog that registers late still get the latest
                // value. The message is only replaced when the event carries one.
                ProgressEventBean pb = ProgressEventBean.updateProgress(bean.getProgress());
                pb.setMax(bean.getMax());
                if (bean.getMessage() != null) {
                    pb.setMessage(bean.getMessage());
                }
                EventBus.getDefault().postSticky(pb);
                break;
            // DONE and FAILED both dismiss the progress dialog and differ only in the toast text.
            case DONE:
                dismissProgressDialog();
                MethodUtils.showToast(getString(R.string.junk_clean_delete_service_done));
                break;
            case FAILED:
                dismissProgressDialog();
                MethodUtils.showToast(getString(R.string.junk_clean_delete_service_failed));
                break;
        }
    }

    private void dismissProgressDialog() {
        // The dismiss signal is also sticky, so it reaches the progress dialog even if the dialog
        // subscribes after the post.
        EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
    }
}
