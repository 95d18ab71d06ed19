/*
 * Writes a user-chosen .img file onto one partition of a rooted UFS device by running dd through
 * libsu's Shell. The image path and the partition name live in savedState under two keys. The
 * document picker and the single-select fragment result fill them, and initView restores them into
 * the text views. The start button validates everything and opens a ConfirmDialog. Only a
 * confirmed result, received by the "ConfirmDialog_result" listener, builds and submits the
 * command, and loadDialog stays visible until the shell callback reports success or failure.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.MultiSelectDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityFlashPartitionBinding;
import com.example.ourom.viewmodel.PartitionToolboxActivityViewModel;
import com.topjohnwu.superuser.Shell;

public class FlashPartitionActivity extends BaseActivity<ActivityFlashPartitionBinding, PartitionToolboxActivityViewModel> {

    /**
     * Takes an array of MIME types, which the select-image row passes when it launches the picker.
     */
    private ActivityResultLauncher<String[]> pickImageLauncher;
    /**
     * Created once in initView and reused: it is shown when flashing is confirmed and dismissed in
     * the shell callback.
     */
    private LoadDialog loadDialog;
    private static final String KEY_SELECTED_PARTITION = "selected_partition";
    private static final String KEY_SELECTED_IMAGE_PATH = "selected_image_path";

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected ActivityFlashPartitionBinding getBinding() {
        return ActivityFlashPartitionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PartitionToolboxActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(PartitionToolboxActivityViewModel.class);
    }

    @Override
    protected void initView() {
        binding.tvSelectedPartition.setText(savedState.getString(KEY_SELECTED_PARTITION));
        binding.tvImagePath.setText(savedState.getString(KEY_SELECTED_IMAGE_PATH));
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), getString(R.string.show90), false, false);
    }

    @Override
    protected void initData() {
        viewModel.getPartitionData(false);
    }

    @Override
    protected void initListener() {
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(),
                uri -> {
                    // A null uri means the user cancelled the picker.
                    if (uri == null) {
                        return;
                    }

                    // The extension check uses the file's display name, so the file is rejected
                    // unless that name ends in ".img", ignoring case.
                    String path = MethodUtils.getDisplayName(this, uri);
                    if (path == null || !path.toLowerCase().endsWith(".img")) {
                        MethodUtils.showSnackbar(getString(R.string.flash_partition_invalid_image));
                        return;
                    }

                    // 申请文件的持久读取权限
                    getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The path is stored only when the uri resolves to a non-empty absolute path.
                    // Otherwise the previous image choice remains.
                    String absPath = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(absPath)) {
                        savedState.putString(KEY_SELECTED_IMAGE_PATH, absPath);
                        binding.tvImagePath.setText(absPath);
                    }
                }
        );
        getSupportFragmentManager().setFragmentResultListener(
                "MultiSelectDialog_result", this, (requestKey, result) -> {
                    String[] selected = result.getStringArray("selected");
                    if (selected == null || selected.length == 0) return;
                    // Only the first selected name is kept, so the stored value is always a single
                    // partition.
                    String values = selected[0];
                    savedState.putString(KEY_SELECTED_PARTITION, values);
                    binding.tvSelectedPartition.setText(values);
                });
        getSupportFragmentManager().setFragmentResultListener(
                "ConfirmDialog_result", this, (requestKey, result) -> {
                    // A declined confirmation does nothing, and nothing is written.
                    if (result.getBoolean("confirmed")) {
                        loadDialog.show(getSupportFragmentManager());
                        String imagePath = savedState.getString(KEY_SELECTED_IMAGE_PATH);
                        String partition = savedState.getString(KEY_SELECTED_PARTITION);
                        // The partition name is appended to the by-name directory from
                        // DataConstants, so "boot" becomes that directory plus "/boot".
                        String device = DataConstants.getByName() + "/" + partition;
                        // Both the input and output paths are quoted so that spaces survive the
                        // shell. The decoded suffix from NativeMethodUtils is appended after them
                        // without quoting.
                        String cmd = "dd if=" + shellQuote(imagePath) + " of=" + shellQuote(device) + MethodUtils.decodeBase64(NativeMethodUtils.getShell39());
                        // The command runs asynchronously. The loading dialog is dismissed in both
                        // the success and failure branches, so it never stays open after a result.
                        Shell.cmd(cmd).submit(cbResult -> {
                            if (cbResult.isSuccess()) {
                                MethodUtils.showSnackbar(getString(R.string.show88));
                            } else {
                                MethodUtils.showSnackbar(getString(R.string.show65));
                            }
                            loadDialog.dismiss();
                        });
                    }
                }
        );

        binding.ivBack.setOnClickListener(v -> finish());
        binding.clSelectPartition.setOnClickListener(v -> showPartitionPicker());
        binding.clSelectImage.setOnClickListener(v -> pickImageLauncher.launch(new String[]{"application/octet-stream", "*/*"}));
        binding.tvStartFlash.setOnClickListener(v -> {
            // The image path is checked first, then root, UFS and the partition. Any failure stops
            // before the warning dialog opens.
            if (TextUtils.isEmpty(savedState.getString(KEY_SELECTED_IMAGE_PATH))) {
                MethodUtils.showSnackbar(getString(R.string.flash_partition_no_image));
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

            // The partition is checked last. A missing partition opens the picker rather than the
            // warning.
            if (TextUtils.isEmpty(savedState.getString(KEY_SELECTED_PARTITION))) {
                showPartitionPicker();
                return;
            }

            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    getString(R.string.flash_partition_warning_title),
                    getString(R.string.flash_partition_warning_content),
                    -1,
                    Gravity.START | Gravity.LEFT);
            confirmDialog.show(getSupportFragmentManager());
        });
    }

    // 用单引号包裹参数，避免路径中的空格或特殊字符被 shell 解析
    private static String shellQuote(String value) {
        // Closes the quote, adds an escaped quote and reopens it. For example, a'b.img becomes
        // 'a'\''b.img'. A null value becomes 'null' through String.valueOf.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    private void showPartitionPicker() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }

        if (!DataConstants.isIsUFS()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
            return;
        }

        // May still be null or empty if getPartitionData has not delivered yet, and then only a
        // toast is shown.
        String[] partitions = viewModel.getPartitionLiveData().getValue();
        if (partitions == null || partitions.length == 0) {
            MethodUtils.showToast(getResources().getString(R.string.show20));
            return;
        }

        boolean[] checked = new boolean[partitions.length];
        // 回显已选中的分区
        String selected = savedState.getString(KEY_SELECTED_PARTITION);
        // Uses an exact, untrimmed comparison and marks only the first matching entry.
        if (!TextUtils.isEmpty(selected)) {
            for (int i = 0; i < partitions.length; i++) {
                if (partitions[i].equals(selected)) {
                    checked[i] = true;
                    break;
                }
            }
        }

        MultiSelectDialog.newInstance(
                getString(R.string.flash_partition_select_label),
                partitions,
                checked,
                true
        ).show(getSupportFragmentManager());
    }
}
