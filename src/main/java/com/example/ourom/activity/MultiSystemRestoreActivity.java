/*
 * Runs a one-tap restore of the multi-system setup on a rooted UFS device. The restore folder
 * comes from one of two sources. If rtempi exists and a device string is set, it is copied out of
 * the mounted rtempi partition. Otherwise it is the folder the user picked with the document-tree
 * picker, which the view model publishes back to the path label. Tapping restore checks root and
 * UFS, then prepares and checks the folder on a background thread, keeps it in savedState and asks
 * for confirmation. The confirm listener reads the folder back and runs two decoded shell scripts
 * against it.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemRestoreBinding;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.viewmodel.MultiSystemRestoreActivityViewModel;
import com.topjohnwu.superuser.Shell;

public class MultiSystemRestoreActivity extends BaseActivity<ActivityMultiSystemRestoreBinding, MultiSystemRestoreActivityViewModel> {

    /**
     * Position tag passed to ConfirmDialog and matched in the result listener, so results carrying
     * any other position are ignored.
     */
    private static final int CONFIRM_POSITION_RESTORE_SYSTEM = 1;
    /**
     * savedState key that carries the prepared folder from the restore tap to the separate confirm
     * callback.
     */
    private static final String KEY_RESTORE_DIR_PATH = "restoreDirPath";

    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Set once in initView. When true, the picker is disabled and restore copies from rtempi
     * instead of using the picked folder.
     */
    private boolean foundConfigFile;

    @Override
    protected ActivityMultiSystemRestoreBinding getBinding() {
        return ActivityMultiSystemRestoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MultiSystemRestoreActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemRestoreActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        //配置文件路径 观察
        viewModel.getConfigDirPathLiveData().observe(this, path -> binding.tvConfigDirPath.setText(path));

        // Both conditions must hold, so an empty device string counts as no config found even when
        // rtempi exists.
        foundConfigFile = DataConstants.isExistRtempi() && !TextUtils.isEmpty(DataConstants.getDevices());
        if (foundConfigFile) {
            binding.tvConfigDirPath.setText(R.string.multi_system_restore_config_file_found);
        }

        // Restore counts as finished only when neither rtempi nor rannki exists. The button is
        // then disabled and drawn at half alpha, and the icon, its description, the status text
        // and the line color all switch to their done variants.
        boolean isFinished = !DataConstants.isExistRtempi() && !DataConstants.isExistRannki();
        binding.tvRestoreSystem.setEnabled(!isFinished);
        binding.tvRestoreSystem.setAlpha(isFinished ? 0.5f : 1f);
        binding.ivRestoreDone.setImageResource(isFinished ? R.drawable.ic_multi_system_restore_done : R.drawable.ic_multi_system_restore_not_done);
        binding.ivRestoreDone.setContentDescription(getString(isFinished ? R.string.multi_system_restore_status_done : R.string.multi_system_restore_status_not_done));
        binding.tvRestoreStatus.setText(isFinished ? R.string.multi_system_restore_status_done : R.string.multi_system_restore_status_not_done);
        binding.viewRestoreStatusLine.setBackgroundColor(getColor(isFinished ? com.base.common.R.color.base_common_C_17BC66 : com.base.common.R.color.base_common_C_F9A602));
    }

    @Override
    protected void initData() {
        // The returned banner is kept in mBannerView, a field inherited from BaseActivity.
        mBannerView = ADUtils.showBannerAD(this, binding.flAd, null);
    }

    @Override
    protected void initListener() {
        // registerForActivityResult has to be called before the activity is started, so this
        // registration belongs in setup code. A cancelled picker returns null and changes nothing.
        // A path that converts to empty is dropped, so the label keeps its previous value.
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), documentUri -> {
            if (documentUri != null) {
                getContentResolver().takePersistableUriPermission(documentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                String path = MethodUtils.uriToAbsolutePath(documentUri);
                if (!TextUtils.isEmpty(path)) {
                    viewModel.setConfigDirPath(path);
                }
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        // With a config already found, the picker stays closed. Passing null opens the picker at
        // its default location.
        binding.clCopyTip.setOnClickListener(v -> {
            if (foundConfigFile) {
                return;
            }

            pickDirLauncher.launch(null);
        });

        binding.tvRestoreSystem.setOnClickListener(v -> {
            // Root is checked before UFS, and the first failing check shows its message and stops.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }

            // The copy and the folder check are root shell work, so they run off the main thread.
            ThreadUtils.execute(() -> {
                String restoreDirPath;
                if (foundConfigFile) {
                    // The millisecond suffix makes a fresh folder for each tap, for example the
                    // cache dir plus "_" plus the current time in ms.
                    restoreDirPath = DataConstants.getCacheFileDir() + "_" + System.currentTimeMillis();
                    // rtempi is mounted first so /mnt/rtempi/system_rom/hyou can be read. The
                    // getShell12 command runs only after the copy finishes.
                    MethodUtils.mountRtempi();
                    Shell.cmd(
                            DataConstants.getBusybox() + "mkdir -p " + restoreDirPath,
                            "cp -r /mnt/rtempi/system_rom/hyou/* " + restoreDirPath + "/"
                    ).exec();
                    Shell.cmd(NativeMethodUtils.getShell12()).exec();
                } else {
                    // If the user never picked a folder this is null, which the empty check below
                    // catches.
                    restoreDirPath = viewModel.getConfigDirPathLiveData().getValue();
                }

                if (TextUtils.isEmpty(restoreDirPath)) {
                    MethodUtils.showSnackbar(getString(R.string.show148));
                    return;
                }

                // A failed partition-file check stops here without a message of its own.
                if (!MethodStatusUtils.checkPartitionFile(restoreDirPath)) {
                    return;
                }

                // The path is stored before the dialog opens so the confirm listener can read it
                // back.
                savedState.putString(KEY_RESTORE_DIR_PATH, restoreDirPath);
                // Slot "b", in any case, gets warning2 as the message; any other slot gets the
                // regular tip.
                ConfirmDialog.newInstance(getString(R.string.multi_system_restore_button), getString("b".equalsIgnoreCase(DataConstants.getSlot()) ? R.string.multi_system_restore_warning2 : R.string.multi_system_restore_tip), CONFIRM_POSITION_RESTORE_SYSTEM, Gravity.CENTER).show(getSupportFragmentManager());
            });
        });

        // The request key is shared by every ConfirmDialog, so the position check below tells this
        // confirmation apart.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            int position = result.getInt("position", -1);

            if (confirmed && position == CONFIRM_POSITION_RESTORE_SYSTEM) {
                String restoreDirPath = savedState.getString(KEY_RESTORE_DIR_PATH);
                if (!TextUtils.isEmpty(restoreDirPath)) {
                    // shellHandle prepares the path before it is put into the scripts.
                    String shellRestoreDirPath = MethodUtils.shellHandle(restoreDirPath);
                    // Each script is base64-decoded, and the "/sdcard/Rannki" placeholder is
                    // replaced with the restore folder. The first script also swaps
                    // "/data/assetsFairu/busybox " for the app's busybox path. submit runs both
                    // asynchronously, and only success is handled: a failure shows nothing.
                    Shell.cmd(
                            MethodUtils.decodeBase64(NativeMethodUtils.getShell246()).replace("/sdcard/Rannki", shellRestoreDirPath).replace("/data/assetsFairu/busybox ", DataConstants.getBusybox()),
                            MethodUtils.decodeBase64(NativeMethodUtils.getShell247()).replace("/sdcard/Rannki", shellRestoreDirPath)).submit(result1 -> {
                        if (result1.isSuccess()) {
                            InstallCompleteDialog.newInstance(getString(R.string.modoru_complete_dialog_title), "", getString(R.string.show137), getString(R.string.install_complete_dialog_notice_data)).show(getSupportFragmentManager());
                        }
                    });
                }
            }
        });
    }
}
