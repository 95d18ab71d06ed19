/*
 * Lets a rooted user with UFS storage back up or restore partitions to a folder picked with the
 * system folder picker. Free space comes from DataConstants, and the view model's total size
 * decides whether the backup card is enabled or greyed out. Both cards share one picker launcher.
 * isPendingBackup, set by the clicked card, chooses which confirmation dialog follows.
 * pendingSelectedDir carries the chosen path to the fragment-result listeners, which start
 * ZikuService and show a progress dialog. Finished work arrives as sticky EventBus events; each
 * shows a tip dialog and then removes its sticky event.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityBackupRestoreBinding;
import com.example.ourom.dialog.BackupConfirmDialog;
import com.example.ourom.eventbusbean.BackupRestoreActivityBackupBean;
import com.example.ourom.eventbusbean.BackupRestoreActivityRestoreBean;
import com.example.ourom.service.ZikuService;
import com.example.ourom.viewmodel.BackupRestoreActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//备份还原
public class BackupRestoreActivity extends BaseActivity<ActivityBackupRestoreBinding, BackupRestoreActivityViewModel> {
    /**
     * Assigned in initListener; both card click listeners launch it, so they rely on initListener
     * having run first.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Written by the card click just before the picker opens and read in the picker callback to
     * choose the backup or restore dialog.
     */
    private boolean isPendingBackup = false;   // true=备份，false=恢复
    /**
     * Cleared on every card click so a path from an earlier pick cannot reach a later
     * confirmation; both result listeners do nothing while it is null or empty.
     */
    private String pendingSelectedDir = null;  // 保存用户选择的目录
    /**
     * Passed to ConfirmDialog as its type; the "ConfirmDialog_result" listener does not read it
     * back.
     */
    private static final int CONFIRM_TYPE_RESTORE = 1;

    @Override
    protected ActivityBackupRestoreBinding getBinding() {
        return ActivityBackupRestoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BackupRestoreActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(BackupRestoreActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Calling equalsIgnoreCase on the literal makes a null slot safe: "A", "a", "B" or "b"
        // show notice 4, and any other value, null included, hides it.
        if ("a".equalsIgnoreCase(DataConstants.getSlot()) || "b".equalsIgnoreCase(DataConstants.getSlot())) {
            binding.clNotice4.setVisibility(View.VISIBLE);
        } else {
            binding.clNotice4.setVisibility(View.GONE);
        }
        // Bytes divided by 1024 three times give GiB as a double; for example 64,424,509,440 bytes
        // gives 60.0.
        binding.tvFreeStorage.setText(getString(R.string.backup_free_storage, DataConstants.getDataAvailableSpace() / 1024.0 / 1024. / 1024.));

        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, isSectorsInfoAllMapSuccessful -> {
            // Runs on every change of the flag. With root and no complete sector map, the sector
            // info is gathered first unless that has already started. Otherwise the view model
            // computes the total size, which then updates the observer below.
            if (DataConstants.isIsRoot() && !isSectorsInfoAllMapSuccessful && !MutableLiveDataConstants.sectorsInfoAllMapStarted.get()) MethodStatusUtils.addTotalSectorsInfo();
            else viewModel.getPartitionTotalSectorsByte();
        });

        viewModel.getPartitionTotalSectorsByteListData().observe(this, partitionTotalSectorsByteListData -> {
            // Free space is read again on each update, so the ratio and the enabled state use the
            // current value rather than the one shown in initView.
            long availableBytes = DataConstants.getDataAvailableSpace();

            binding.tvPartitionStorage.setText(getString(R.string.backup_required_storage_hint, getString(R.string.show44, partitionTotalSectorsByteListData / 1024.0 / 1024. / 1024.)));
            // With 30 GiB required and 60 GiB free this gives 50. Any requirement above the free
            // space is clamped to 100. Zero or negative free space gives 100 directly, which also
            // avoids dividing by zero.
            int percent = availableBytes > 0 ? (int) Math.min(100L, partitionTotalSectorsByteListData * 100L / availableBytes) : 100;
            binding.pbStorageRatio.setProgress(percent);

            // Equal sizes count as not enough, so the card is disabled when the backup would
            // exactly fill the free space.
            if (availableBytes <= partitionTotalSectorsByteListData) {
                binding.clBackupFull.setEnabled(false);
                binding.clBackupFull.setAlpha(0.45f);
                binding.flBackupIcon.setBackgroundResource(com.base.common.R.drawable.base_common_bg_circle_stroke_gray_light);
                binding.ivBackupIcon.setImageTintList(ColorStateList.valueOf(getColor(com.base.common.R.color.base_common_gray)));
            } else {
                binding.clBackupFull.setEnabled(true);
                binding.clBackupFull.setAlpha(1f);
                binding.flBackupIcon.setBackgroundResource(com.base.common.R.drawable.base_common_bg_circle_stroke_2979ff_light);
                binding.ivBackupIcon.setImageTintList(ColorStateList.valueOf(getColor(com.base.common.R.color.base_common_C_2979FF)));
            }
        });
    }

    @Override
    protected void initData() {
        // The banner is kept in the mBannerView field inherited from BaseActivity.
        mBannerView = ADUtils.showBannerAD(this, binding.flAd, null);

        // Keeps the display on while this window is visible, so it does not switch off during a
        // long backup or restore.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initListener() {
        // 初始化启动器
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    // A null uri means the user cancelled the picker; the pending flag and path
                    // stay as the click left them and no dialog appears.
                    if (uri == null) return;

                    // 1. 保存 SAF 权限
                    getContentResolver().takePersistableUriPermission(
                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    );

                    // The service is given a filesystem path, not a uri. If conversion yields an
                    // empty path, nothing else happens and pendingSelectedDir stays null.
                    String selectedDir = MethodUtils.uriToAbsolutePath(uri);
                    if (!TextUtils.isEmpty(selectedDir)) {
                        // 2. 保存用户选择的目录
                        pendingSelectedDir = selectedDir;

                        // 3. 根据备份还原状态弹出确认对话框
                        if (isPendingBackup) {
                            // 备份确认弹框
                            BackupConfirmDialog.newInstance().show(getSupportFragmentManager());
                        } else {
                            // 恢复确认弹框
                            ConfirmDialog.newInstance(
                                    getString(R.string.restore_confirm_title),
                                    getString(R.string.restore_confirm_content),
                                    CONFIRM_TYPE_RESTORE,
                                    Gravity.START
                            ).show(getSupportFragmentManager());
                        }
                    }
                }
        );

        // 设置确认对话框结果监听
        getSupportFragmentManager().setFragmentResultListener("BackupConfirmDialog_result", this, (requestKey, result) -> {
            // A missing "confirmed" key reads as false, so a dismissed dialog starts nothing.
            boolean confirmed = result.getBoolean("confirmed");
            if (confirmed && !TextUtils.isEmpty(pendingSelectedDir)) {
                // 获取压缩参数
                boolean compressEnabled = result.getBoolean("compress", false);
                // ZIP is the default when the dialog sends no compression type.
                int selectedCompressType = result.getInt(BackupConfirmDialog.KEY_COMPRESS_TYPE, BackupConfirmDialog.COMPRESS_ZIP);
                boolean computeMd5 = result.getBoolean("compute_md5", false);

                // 如果用户确认，继续备份操作
                String selectedDir = pendingSelectedDir;
                // A timestamp is formatted into a subfolder name, so each backup gets its own
                // directory under the chosen folder rather than writing into it directly.
                String uniqueBackupDir = selectedDir + "/" + getString(R.string.show77, System.currentTimeMillis());

                // 传递压缩参数到服务
                ZikuService.startBackup(this, uniqueBackupDir, compressEnabled, selectedCompressType, computeMd5);

                // The progress dialog is shown after the service is started, using a maximum of
                // 100.
                ProgressDialog.newInstance(
                                getSupportFragmentManager(),
                                getResources().getString(R.string.main_tip_title),
                                getResources().getString(R.string.show45),
                                100,
                                false
                        )
                        .show(getSupportFragmentManager());
            }
        });
        
        // Handles the restore confirmation; like the backup listener, it only acts when the user
        // confirmed and a path is pending.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            if (confirmed && !TextUtils.isEmpty(pendingSelectedDir)) {
                // 如果用户确认，继续恢复操作
                String selectedDir = pendingSelectedDir;

                // Restore receives exactly the picked directory, with none of the timestamped
                // subfolder that backup adds.
                ZikuService.startRestore(this, selectedDir);

                ProgressDialog.newInstance(
                                getSupportFragmentManager(),
                                getResources().getString(R.string.main_tip_title),
                                getResources().getString(R.string.show60),
                                100,
                                false
                        )
                        .show(getSupportFragmentManager());
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        // Each link comes from a native getter and is Base64-decoded before it is opened in the
        // browser.
        binding.clFontBackupVideo.setOnClickListener(v -> MethodUtils.openBrowser(mContext, MethodUtils.decodeBase64(NativeMethodUtils.getShell211())));
        binding.tvWhyBackup.setOnClickListener(v -> MethodUtils.openBrowser(mContext, MethodUtils.decodeBase64(NativeMethodUtils.getShell36())));

        // Root is checked before UFS; the first failing check shows its snackbar and the picker is
        // never opened.
        binding.clBackupFull.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }

            // The flag must be set before launch because the picker callback reads it to choose
            // the backup dialog.
            isPendingBackup = true;
            pendingSelectedDir = null;
            pickDirLauncher.launch(null);
            // The toast is shown right after launch, so it appears while the picker is opening.
            Toast.makeText(this, getString(R.string.show74), Toast.LENGTH_LONG).show();
        });
        binding.clRestoreFull.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }

            // False sends the picker result to the restore confirmation instead of the backup one.
            isPendingBackup = false;
            pendingSelectedDir = null;
            pickDirLauncher.launch(null);
            Toast.makeText(this, getString(R.string.show75), Toast.LENGTH_LONG).show();
        });
        binding.clNotice1.setOnClickListener(v -> {
            TipDialog.newInstance(getString(R.string.backup_notice_1_title), getString(R.string.backup_notice_1), Gravity.START).show(getSupportFragmentManager());
        });
        binding.clNotice2.setOnClickListener(v -> TipDialog.newInstance(getString(R.string.backup_notice_2_title), getString(R.string.backup_notice_2), Gravity.START).show(getSupportFragmentManager()));
        binding.clNotice3.setOnClickListener(v -> TipDialog.newInstance(getString(R.string.backup_notice_3_title), getString(R.string.backup_notice_3), Gravity.START).show(getSupportFragmentManager()));
        binding.clNotice4.setOnClickListener(v -> TipDialog.newInstance(getString(R.string.backup_notice_4_title), getString(R.string.backup_notice_4), Gravity.START).show(getSupportFragmentManager()));
    }

    @Override
    protected boolean useEventBus() {
        // Tells BaseActivity to use EventBus; the two @Subscribe methods below receive events only
        // while the activity is registered.
        return true;
    }

    /**
     * Because the subscription is sticky, an event posted while the activity was not registered is
     * delivered when it registers. The event's contents are not read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusBackupRestoreActivityBackupBean(BackupRestoreActivityBackupBean backupRestoreActivityBackupBean) {
        TipDialog.newInstance(
                getResources().getString(R.string.main_tip_title),
                getResources().getString(R.string.show50),
                Gravity.START
        ).show(getSupportFragmentManager());

        // Removing the sticky event stops the same completion tip from appearing again on the next
        // registration, for example after the activity is recreated.
        EventBus.getDefault().removeStickyEvent(BackupRestoreActivityBackupBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusBackupRestoreActivityRestoreBean(BackupRestoreActivityRestoreBean backupRestoreActivityRestoreBean) {
        // A null or empty error name formats show58 with an empty string. Otherwise show59 wraps
        // the name and the result is inserted into show58.
        if (TextUtils.isEmpty(backupRestoreActivityRestoreBean.getErrorName()))
            TipDialog.newInstance(
                    getResources().getString(R.string.main_tip_title),
                    getString(R.string.show58, ""),
                    Gravity.START
            ).show(getSupportFragmentManager());
        else
            TipDialog.newInstance(
                    getResources().getString(R.string.main_tip_title),
                    getString(R.string.show58, getString(R.string.show59, backupRestoreActivityRestoreBean.getErrorName())),
                    Gravity.START
            ).show(getSupportFragmentManager());
        // Removed after the dialog is shown, for the same reason as the backup event, so a restore
        // result appears only once.
        EventBus.getDefault().removeStickyEvent(BackupRestoreActivityRestoreBean.class);
    }
}
