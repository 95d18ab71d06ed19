/*
 * Installs a third-party recovery patch into a chosen partition, or builds a temporary patch zip
 * into a folder the user picks. A loading dialog stays up until the view model publishes the
 * default partition path, which is then formatted into the label. Both actions need the native ad
 * callback to have reported success, a flag kept in savedState. Install runs a chain of checks and
 * asks for confirmation. It then starts MultiSystemThirdRecPatchService with the partition name,
 * whose success comes back as an EventBus event. Temp patch generation checks the needed files,
 * runs one root shell batch and reports its exit code.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemThirdRecPatchBinding;
import com.example.ourom.eventbusbean.MultiSystemThirdRecPatchServiceBean;
import com.example.ourom.service.MultiSystemThirdRecPatchService;
import com.example.ourom.utils.MultiSystemThirdRecPatchActivityUtils;
import com.example.ourom.viewmodel.MultiSystemThirdRecPatchActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiSystemThirdRecPatchActivity extends BaseActivity<ActivityMultiSystemThirdRecPatchBinding, MultiSystemThirdRecPatchActivityViewModel> {

    /**
     * Position tag matched in the confirm listener to recognise the install confirmation.
     */
    private static final int CONFIRM_POSITION_START_INSTALL = 0;
    /**
     * savedState key for whether the native ad loaded. While it is absent or false, both action
     * buttons are blocked.
     */
    private static final String KEY_AD_LOADED = "ad_loaded";

    /**
     * Created in initView. It formats the partition label and turns the partition path into the
     * name passed to the service.
     */
    private MultiSystemThirdRecPatchActivityUtils utils;
    private LoadDialog loadDialog;

    private ActivityResultLauncher<Uri> pickDirLauncher;

    @Override
    protected ActivityMultiSystemThirdRecPatchBinding getBinding() {
        return ActivityMultiSystemThirdRecPatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers this activity with EventBus, so the @Subscribe method below
        // receives service results.
        return true;
    }

    @Override
    protected MultiSystemThirdRecPatchActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemThirdRecPatchActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        utils = new MultiSystemThirdRecPatchActivityUtils();
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);

        // Each published path updates the label and dismisses the loading dialog. Only this
        // observer dismisses it, so loadDefaultPartition has to post a value or the dialog stays
        // up.
        viewModel.getPartitionPathLiveData().observe(this, path -> {
            binding.tvPartition.setText(utils.formatPartition(path, this));

            loadDialog.dismiss();
        });
    }

    @Override
    protected void initData() {
        // The dialog is shown before the load starts, so a path published quickly still finds it
        // open to dismiss.
        loadDialog.show(getSupportFragmentManager());

        viewModel.loadDefaultPartition();

        // The callback stores the load result. Until it fires, checkAdLoaded reports the ad as not
        // loaded.
        ADUtils.showNativeExpressAD(this, binding.adContainer, success -> savedState.putBoolean(KEY_AD_LOADED, success));
    }

    @Override
    protected void initListener() {
        // The chosen folder's absolute path goes to generateTempPatch. A cancelled picker or an
        // empty conversion does nothing.
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), documentUri -> {
            if (documentUri != null) {
                getContentResolver().takePersistableUriPermission(documentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                String path = MethodUtils.uriToAbsolutePath(documentUri);
                if (!TextUtils.isEmpty(path)) {
                    generateTempPatch(path);
                }
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        // Checks run in order and the first failing one shows its message. Ad, root, UFS and at
        // least one of rtempi or rannki come first. The rtempi-only checks follow, then the
        // partition path and getDdBlocked.
        binding.tvStartInstallPatch.setOnClickListener(v -> {
            if (!checkAdLoaded()) {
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

            if (!DataConstants.isExistRtempi() && !DataConstants.isExistRannki()) {
                MethodUtils.showSnackbar(getString(R.string.show151));
                return;
            }

            // These two checks apply only when rtempi exists: a system status of 0 blocks, and so
            // does isIsOld.
            if (DataConstants.isExistRtempi() && DataConstants.getSystemStatus() == 0) {
                MethodUtils.showSnackbar(getString(R.string.show1));
                return;
            }

            if (DataConstants.isExistRtempi() && DataConstants.isIsOld()) {
                MethodUtils.showSnackbar(getString(R.string.show152));
                return;
            }

            // The path is empty, for example, before the default partition has loaded.
            if (TextUtils.isEmpty(viewModel.getPartitionPathLiveData().getValue())) {
                MethodUtils.showSnackbar(getString(R.string.show153));
                return;
            }

            if (DataConstants.getDdBlocked()) {
                MethodUtils.showSnackbar(getString(R.string.show20));
                return;
            }

            ConfirmDialog.newInstance(getString(R.string.main_tip_title), getString(R.string.multi_system_third_rec_patch_confirm_content), CONFIRM_POSITION_START_INSTALL, Gravity.START).show(getSupportFragmentManager());
        });

        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            boolean confirmed = result.getBoolean("confirmed");
            int position = result.getInt("position", -1);

            if (confirmed && position == CONFIRM_POSITION_START_INSTALL) {
                // The name is derived again from the current path. A path that yields no name
                // blocks with the same message as an empty path.
                String partitionName = utils.getPartitionName(viewModel.getPartitionPathLiveData().getValue());
                if (TextUtils.isEmpty(partitionName)) {
                    MethodUtils.showSnackbar(getString(R.string.show153));
                    return;
                }

                // The progress dialog opens before the service starts. The service's success comes
                // back through EventBus, not through this listener.
                ProgressDialog.newInstance(getSupportFragmentManager(), getString(R.string.multi_system_third_rec_patch_service_channel_name), getString(R.string.multi_system_third_rec_patch_service_running), 1, false).show(getSupportFragmentManager());
                MultiSystemThirdRecPatchService.start(this, partitionName);
            }
        });

        binding.tvGenerateTempPatch.setOnClickListener(v -> {
            if (!checkAdLoaded()) {
                return;
            }

            // The long toast is shown just before the folder picker opens.
            Toast.makeText(this, getString(R.string.show78), Toast.LENGTH_LONG).show();
            pickDirLauncher.launch(null);
        });
    }

    private void generateTempPatch(String savePath) {
        // The decoded file name depends on the CPU: one for MTK CPUs, another for the rest.
        String cpuPatchFileName = MethodUtils.decodeBase64(DataConstants.getIsMtkCPU() ? NativeMethodUtils.getShell233() : NativeMethodUtils.getShell234());

        // The millisecond suffix gives each call its own working folder.
        String cacheDir = DataConstants.getCacheFileDir() + "_" + System.currentTimeMillis();
        // The output name comes from a string resource formatted with "2.8.9". genTempPatchPath is
        // shown to the user, while the shellHandle form is used in the copy command.
        String genTempPatchPath = new File(savePath, getString(R.string.show157, "2.8.9")).getAbsolutePath();
        String copyTempPatchPath = MethodUtils.shellHandle(genTempPatchPath);
        // All nine files must exist in the niti folder. If any one is missing, a snackbar is shown
        // and no shell command runs.
        if (!new SuFile(DataConstants.getNitiFile() + cpuPatchFileName).exists()
                || !new SuFile(DataConstants.getNitiFile() + "busybox").exists()
                || !new SuFile(DataConstants.getNitiFile() + "system1.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "system2.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "system3.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "system4.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "system5.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "seisei_recovery.zip").exists()
                || !new SuFile(DataConstants.getNitiFile() + "7z").exists()) {
            MethodUtils.showSnackbar(getString(R.string.show154));
            return;
        }

        // f starts at 0, and each step ending in "|| f=1" sets it on failure, but the batch
        // carries on. The last line removes the working folder either way. Its final test then
        // sets the exit status, so the code is 0 only if every flagged step succeeded. The rm
        // steps are not flagged.
        Shell.cmd(
                "f=0; " + DataConstants.getBusybox() + "mkdir -p " + cacheDir + " || f=1",
                "rm -rf " + cacheDir + "/*",
                "cd " + cacheDir + " || f=1",
                "cp " + DataConstants.getNitiFile() + "seisei_recovery.zip " + cacheDir + "/seisei_recovery.zip || f=1",
                DataConstants.getBusybox() + "unzip -x ./seisei_recovery.zip || f=1",
                "rm -rf ./seisei_recovery.zip",
                DataConstants.getBusybox() + "dd if=" + DataConstants.getNitiFile() + cpuPatchFileName + " of=" + cacheDir + MethodUtils.decodeBase64(NativeMethodUtils.getShell235()) + " || f=1",
                DataConstants.getBusybox() + "dd if=" + DataConstants.getNitiFile() + cpuPatchFileName + " of=" + cacheDir + MethodUtils.decodeBase64(NativeMethodUtils.getShell236()) + " || f=1",
                "cp " + DataConstants.getBusybox() + cacheDir + "/busybox || f=1",
                "cp " + DataConstants.getNitiFile() + "system1.zip " + cacheDir + "/system1.zip || f=1",
                "cp " + DataConstants.getNitiFile() + "system2.zip " + cacheDir + "/system2.zip || f=1",
                "cp " + DataConstants.getNitiFile() + "system3.zip " + cacheDir + "/system3.zip || f=1",
                "cp " + DataConstants.getNitiFile() + "system4.zip " + cacheDir + "/system4.zip || f=1",
                "cp " + DataConstants.getNitiFile() + "system5.zip " + cacheDir + "/system5.zip || f=1",
                DataConstants.getNitiFile() + "7z a -tzip " + getString(R.string.show158) + " META-INF iti ni busybox system1.zip system2.zip system3.zip system4.zip system5.zip || f=1",
                "cp " + cacheDir + "/" + getString(R.string.show158) + " " + copyTempPatchPath + " || f=1",
                "rm -rf " + cacheDir + "; [ \"$f\" = 0 ]"
        ).submit(result -> {
            // Exit code 0 shows the output path; any other code shows the failure tip.
            if (result.getCode() == 0) {
                TipDialog.newInstance(getString(R.string.main_tip_title), getString(R.string.show155, genTempPatchPath), Gravity.START).show(getSupportFragmentManager());
            } else {
                TipDialog.newInstance(getString(R.string.main_tip_title), getString(R.string.show156), Gravity.START).show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 检查广告是否加载成功
     *
     * @return true/false
     */
    private boolean checkAdLoaded() {
        // The default of false means an ad callback that has not fired yet counts as not loaded.
        if (!savedState.getBoolean(KEY_AD_LOADED, false)) {
            MethodUtils.showSnackbar(getString(com.base.common.R.string.base_common_show2));
            return false;
        } else {
            return true;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the dialog can be shown. Failed
     * results are ignored without any message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMultiSystemThirdRecPatchServiceBean(MultiSystemThirdRecPatchServiceBean multiSystemThirdRecPatchServiceBean) {
        if (!multiSystemThirdRecPatchServiceBean.isSuccess()) {
            return;
        }

        TipDialog.newInstance(getString(R.string.main_tip_title), getString(R.string.multi_system_third_rec_patch_success), Gravity.START).show(getSupportFragmentManager());
    }
}
