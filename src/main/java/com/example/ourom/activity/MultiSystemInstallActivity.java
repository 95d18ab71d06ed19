/*
 * Runs a two-step install screen: the user picks a config directory and a device, then taps
 * install. That tap passes local checks, an interstitial ad and a confirm dialog before asking the
 * view model to install a partition or clone the system. The view model holds the state in
 * LiveData, and initView binds observers that redraw step status, show dialogs and start
 * MultiSystemInstallCloneService. Dialogs report back through fragment result listeners keyed by
 * string, with ConfirmDialog's position telling which action was confirmed. When cloning ends, a
 * sticky MultiSystemInstallCloneFinishBean on EventBus makes the screen recheck step status and
 * show a tip.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.base.common.base.BaseActivity;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.databinding.ActivityMultiSystemInstallBinding;
import com.example.ourom.dialog.InstallCompleteDialog;
import com.example.ourom.dialog.MultiSystemBrandSelectDialog;
import com.example.ourom.eventbusbean.MultiSystemInstallCloneFinishBean;
import com.example.ourom.eventbusbean.SwitchFragmentRefreshRtempiBean;
import com.example.ourom.service.MultiSystemInstallCloneService;
import com.example.ourom.utils.MultiSystemInstallActivityUtils;
import com.example.ourom.viewmodel.MultiSystemInstallActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiSystemInstallActivity extends BaseActivity<ActivityMultiSystemInstallBinding, MultiSystemInstallActivityViewModel> {
    /**
     * Passed into ConfirmDialog and read back from its result bundle to pick the view model
     * action. The two must differ from each other and from the -1 default used when the key is
     * absent.
     */
    private static final int CONFIRM_POSITION_INSTALL_PARTITION = 1;
    private static final int CONFIRM_POSITION_CLONE_SYSTEM = 2;
    /**
     * Registered in initListener. The copy tip row launches it so the user can pick a directory
     * tree.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;
    /**
     * Created in initView. onConfigurationChanged and onDestroy null-check it in case they run
     * before initView.
     */
    private MultiSystemInstallActivityUtils utils;

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected ActivityMultiSystemInstallBinding getBinding() {
        return ActivityMultiSystemInstallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MultiSystemInstallActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemInstallActivityViewModel.class);
    }

    @Override
    protected void initView() {
        utils = new MultiSystemInstallActivityUtils();
        viewModel.getConfigDirPathLiveData().observe(this, path -> binding.tvConfigDirPath.setText(path));
        viewModel.getSelectedDeviceLiveData().observe(this, device -> utils.updateSelectedDevice(this, binding, device));
        viewModel.getApiV1DeviceQueryLiveData().observe(this, groups -> utils.showDevicePopup(this, binding, groups, viewModel));
        // The second step's state only shows once the first is done. If the first step is not ok,
        // both icons show the alert and install stays enabled. Example: first ok and second not ok
        // gives a check icon, an alert icon and install enabled at alpha 1.0. Both ok gives two
        // checks and install disabled at alpha 0.5.
        viewModel.getStepStatusLiveData().observe(this, stepStatus -> {
            int finishedTextColor = getColor(com.base.common.R.color.base_common_C_17BC66);
            int unfinishedTextColor = getColor(com.base.common.R.color.base_common_color_00BC1B5);
            binding.tvFirstStatus.setText(stepStatus.isFirstStepOk() ? R.string.multi_system_install_finished : R.string.multi_system_install_unfinished);
            binding.tvFirstStatus.setTextColor(stepStatus.isFirstStepOk() ? finishedTextColor : unfinishedTextColor);
            binding.tvSecondStatus.setText(stepStatus.isSecondStepOk() ? R.string.multi_system_install_finished : R.string.multi_system_install_unfinished);
            binding.tvSecondStatus.setTextColor(stepStatus.isSecondStepOk() ? finishedTextColor : unfinishedTextColor);
            if (stepStatus.isFirstStepOk()) {
                binding.tvFirstStep.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_circle_filled, 0, 0, 0);
                binding.tvSecondStep.setCompoundDrawablesRelativeWithIntrinsicBounds(stepStatus.isSecondStepOk() ? R.drawable.ic_check_circle_filled : R.drawable.ic_alert_circle_red, 0, 0, 0);
                binding.tvInstall.setEnabled(!stepStatus.isSecondStepOk());
                binding.tvInstall.setAlpha(stepStatus.isSecondStepOk() ? 0.5F : 1.0F);
            } else {
                binding.tvFirstStep.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_circle_red, 0, 0, 0);
                binding.tvSecondStep.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert_circle_red, 0, 0, 0);
                binding.tvInstall.setEnabled(true);
                binding.tvInstall.setAlpha(1.0F);
            }
        });

        // One-shot event that ignores null and false. LiveData hands its last value to each new
        // observer, so the event is consumed after the dialog is shown to keep it from replaying.
        viewModel.getInstallCompleteLiveData().observe(this, finished -> {
            if (!Boolean.TRUE.equals(finished)) {
                return;
            }
            InstallCompleteDialog.newInstance(
                    getString(R.string.install_complete_dialog_title),
                    "",
                    getString(R.string.install_complete_dialog_notice_backup),
                    getString(R.string.install_complete_dialog_notice_data)
            ).show(getSupportFragmentManager());
            viewModel.consumeInstallCompleteEvent();
        });

        // Path and device come from the view model's current values. If the path is empty or no
        // device is selected, no dialog or service starts, but the event is still consumed. The
        // progress dialog is shown before the service is started.
        viewModel.getCloneServiceStartLiveData().observe(this, start -> {
            if (!Boolean.TRUE.equals(start)) {
                return;
            }

            String path = viewModel.getConfigDirPathLiveData().getValue();
            ApiV1DeviceQueryBean.Data selectedDevice = viewModel.getSelectedDeviceLiveData().getValue();
            if (!TextUtils.isEmpty(path) && selectedDevice != null) {
                ProgressDialog.newInstance(
                        getSupportFragmentManager(),
                        getString(R.string.multi_system_install_clone_progress_title),
                        getString(R.string.multi_system_install_clone_progress_message),
                        1,
                        false
                ).show(getSupportFragmentManager());
                MultiSystemInstallCloneService.start(this, path, selectedDevice);
            }

            viewModel.consumeCloneServiceStartEvent();
        });

        viewModel.getCloneFinishRefreshLiveData().observe(this, finished -> {
            if (!Boolean.TRUE.equals(finished)) {
                return;
            }

            // Posted sticky so a subscriber that registers later still receives the refresh
            // signal.
            EventBus.getDefault().postSticky(new SwitchFragmentRefreshRtempiBean());
            viewModel.consumeCloneFinishRefreshEvent();
        });
    }

    @Override
    protected void initData() {
        // Loads the ad here so the install click can show it later. checkStepStatus(false) fills
        // the step status observed in initView.
        ADUtils.loadInterstitialAD(this);
        viewModel.checkStepStatus(false);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initListener() {
        // registerForActivityResult must run while the activity is being created, not inside a
        // click handler. A null uri means the picker was cancelled. Persisting read and write
        // grants keeps access to the tree after a restart. The path is stored only when conversion
        // gives a non-empty string.
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri == null) {
                return;
            }

            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String path = MethodUtils.uriToAbsolutePath(uri);
            if (!TextUtils.isEmpty(path)) {
                viewModel.setConfigDirPath(path);
            }
        });

        binding.ivBack.setOnClickListener(view -> finish());
        // Passing null opens the tree picker with no starting location.
        binding.clCopyTip.setOnClickListener(view -> pickDirLauncher.launch(null));
        binding.clDeviceSelect.setOnClickListener(view -> MultiSystemBrandSelectDialog.newInstance().show(getSupportFragmentManager()));
        // The brand dialog returns the chosen group id under selected_group_id. -1 is forwarded
        // when the key is missing.
        getSupportFragmentManager().setFragmentResultListener("MultiSystemBrandSelectDialog_result", this, (requestKey, bundle) ->
                viewModel.apiV1DeviceQuery(bundle.getInt("selected_group_id", -1))
        );

        // The checks run in order and stop at the first failure with a snackbar: root, UFS, slot
        // b, empty config dir, then no device. checkPartitionFile runs last and returns here
        // without a message. The ad is shown only after every check passes.
        binding.tvInstall.setOnClickListener(view -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }

            if ("b".equalsIgnoreCase(DataConstants.getSlot())) {
                MethodUtils.showSnackbar(getString(R.string.show147));
                return;
            }

            if (TextUtils.isEmpty(viewModel.getConfigDirPathLiveData().getValue())) {
                MethodUtils.showSnackbar(getString(R.string.show148));
                return;
            }

            if (viewModel.getSelectedDeviceLiveData().getValue() == null) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_install_device_not_selected));
                return;
            }

            if (!MethodStatusUtils.checkPartitionFile(viewModel.getConfigDirPathLiveData().getValue())) {
                return;
            }

            // True only when both isExistRtempi and isExistRannki are false. For example, if
            // isExistRtempi is true, the dialog shows the clone text and carries position 2.
            boolean installPartition = !DataConstants.isExistRtempi() && !DataConstants.isExistRannki();
            // installPartition is fixed at tap time, before the ad. If the ad callback reports
            // failure, the flow ends silently with no confirm dialog.
            ADUtils.showInterstitialAD(this, isAdShowSuccess -> {
                if (!isAdShowSuccess) {
                    return;
                }

                ConfirmDialog.newInstance(
                        getString(R.string.multi_system_install_button),
                        getString(installPartition ? R.string.multi_system_install_confirm_content : R.string.multi_system_install_clone_confirm_content),
                        installPartition ? CONFIRM_POSITION_INSTALL_PARTITION : CONFIRM_POSITION_CLONE_SYSTEM,
                        Gravity.START
                ).show(getSupportFragmentManager());
            });
        });

        // A missing or false confirmed flag ends here. Any position other than 1 or 2, including
        // the -1 default, does nothing.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, bundle) -> {
            boolean isConfirm = bundle.getBoolean("confirmed");
            if (!isConfirm) {
                return;
            }

            int position = bundle.getInt("position", -1);
            if (position == CONFIRM_POSITION_INSTALL_PARTITION) {
                viewModel.handleInstallConfirmResult(true);
            } else if (position == CONFIRM_POSITION_CLONE_SYSTEM) {
                viewModel.handleCloneConfirmResult();
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (utils != null) {
            utils.dismissDevicePopup();
        }
    }

    @Override
    protected void onDestroy() {
        if (utils != null) {
            utils.dismissDevicePopup();
        }
        super.onDestroy();
    }

    /**
     * A sticky subscription still gets a clone-finish event posted while this screen was not
     * registered. Removing it first stops it from being delivered again on the next registration.
     * checkStepStatus(true) then rechecks the steps before the tip is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusMultiSystemInstallCloneFinishBean(MultiSystemInstallCloneFinishBean bean) {
        EventBus.getDefault().removeStickyEvent(MultiSystemInstallCloneFinishBean.class);
        viewModel.checkStepStatus(true);
        TipDialog.newInstance(
                        getString(R.string.main_tip_title),
                        getString(R.string.multi_system_install_clone_finish_tip),
                        Gravity.START
                )
                .show(getSupportFragmentManager());
    }
}
