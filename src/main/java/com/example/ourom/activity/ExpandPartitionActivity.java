/*
 * Screen that sets a target size for the system or super partition and shows how much userdata
 * space would remain. Sector counts come from the shared sector map, and typing in the target
 * field updates the free-space text and the ring on the fly. Each of the three actions (generate,
 * install, restore) passes a check, then an interstitial ad, then a ConfirmDialog. The dialog's
 * fragment result, keyed by a position constant, opens that action's directory picker. Generation
 * starts ExpandPartitionService and stores its output folder in savedState; install and restore
 * run on a background thread. The service's DONE event lists the files in that stored folder.
 */
package com.example.ourom.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.SectorsUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityExpandPartitionBinding;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.eventbusbean.ExpandPartitionProgressBean;
import com.example.ourom.service.ExpandPartitionService;
import com.example.ourom.utils.ExpandPartitionActivityUtils;
import com.example.ourom.viewmodel.ExpandPartitionActivityViewModel;
import com.topjohnwu.superuser.io.SuFile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpandPartitionActivity extends BaseActivity<ActivityExpandPartitionBinding, ExpandPartitionActivityViewModel> {

    /**
     * These values go into ConfirmDialog and are read back from its result to tell which action
     * was confirmed. They must stay distinct and must not equal -1, the default used when the key
     * is missing.
     */
    private static final int CONFIRM_POSITION_GENERATE_CONFIG = 0;
    private static final int CONFIRM_POSITION_INSTALL_CONFIG = 1;
    private static final int CONFIRM_POSITION_RESTORE_CONFIG = 2;
    private ExpandPartitionActivityUtils expandPartitionActivityUtils;
    /**
     * Replaced in initArgs, and every label, the sector-map lookup and the utils instance use the
     * chosen value.
     */
    private String partitionName = "system";
    /**
     * Created in initView and reused: shown while the sector map loads and while install or
     * restore run, and dismissed by whichever of them finishes.
     */
    private LoadDialog loadDialog;
    /**
     * One picker per confirmed action. AndroidX requires registerForActivityResult before the
     * activity is STARTED, so initListener has to run during creation.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    private ActivityResultLauncher<Uri> pickInstallDirLauncher;
    private ActivityResultLauncher<Uri> pickDeleteDirLauncher;


    @Override
    protected ActivityExpandPartitionBinding getBinding() {
        return ActivityExpandPartitionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ExpandPartitionActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ExpandPartitionActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
        // With a dynamic layout, super is the partition being sized; otherwise it is system.
        if(DataConstants.getIsDynamic()) {
            partitionName = "super";
        }else {
            partitionName = "system";
        }
    }

    @Override
    protected void initView() {
        // Must come after initArgs so the utils object gets the final partitionName.
        expandPartitionActivityUtils = new ExpandPartitionActivityUtils(partitionName);
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);
        binding.tvTitle.setText(getString(R.string.expand_partition_title, partitionName));
        binding.tvPartitionLabel.setText(getString(R.string.expand_partition_label, partitionName));
        binding.tvTargetTitle.setText(getString(R.string.expand_partition_target_size, partitionName));
        // Sizes are filled when not rooted, when the sector map load succeeded, or once a load has
        // started (its result fills them again). Otherwise MethodStatusUtils.addTotalSectorsInfo()
        // starts it and the load dialog stays open, since only the first branch dismisses it.
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, isSuccess -> {
            if (!DataConstants.isIsRoot() || isSuccess || MutableLiveDataConstants.sectorsInfoAllMapStarted.get()) {
                // userdata 分区扇区
                SectorsInfoBean userdataDataBean = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
                // A missing map entry counts as 0 sectors and so shows 0 GB. Long.parseLong needs
                // a plain decimal string from getSectorsSize.
                String userdataSectors = userdataDataBean == null ? "0" : userdataDataBean.getSectorsSize();
                int userdataSize = SectorsUtils.sectorsToGB(Long.parseLong(userdataSectors));
                binding.tvTotalSize.setText(getString(R.string.expand_partition_size, userdataSize));
                // partitionName分区的扇区
                SectorsInfoBean partitionNameDataBean = MutableLiveDataConstants.sectorsInfoAllMap.get(partitionName);
                String partitionNameSectors = partitionNameDataBean == null ? "0" : partitionNameDataBean.getSectorsSize();
                int partitionNameSize = SectorsUtils.sectorsToGB(Long.parseLong(partitionNameSectors));
                binding.tvPartitionSize.setText(getString(R.string.expand_partition_size, partitionNameSize));
                // 扩容目标
                binding.etTargetSize.setText(String.valueOf(partitionNameSize));
                updateFreeSize();
                loadDialog.dismiss();
            }else {
                MethodStatusUtils.addTotalSectorsInfo();
            }
        });
        // Shown right away. The observer dismisses it once sizes are filled, which may be on a
        // later emission when the load had to be started first.
        loadDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        ADUtils.loadInterstitialAD(this);
        // Keeps the display on for as long as this activity is in the window, so it stays lit
        // during long generate or install runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void initListener() {
        /// 选择目录
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri == null) {
                MethodUtils.showSnackbar(getString(R.string.show124));
                return;
            }
            // The persisted read/write grant is taken before the path check, so it is kept even
            // when no absolute path can be resolved.
            getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // An empty result means the tree URI could not be mapped to a file path, and the flow
            // stops with a snackbar.
            String path = MethodUtils.uriToAbsolutePath(uri);

            if (TextUtils.isEmpty(path)) {
                MethodUtils.showSnackbar(getString(R.string.show131));
                return;
            }

            // Refuses a folder that the utils class reports as already holding a generated config.
            if (expandPartitionActivityUtils.isConfigAlreadyGenerated(this, path)) {
                MethodUtils.showSnackbar(getString(R.string.show117));
                return;
            }

            // The progress dialog is local and is not referenced again in this class.
            ProgressDialog progressDialog = ProgressDialog.newInstance(
                    getSupportFragmentManager(),
                    getString(R.string.expand_partition_service_channel_name),
                    getString(R.string.expand_partition_service_running),
                    8,
                    false
            );
            progressDialog.show(getSupportFragmentManager());

            String outputDirPath = expandPartitionActivityUtils.buildOutputDirPath(this, path);
            // Stored so the DONE handler can list the files written to this folder.
            savedState.putString("generatedOutputDirPath", outputDirPath);
            // The target is passed as whole GB. Integer.parseInt throws unless the field holds an
            // integer, so this relies on the earlier check having returned an empty message.
            ExpandPartitionService.start(
                    this,
                    outputDirPath,
                    partitionName,
                    Integer.parseInt(binding.etTargetSize.getText().toString())
            );
        });

        /// 选择kaisi目录
        pickInstallDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri == null) {
                MethodUtils.showSnackbar(getString(R.string.show124));
                return;
            }
            getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String path = MethodUtils.uriToAbsolutePath(uri);

            if (TextUtils.isEmpty(path)) {
                MethodUtils.showSnackbar(getString(R.string.show131));
                return;
            }

            loadDialog.show(getSupportFragmentManager());

            // installKaisi runs off the main thread, and only its boolean result is posted back.
            // On false the load dialog just closes, with no completion dialog here.
            ThreadUtils.execute(() -> {
                boolean installSuccess = expandPartitionActivityUtils.installKaisi(ExpandPartitionActivity.this, path);
                runOnUiThread(() -> {
                    loadDialog.dismiss();
                    if (installSuccess) {
                        InstallCompleteDialog dialog = InstallCompleteDialog.newInstance(
                                getString(R.string.install_complete_dialog_title),
                                "",
                                getString(R.string.install_complete_dialog_notice_backup),
                                getString(R.string.install_complete_dialog_notice_data)
                        );
                        dialog.show(getSupportFragmentManager());
                    }
                });
            });
        });

        // Same flow as the install picker, but it calls modoruKaisi and shows a different
        // completion title and notice.
        pickDeleteDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri == null) {
                MethodUtils.showSnackbar(getString(R.string.show124));
                return;
            }
            getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String path = MethodUtils.uriToAbsolutePath(uri);

            if (TextUtils.isEmpty(path)) {
                MethodUtils.showSnackbar(getString(R.string.show131));
                return;
            }

            loadDialog.show(getSupportFragmentManager());

            ThreadUtils.execute(() -> {
                boolean modoruSuccess = expandPartitionActivityUtils.modoruKaisi(ExpandPartitionActivity.this, path);
                runOnUiThread(() -> {
                    loadDialog.dismiss();
                    if (modoruSuccess) {
                        InstallCompleteDialog dialog = InstallCompleteDialog.newInstance(
                                getString(R.string.modoru_complete_dialog_title),
                                "",
                                getString(R.string.show137),
                                getString(R.string.install_complete_dialog_notice_data)
                        );
                        dialog.show(getSupportFragmentManager());
                    }
                });
            });
        });

        // 返回
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        // 目标分区大小
        binding.etTargetSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so empty or partial input reaches
                // SectorsUtils.getSizeValue directly.
                updateFreeSize();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 教程
        binding.clTutorial.setOnClickListener(view -> {
            MethodUtils.openBrowser(mContext, MethodUtils.decodeBase64(NativeMethodUtils.getShell185()));
        });


        // 生成配置
        binding.clGenerateConfig.setOnClickListener(view -> {
            // The one-second disable drops repeated taps that would otherwise start two
            // ad-and-confirm flows.
            view.setEnabled(false);
            view.postDelayed(() -> view.setEnabled(true), 1000);
            // The keyboard is hidden first so it does not cover the snackbar or dialog that
            // follows.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // An empty message means the input passed. Otherwise the message is shown, and the
            // cursor is placed at the end of the target field for editing.
            String checkResult = expandPartitionActivityUtils.getGenerateConfigCheckMessage(this, binding.etTargetSize.getText().toString());
            if (!TextUtils.isEmpty(checkResult)) {
                MethodUtils.showSnackbar(checkResult);
                binding.etTargetSize.requestFocus();
                binding.etTargetSize.setSelection(binding.etTargetSize.getText().length());
                return;
            }
            // The confirm dialog appears only when the ad callback reports isFinish true; on false
            // the tap ends with nothing shown.
            ADUtils.showInterstitialAD(this, isFinish -> {
                if (!isFinish) return;
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        getString(R.string.battery_whitelist_tip_title),
                        getString(R.string.show116, partitionName, partitionName, partitionName, partitionName, partitionName, partitionName),
                        CONFIRM_POSITION_GENERATE_CONFIG,
                        Gravity.START
                );
                dialog.show(getSupportFragmentManager());
            });

        });

        // 安装配置
        binding.clInstallConfig.setOnClickListener(view -> {
            view.setEnabled(false);
            view.postDelayed(() -> view.setEnabled(true), 1000);
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Install and restore skip the target-size check and use only the base check.
            String checkResult = expandPartitionActivityUtils.getBaseCheckMessage(this);
            if (!TextUtils.isEmpty(checkResult)) {
                MethodUtils.showSnackbar(checkResult);
                return;
            }
            ADUtils.showInterstitialAD(this, isFinish -> {
                if (!isFinish) return;
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        getString(R.string.battery_whitelist_tip_title),
                        getString(R.string.show135),
                        CONFIRM_POSITION_INSTALL_CONFIG,
                        Gravity.START
                );
                dialog.show(getSupportFragmentManager());
            });
        });

        // 还原分区
        binding.clRestore.setOnClickListener(view -> {
            view.setEnabled(false);
            view.postDelayed(() -> view.setEnabled(true), 1000);
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            String checkResult = expandPartitionActivityUtils.getBaseCheckMessage(this);
            if (!TextUtils.isEmpty(checkResult)) {
                MethodUtils.showSnackbar(checkResult);
                return;
            }
            ADUtils.showInterstitialAD(this, isFinish -> {
                if (!isFinish) return;
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        getString(R.string.battery_whitelist_tip_title),
                        getString(R.string.show136),
                        CONFIRM_POSITION_RESTORE_CONFIG,
                        Gravity.START
                );
                dialog.show(getSupportFragmentManager());
            });
        });


        // One listener handles every ConfirmDialog result. An unconfirmed result or an unknown
        // position does nothing, and launch(null) opens the tree picker with no starting folder.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            if (result.getBoolean("confirmed") && result.getInt("position", -1) == CONFIRM_POSITION_GENERATE_CONFIG) {
                pickDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.show133), Toast.LENGTH_LONG).show();
            } else if (result.getBoolean("confirmed") && result.getInt("position", -1) == CONFIRM_POSITION_INSTALL_CONFIG) {
                pickInstallDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.show133), Toast.LENGTH_LONG).show();
            }else if (result.getBoolean("confirmed") && result.getInt("position", -1) == CONFIRM_POSITION_RESTORE_CONFIG){
                pickDeleteDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.show133), Toast.LENGTH_LONG).show();
            }
        });
    }

    // 更新剩余空间UI
    private void updateFreeSize() {
        // Both numbers are parsed back from the displayed texts. For example, total 100 and target
        // 8 give free 92 and 8%. A zero or negative total forces the percent to 0 to avoid
        // dividing by it, and a target above the total gives negative free space and over 100%.
        double allSize = SectorsUtils.getSizeValue(binding.tvTotalSize.getText().toString());
        double targetSize = SectorsUtils.getSizeValue(binding.etTargetSize.getText().toString());
        long availableSize = Math.round(allSize - targetSize);
        binding.tvFreeSize.setText(getString(R.string.expand_partition_size, availableSize));
        float progress = (allSize <= 0) ? 0f : (float) (targetSize / allSize * 100);
        binding.progressRing.setProgress(progress);
        binding.tvUsePercent.setText(getString(R.string.expand_partition_used_percent, Math.round(progress)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpandPartitionProgress(ExpandPartitionProgressBean bean) {
        // DONE lists the folder saved when generation started. When listFiles returns null, the
        // dialog reports 0 files and an empty name list.
        if (bean.getType() == ExpandPartitionProgressBean.Type.DONE) {
            String outputDirPath = savedState.getString("generatedOutputDirPath", "");
            SuFile dir = new SuFile(outputDirPath);
            // 获取该目录下所有文件
            SuFile[] files = dir.listFiles();
            int fileCount = files == null ? 0 : files.length;
            StringBuilder builder = new StringBuilder();
            if (files != null) {
                // Names are joined with commas and no trailing comma, for example a,b,c.
                for (int i = 0; i < files.length; i++) {
                    builder.append(files[i].getName());
                    if (i != files.length - 1) {
                        builder.append(",");
                    }
                }
            }
            TipDialog dialog = TipDialog.newInstance(
                    getString(R.string.main_tip_title),
                    getString(R.string.show134, fileCount, builder.toString()),
                    Gravity.START
            );
            dialog.show(getSupportFragmentManager());
        } else if (bean.getType() == ExpandPartitionProgressBean.Type.FAILED) {
            // FAILED shows the service's error text; any other event type is ignored.
            MethodUtils.showSnackbar(bean.getErrorMsg());
        }
    }

    @Override
    protected boolean useEventBus() {
        // The @Subscribe handler above depends on this returning true.
        return true;
    }



}
