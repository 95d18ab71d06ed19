/*
 * Shows a screen that checks device conditions and then starts a background service to patch a
 * recovery partition. initData shows a loading dialog and asks the view model for the default
 * partition, and the observer set up in initView fills in the partition name and closes that
 * dialog. Tapping the start button runs a chain of checks, then asks for confirmation. A confirmed
 * result opens a progress dialog and starts the service with the partition name. The service
 * reports back through an EventBus bean, and a successful result shows a tip dialog.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemOfficialRecPatchBinding;
import com.example.ourom.eventbusbean.MultiSystemOfficialRecPatchServiceBean;
import com.example.ourom.service.MultiSystemOfficialRecPatchService;
import com.example.ourom.utils.MultiSystemThirdRecPatchActivityUtils;
import com.example.ourom.viewmodel.MultiSystemOfficialRecPatchActivityViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiSystemOfficialRecPatchActivity extends BaseActivity<ActivityMultiSystemOfficialRecPatchBinding, MultiSystemOfficialRecPatchActivityViewModel> {
    /**
     * Tag passed to ConfirmDialog and checked again in the result listener, so only this dialog's
     * confirmation starts the install.
     */
    private static final int CONFIRM_POSITION_START_INSTALL = 0;
    /**
     * Key into savedState. The ad callback writes it and checkAdLoaded reads it, so it counts as
     * not loaded until the callback reports true.
     */
    private static final String KEY_AD_LOADED = "ad_loaded";
    private LoadDialog loadDialog;
    private MultiSystemThirdRecPatchActivityUtils utils;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected ActivityMultiSystemOfficialRecPatchBinding getBinding() {
        return ActivityMultiSystemOfficialRecPatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MultiSystemOfficialRecPatchActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemOfficialRecPatchActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Must be created before the observer below, which calls getPartitionName on it.
        utils = new MultiSystemThirdRecPatchActivityUtils();
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);
        // Runs on each new partition path and closes the loading dialog shown in initData.
        viewModel.getPartitionPathLiveData().observe(this, path -> {
            binding.tvPartition.setText(getString(
                    R.string.multi_system_official_rec_patch_partition_value,
                    utils.getPartitionName(path)
            ));
            loadDialog.dismiss();
        });
    }

    @Override
    protected void initData() {
        // Shown before the load starts, so the observer always has an open dialog to dismiss.
        loadDialog.show(getSupportFragmentManager());
        viewModel.loadDefaultPartition();
        // Each callback overwrites the stored flag with the latest loaded state.
        ADUtils.showNativeExpressAD(this, binding.adContainer, loaded -> savedState.putBoolean(KEY_AD_LOADED, loaded));
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvStartInstallPatch.setOnClickListener(v -> {
            // Checks run in order, and the first one that fails shows its own message and stops.
            // For example, a device that is neither rooted nor UFS only sees the root message.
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
            // When that flag is set, a system status of 0 or the old-device flag also blocks the
            // install.
            if (DataConstants.isExistRtempi() && DataConstants.getSystemStatus() == 0) {
                MethodUtils.showSnackbar(getString(R.string.show1));
                return;
            }
            if (DataConstants.isExistRtempi() && DataConstants.isIsOld()) {
                MethodUtils.showSnackbar(getString(R.string.show152));
                return;
            }
            // A null or empty partition path stops here, before any confirmation is shown.
            if (TextUtils.isEmpty(viewModel.getPartitionPathLiveData().getValue())) {
                MethodUtils.showSnackbar(getString(R.string.show153));
                return;
            }
            if (DataConstants.getDdBlocked()) {
                MethodUtils.showSnackbar(getString(R.string.show20));
                return;
            }
            // The ad check runs last, so its message appears only after every device check has
            // passed.
            if (!checkAdLoaded()) return;
            ConfirmDialog.newInstance(
                    getString(R.string.main_tip_title),
                    getString(R.string.multi_system_third_rec_patch_confirm_content),
                    CONFIRM_POSITION_START_INSTALL,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        // Bound to this activity's lifecycle. It receives every ConfirmDialog result under this
        // key, so the confirmed flag and the position are both filtered.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            if (!result.getBoolean("confirmed")) return;
            if (result.getInt("position", -1) != CONFIRM_POSITION_START_INSTALL) return;
            // The service is given only the name, so the name is checked rather than the path.
            String partitionPath = viewModel.getPartitionPathLiveData().getValue();
            String partitionName = utils.getPartitionName(partitionPath);
            if (TextUtils.isEmpty(partitionName)) {
                MethodUtils.showSnackbar(getString(R.string.show153));
                return;
            }
            ProgressDialog.newInstance(
                    getSupportFragmentManager(),
                    getString(R.string.multi_system_official_rec_patch_service_channel_name),
                    getString(R.string.multi_system_official_rec_patch_service_running),
                    1,
                    false
            ).show(getSupportFragmentManager());
            MultiSystemOfficialRecPatchService.start(this, partitionName);
        });
    }

    /**
     * Returns true only when the ad callback has stored true. Otherwise it shows a message and
     * blocks the install.
     */
    private boolean checkAdLoaded() {
        if (!savedState.getBoolean(KEY_AD_LOADED, false)) {
            MethodUtils.showSnackbar(getString(com.base.common.R.string.base_common_show2));
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread so the dialog can be shown there. A bean that reports failure
     * shows nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMultiSystemOfficialRecPatchServiceBean(MultiSystemOfficialRecPatchServiceBean bean) {
        if (!bean.isSuccess()) return;
        TipDialog.newInstance(
                getString(R.string.main_tip_title),
                getString(R.string.multi_system_third_rec_patch_success),
                Gravity.START
        ).show(getSupportFragmentManager());
    }
}
