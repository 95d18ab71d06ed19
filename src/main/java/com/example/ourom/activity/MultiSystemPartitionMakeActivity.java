/*
 * Collects a multi-system partition layout from the user and hands it to
 * MultiSystemPartitionMakeService: the number of systems, a size for each, and an optional expand
 * partition and virtual SD size. Each input widget pushes its value into the view model, and the
 * LiveData observers set up in initView redraw the form and storage figures through the utils
 * helper. The start button runs a chain of checks, then an interstitial ad, then ConfirmDialog;
 * the confirm result opens a directory picker, and the picker callback starts the service behind a
 * progress dialog. The service reports back over EventBus; on success the activity writes an
 * encrypted fileList.txt and shows SakuseiSuccessDialog, whose dismissal finishes the activity.
 * initData uses utils and loadDialog, which are created in initView.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ApiV1DeviceQueryDto;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.AESUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemPartitionMakeBinding;
import com.example.ourom.dialog.SakuseiSuccessDialog;
import com.example.ourom.eventbusbean.MultiSystemPartitionMakeServiceBean;
import com.example.ourom.service.MultiSystemPartitionMakeService;
import com.example.ourom.utils.MultiSystemPartitionMakeActivityUtils;
import com.example.ourom.viewmodel.MultiSystemPartitionMakeActivityViewModel;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for configuring and starting a multi-system partition build, wired to its own view model
 * through the base activity.
 */
public class MultiSystemPartitionMakeActivity extends BaseActivity<ActivityMultiSystemPartitionMakeBinding, MultiSystemPartitionMakeActivityViewModel> {
    /**
     * Intent extra holding the brand name, shown only when the view model has no selected brand
     * name.
     */
    public static final String EXTRA_BRAND_NAME = "extra_brand_name";
    /**
     * Intent extra holding the group id sent to the device query; -1 is used when it is missing.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * Position tag passed to ConfirmDialog and matched in its result listener, so that only this
     * confirmation starts the build.
     */
    private static final int CONFIRM_POSITION_START_MAKE = 0;
    /**
     * Key under which the chosen output directory path is stored in savedState.
     */
    private static final String KEY_OUTPUT_DIR_PATH = "output_dir_path";

    private MultiSystemPartitionMakeActivityUtils utils;
    private ActivityResultLauncher<Uri> pickDirLauncher;
    private LoadDialog loadDialog;
    /**
     * Starts empty and is replaced by the device query result, with null mapped to an empty list,
     * so the device popup never receives null.
     */
    private List<ApiV1DeviceQueryBean.Data> deviceList = new ArrayList<>();

    @Override
    protected ActivityMultiSystemPartitionMakeBinding getBinding() {
        return ActivityMultiSystemPartitionMakeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MultiSystemPartitionMakeActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MultiSystemPartitionMakeActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        utils = new MultiSystemPartitionMakeActivityUtils();
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);

        // The observers turn view model state back into UI, so the listeners only need to write to
        // the view model and never touch the layout directly.
        viewModel.getSystemCountLiveData().observe(this, systemCount -> {
            utils.updateSystemCountInputState(systemCount, binding);
        });
        viewModel.getExpandPartitionCheckedLiveData().observe(this, aBoolean -> {
            utils.updateExpandPartitionState(aBoolean, binding);
        });
        viewModel.getVirtualSdCheckedLiveData().observe(this, aBoolean -> {
            utils.updateVirtualSdState(aBoolean, binding);
        });
        // The new sector count itself is ignored; utils recomputes all storage info by reading the
        // view model.
        viewModel.getSectorsCountSizeLiveData().observe(this, aLong -> {
            utils.updateStorageInfo(binding, this, viewModel);
        });
        viewModel.getTotalAllocatedSizeLiveData().observe(this, aInteger -> {
            utils.updateStorageThreeValue(aInteger, binding, this);
        });
        viewModel.getRemainingSizeLiveData().observe(this, aInteger -> {
            utils.updateStorageFourValue(aInteger, binding, this);
        });
        viewModel.getApiV1DeviceQueryLiveData().observe(this, data -> {
            deviceList = data != null ? data : new ArrayList<>();
        });

        // The view model outlives configuration changes, so a stored count restores the radio
        // selection; 3, 4 and 5 map to their buttons and any other value falls back to rbSystem2.
        Integer initialSystemCount = viewModel.getSystemCountLiveData().getValue();
        if (initialSystemCount != null) {
            int checkedId = R.id.rbSystem2;
            if (initialSystemCount == 3) {
                checkedId = R.id.rbSystem3;
            } else if (initialSystemCount == 4) {
                checkedId = R.id.rbSystem4;
            } else if (initialSystemCount == 5) {
                checkedId = R.id.rbSystem5;
            }
            binding.rgSystemCount.check(checkedId);
        } else {
            // On a first start there is no count yet, so both the radio group and the view model
            // default to 2 systems, which keeps the form and the observers in step.
            binding.rgSystemCount.check(R.id.rbSystem2);
            viewModel.setSystemCount(2);
        }
    }

    @Override
    protected void initData() {
        ADUtils.loadInterstitialAD(this);

        // A brand name already selected in the view model wins; otherwise the intent extra is
        // formatted into the device name string.
        String deviceName = viewModel.getSelectBrandNameLiveData().getValue();
        if (TextUtils.isEmpty(deviceName)) {
            String deviceBrandName = getIntent().getStringExtra(EXTRA_BRAND_NAME);
            binding.tvDeviceName.setText(getString(R.string.multi_system_partition_make_device_name, deviceBrandName));
        } else {
            binding.tvDeviceName.setText(deviceName);
        }

        String devCode = viewModel.getSelectBrandCodeLiveData().getValue();
        if (TextUtils.isEmpty(devCode)) {
            binding.tvCode.setText(getString(R.string.multi_system_partition_make_code_value));
        } else {
            binding.tvCode.setText(devCode);
        }

        binding.tvStorageOneValue.setText(getString(R.string.multi_system_virtual_sd_unit_gb, DataConstants.getInternalStorageVersion()));
        // Dynamic-partition devices label the expand option "super", and the rest label it
        // "system"; the same choice is passed to the service.
        binding.cbExpandPartition.setText(getString(R.string.multi_system_partition_make_expand_partition_title,
                DataConstants.getIsDynamic() ? "super" : "system"));

        int groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, -1);
        // The query runs even when the group id is the default -1.
        viewModel.apiV1DeviceQuery(new ApiV1DeviceQueryDto(groupId));

        // The loader stays up until sector information is available. If the device is rooted, the
        // map has not succeeded and collection has not started, collection is kicked off and the
        // loader stays. In every other case the sector count is set from the selected system count
        // and the loader is dismissed. When the flag later changes, the observer runs again and
        // takes the second branch.
        loadDialog.show(getSupportFragmentManager());
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this,aBoolean -> {
            if (DataConstants.isIsRoot() && !aBoolean && !MutableLiveDataConstants.sectorsInfoAllMapStarted.get()) {
                MethodStatusUtils.addTotalSectorsInfo();
            } else {
                viewModel.setSectorsCountSize(utils.getSelectedSystemCount(binding.rgSystemCount));
                loadDialog.dismiss();
            }
        });

        // Keeps the screen on for as long as this activity is shown.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The popup uses whatever deviceList holds at the time of the click, so it is empty until
        // the device query has returned.
        binding.clDeviceCard.setOnClickListener(v -> {
            utils.showDevicePopup(this, binding, deviceList, viewModel);
        });
        binding.cbExpandPartition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setExpandPartitionChecked(isChecked);
        });
        binding.cbVirtualSd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setVirtualSdChecked(isChecked);
        });
        // The count is read back through utils from the group's state rather than from checkedId.
        binding.rgSystemCount.setOnCheckedChangeListener((group, checkedId) -> {
            viewModel.setSystemCount(utils.getSelectedSystemCount(binding.rgSystemCount));
        });
        // Each size field forwards its full text to the view model after every edit; the other two
        // TextWatcher callbacks are deliberately empty.
        binding.etSystemOneSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSystemOneSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.etSystemTwoSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSystemTwoSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.etSystemThreeSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSystemThreeSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.etSystemFourSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSystemFourSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.etSystemFiveSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setSystemFiveSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        binding.etExpandPartitionSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setExpandPartitionSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.etVirtualSdSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setVirtualSdSizeInput(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Checks run in a fixed order: root, UFS, the isExistRtempi flag, selected device, minimum
        // sizes, required optional sizes, then remaining space. The first one that fails shows a
        // snackbar and stops.
        binding.tvStartMake.setOnClickListener(v -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!DataConstants.isIsUFS()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_not_ufs));
                return;
            }

            if (DataConstants.isExistRtempi()) {
                MethodUtils.showSnackbar(getString(R.string.show111));
                return;
            }

            ApiV1DeviceQueryBean.Data selectedDevice = viewModel.getSelectDeviceLiveData().getValue();
            if (selectedDevice == null) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_install_select_device));
                return;
            }

            // Systems beyond the selected count are treated as meeting the minimum size
            int systemCount = utils.getSelectedSystemCount(binding.rgSystemCount);
            // Rows pair a 1-based system number with its size. Slots beyond the selected count get
            // 5 so they pass the check. For example, with a count of 3 and sizes 8, 6 and 4, the
            // rows are {1,8},{2,6},{3,4},{4,5},{5,5}, and the loop reports system 3.
            int[][] systemSizeMap = new int[][]{
                    new int[]{1, utils.getSystemSizeValue(binding.etSystemOneSize)},
                    new int[]{2, utils.getSystemSizeValue(binding.etSystemTwoSize)},
                    new int[]{3, systemCount >= 3 ? utils.getSystemSizeValue(binding.etSystemThreeSize) : 5},
                    new int[]{4, systemCount >= 4 ? utils.getSystemSizeValue(binding.etSystemFourSize) : 5},
                    new int[]{5, systemCount >= 5 ? utils.getSystemSizeValue(binding.etSystemFiveSize) : 5}
            };
            for (int[] item : systemSizeMap) {
                int itemSize = item[1];
                if (itemSize < 5) {
                    int systemIndex = item[0];
                    MethodUtils.showSnackbar(getString(R.string.multi_system_partition_make_system_size_min, systemIndex));
                    return;
                }
            }

            // Only emptiness is checked here, and only for options whose checkbox is ticked.
            if (binding.cbExpandPartition.isChecked() && TextUtils.isEmpty(binding.etExpandPartitionSize.getText())) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_partition_make_expand_partition_size_required));
                return;
            }
            if (binding.cbVirtualSd.isChecked() && TextUtils.isEmpty(binding.etVirtualSdSize.getText())) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_partition_make_virtual_sd_size_required));
                return;
            }
            // The layout must use exactly all available space: a negative or a positive remainder
            // is rejected. A null remainder passes both checks.
            Integer remainingSize = viewModel.getRemainingSizeLiveData().getValue();
            if (remainingSize != null && remainingSize < 0) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_partition_make_available_partition_negative));
                return;
            }
            if (remainingSize != null && remainingSize > 0) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_partition_make_available_partition_not_zero));
                return;
            }

            // The confirmation dialog appears only when the ad callback reports success; otherwise
            // the click ends silently.
            ADUtils.showInterstitialAD(this, isSuccess -> {
                if (!isSuccess) {
                    return;
                }

                ConfirmDialog.newInstance(
                        getString(R.string.battery_whitelist_tip_title),
                        getString(R.string.multi_system_partition_make_confirm_content),
                        CONFIRM_POSITION_START_MAKE,
                        Gravity.START
                ).show(getSupportFragmentManager());
            });
        });
        // Both the confirmed flag and the position tag must match before the picker opens;
        // launch(null) gives the picker no starting location.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            if (result.getBoolean("confirmed")
                    && result.getInt("position", -1) == CONFIRM_POSITION_START_MAKE) {
                pickDirLauncher.launch(null);
                Toast.makeText(this, getString(R.string.show133), Toast.LENGTH_LONG).show();
            }
        });
        // Closing the success dialog finishes this screen after a 500 ms delay posted on the root
        // view.
        getSupportFragmentManager().setFragmentResultListener("SakuseiSuccessDialog_dismiss", this, (requestKey, result) -> {
            binding.getRoot().postDelayed(this::finish, 500);
        });

        // registerForActivityResult has to be called before the activity reaches STARTED, so
        // initListener must run during creation. The launcher is assigned here, before the confirm
        // listener can ever use it.
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            // A null uri means the user left the picker without choosing a directory.
            if (uri == null) {
                MethodUtils.showSnackbar(getString(R.string.show124));
                return;
            }

            // Persistable read and write access keeps the chosen tree usable beyond this picker
            // result.
            getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // The tree uri is converted to a file path; an empty result means it could not be
            // mapped, and the build stops.
            String outputDirPath = MethodUtils.uriToAbsolutePath(uri);
            if (TextUtils.isEmpty(outputDirPath)) {
                MethodUtils.showSnackbar(getString(R.string.show131));
                return;
            }
            savedState.putString(KEY_OUTPUT_DIR_PATH, outputDirPath);

            // The selected device is checked again because this callback runs separately from the
            // click handler that validated it.
            ApiV1DeviceQueryBean.Data selectedDevice = viewModel.getSelectDeviceLiveData().getValue();
            if (selectedDevice == null) {
                MethodUtils.showSnackbar(getString(R.string.multi_system_install_select_device));
                return;
            }

            // A directory that already holds a generated config is refused.
            if (utils.isConfigAlreadyGenerated(outputDirPath, this)) {
                MethodUtils.showSnackbar(getString(R.string.show143));
                return;
            }

            ProgressDialog.newInstance(getSupportFragmentManager(),
                    getString(R.string.multi_system_partition_make_service_channel_name),
                    getString(R.string.multi_system_partition_make_service_running),
                    1,
                    false).show(getSupportFragmentManager());

            // All five size texts are passed as typed, including fields beyond the selected count.
            // The output path is derived from the chosen directory by utils, and a missing sector
            // count is sent as 0.
            MultiSystemPartitionMakeService.start(
                    this,
                    utils.buildOutputDirPath(outputDirPath, this),
                    selectedDevice,
                    binding.etSystemOneSize.getText().toString(),
                    binding.etSystemTwoSize.getText().toString(),
                    binding.etSystemThreeSize.getText().toString(),
                    binding.etSystemFourSize.getText().toString(),
                    binding.etSystemFiveSize.getText().toString(),
                    DataConstants.getIsDynamic() ? "super" : "system",
                    binding.cbExpandPartition.isChecked(),
                    binding.etExpandPartitionSize.getText().toString(),
                    utils.getSelectedSystemCount(binding.rgSystemCount),
                    viewModel.getSectorsCountSizeLiveData().getValue() == null ? 0 : viewModel.getSectorsCountSizeLiveData().getValue(),
                    binding.cbVirtualSd.isChecked(),
                    binding.etVirtualSdSize.getText().toString()
            );
        });
    }

    /**
     * Runs on the main thread; failed builds are ignored here and leave the progress dialog to the
     * service's own handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMultiSystemPartitionMakeServiceBean(MultiSystemPartitionMakeServiceBean multiSystemPartitionMakeServiceBean) {
        if (!multiSystemPartitionMakeServiceBean.isSuccess()) {
            return;
        }

        // Lists the output directory through the root shell; an empty listing means nothing was
        // produced and no file list is written.
        List<String> lsList = Shell.cmd("ls " + shellQuote(multiSystemPartitionMakeServiceBean.getOutputDir())).exec().getOut();
        if (lsList.isEmpty()) {
            MethodUtils.showSnackbar(getString(R.string.show140));
            return;
        }

        // The list file's own name is added so the listing covers the file being written. The list
        // is serialized to JSON, encrypted with AESUtils and echoed into that file.
        lsList.add("fileList.txt");
        Shell.cmd("echo \"" + AESUtils.encryptByKey(new Gson().toJson(lsList)) + "\" > " + shellQuote(multiSystemPartitionMakeServiceBean.getOutputDir() + "/fileList.txt")).exec();
        // Dismissing this dialog triggers the delayed finish registered in initListener.
        SakuseiSuccessDialog.newInstance(multiSystemPartitionMakeServiceBean.getOutputDir()).show(getSupportFragmentManager());
    }

    // Wraps a path in single quotes so the shell treats it as one literal argument
    private static String shellQuote(String path) {
        // Each embedded quote becomes '\'' (close, escaped quote, reopen). For example, a'b
        // becomes 'a'\''b'. A null path becomes 'null' through String.valueOf.
        return "'" + String.valueOf(path).replace("'", "'\\''") + "'";
    }

    @Override
    protected boolean useEventBus() {
        // Opts this activity into EventBus delivery, which the subscriber method above depends on.
        return true;
    }
}
