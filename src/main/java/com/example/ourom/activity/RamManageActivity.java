/*
 * Shows the device's ZRAM and swap status and lets a user with root enable or disable ZRAM,
 * create, enable, disable or delete a swap file, and set swappiness. initData asks the view model
 * for status and swappiness, and the LiveData observers pass the results to refreshRamStatus and
 * applySwappinessProgress. Sizes are picked in RamSizeSelectDialog and come back through a
 * fragment result listener. Each action opens a ConfirmDialog with a position code, and the
 * confirmed result reaches handleConfirmResult, which locks the buttons and calls the view model.
 * The matching done LiveData then updates the local flags and unlocks the buttons, while the
 * chosen sizes survive recreation through onSaveInstanceState and initArgs.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.bean.RamStatusBean;
import com.example.ourom.databinding.ActivityRamManageBinding;
import com.example.ourom.dialog.RamSizeSelectDialog;
import com.example.ourom.viewmodel.RamManageActivityViewModel;

/**
 * Keeps a local copy of ZRAM and swap state (enabled flags, file existence, chosen sizes), written
 * by both the status refresh and the done observers and read by the two update*ActionState methods
 * to decide which buttons are live.
 */
public class RamManageActivity extends BaseActivity<ActivityRamManageBinding, RamManageActivityViewModel> {

    /**
     * Bundle keys shared by onSaveInstanceState and initArgs, so both must use the same constants.
     * Only the chosen sizes and their user-selected flags are saved. The enabled and exists flags
     * are rebuilt when the next status arrives.
     */
    private static final String KEY_ZRAM_SIZE_GB = "selectedZramSizeGb";
    private static final String KEY_ZRAM_SIZE_USER_SELECTED = "isZramSizeUserSelected";
    private static final String KEY_SWAP_SIZE_GB = "selectedSwapSizeGb";
    private static final String KEY_SWAP_SIZE_USER_SELECTED = "isSwapSizeUserSelected";

    /**
     * Codes passed into ConfirmDialog and read back from its result under "position";
     * handleConfirmResult switches on them, so each value must be distinct, and a value not listed
     * here does nothing.
     */
    private static final int POSITION_ZRAM_ENABLE = 1;
    private static final int POSITION_ZRAM_DISABLE = 2;
    private static final int POSITION_SWAP_CREATE = 3;
    private static final int POSITION_SWAP_ENABLE = 4;
    private static final int POSITION_SWAP_DISABLE = 5;
    private static final int POSITION_SWAP_DELETE = 6;

    /**
     * SeekBar 是否正在被用户拖动。
     * 用于防止数据回流时打断用户操作：
     * - false: 允许数据刷新 SeekBar
     * - true:  跳过 SeekBar 更新，避免覆盖用户正在选择的值
     * 说明：
     * 1. 拖动开始时设为 true，松开手时设为 false。
     * 2. 初始化时默认 false，允许初次数据同步到 SeekBar。
     */
    private boolean isSeekBarTracking = false;

    /**
     * ZRAM 目标大小，单位 GB。
     * -1 表示用户尚未选择。
     */
    private int selectedZramSizeGb = -1;

    /**
     * ZRAM 大小是否由用户手动选择。
     * false: 使用系统当前值
     * true:  使用用户手动选择的值，对齐到 GB 整数
     */
    private boolean isZramSizeUserSelected = false;

    /**
     * ZRAM 操作执行中标识。
     * 用于阻止用户并发触发重复请求，并在操作期间禁用按钮。
     * false: 操作未执行
     * true:  操作执行中
     */
    private boolean isZramActionRunning = false;

    /**
     * ZRAM 是否已启用。
     * 用于判断按钮可点击性：
     * - 启用按钮：未启用时可点击
     * - 禁用按钮：已启用时可点击
     */
    private boolean isZramEnabled = false;

    /**
     * Swap 目标大小，单位 GB。
     * -1 表示用户尚未选择。
     */
    private int selectedSwapSizeGb = -1;

    /**
     * Swap 大小是否由用户手动选择。
     * false: 使用系统当前值
     * true:  使用用户手动选择的值，对齐到 GB 整数
     */
    private boolean isSwapSizeUserSelected = false;

    /**
     * Swap 操作执行中标识。
     * 用于阻止用户并发触发重复请求，并在操作期间禁用全部 4 个按钮。
     * false: 操作未执行
     * true:  操作执行中
     */
    private boolean isSwapActionRunning = false;

    /**
     * Swap 文件是否已创建。
     * 真实值来自 RamStatusBean.swapFileSizeBytes > 0。
     * 用于按钮可点击性：
     * - 创建按钮：未创建时可点击
     * - 启用按钮：已创建但未启用时可点击
     * - 禁用按钮：已启用时可点击
     * - 删除按钮：已创建时可点击
     */
    private boolean isSwapFileExists = false;

    /**
     * Swap 是否已启用。
     * 用于按钮可点击性区分"启用"和"禁用"状态。
     */
    private boolean isSwapEnabled = false;

    /**
     * One loading dialog shared by all six actions. handleConfirmResult shows it and each done
     * observer dismisses it.
     */
    private LoadDialog loadDialog;

    @Override
    protected ActivityRamManageBinding getBinding() {
        return ActivityRamManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RamManageActivityViewModel initViewModel() {
        // Scoped to this activity through ViewModelProvider, so the same view model instance and
        // its LiveData outlive a configuration change.
        return new ViewModelProvider(this).get(RamManageActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        // On a fresh launch the bundle is null and the fields keep their initial -1 and false; the
        // getInt and getBoolean defaults match those values, so a missing key behaves the same
        // way.
        if (savedInstanceState != null) {
            selectedZramSizeGb = savedInstanceState.getInt(KEY_ZRAM_SIZE_GB, -1);
            isZramSizeUserSelected = savedInstanceState.getBoolean(KEY_ZRAM_SIZE_USER_SELECTED, false);
            selectedSwapSizeGb = savedInstanceState.getInt(KEY_SWAP_SIZE_GB, -1);
            isSwapSizeUserSelected = savedInstanceState.getBoolean(KEY_SWAP_SIZE_USER_SELECTED, false);
        }
    }

    @Override
    protected void initView() {
        // Created once here and reused for every action rather than built per request.
        loadDialog = LoadDialog.newInstance(
                getSupportFragmentManager(),
                "",
                true,
                false
        );

        // Swappiness reaches the SeekBar from two sources: this LiveData directly and
        // refreshRamStatus, which also calls applySwappinessProgress.
        viewModel.getRamStatusLiveData().observe(this, this::refreshRamStatus);
        viewModel.getSwappinessLiveData().observe(this, this::applySwappinessProgress);

        // Each done observer ignores its payload and sets the flags to the state the action should
        // produce without waiting for a new status, then calls setZramActionRunning(false) or
        // setSwapActionRunning(false), which recomputes the buttons from those flags.
        viewModel.getZramEnabledDoneLiveData().observe(this, done -> {
            isZramEnabled = true;
            setZramActionRunning(false);
            loadDialog.dismiss();
            MethodUtils.showSnackbar(getString(R.string.ram_manage_zram_enabled_done));
        });

        viewModel.getZramDisabledDoneLiveData().observe(this, done -> {
            isZramEnabled = false;
            setZramActionRunning(false);
            loadDialog.dismiss();
            MethodUtils.showSnackbar(getString(R.string.ram_manage_zram_disabled_done));
        });

        viewModel.getSwapCreatedDoneLiveData().observe(this, done -> {
            isSwapFileExists = true;
            setSwapActionRunning(false);
            loadDialog.dismiss();
            MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_created_done));
        });

        viewModel.getSwapEnabledDoneLiveData().observe(this, done -> {
            isSwapEnabled = true;
            setSwapActionRunning(false);
            loadDialog.dismiss();
            MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_enabled_done));
        });

        viewModel.getSwapDisabledDoneLiveData().observe(this, done -> {
            isSwapEnabled = false;
            setSwapActionRunning(false);
            loadDialog.dismiss();
            MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_disabled_done));
        });

        // Deleting also clears the chosen swap size and its user-selected flag, so the next Create
        // click finds selectedSwapSizeGb at -1 and opens the size picker instead of the confirm
        // dialog.
        viewModel.getSwapDeletedDoneLiveData().observe(this, done -> {
            isSwapFileExists = false;
            isSwapEnabled = false;
            setSwapActionRunning(false);
            loadDialog.dismiss();
            selectedSwapSizeGb = -1;
            isSwapSizeUserSelected = false;
            binding.tvSwapSizeSelect.setText(getString(R.string.ram_manage_swap_size_hint));
            MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_deleted_done));
        });

        // The request key must match the one RamSizeSelectDialog posts under. A missing "size"
        // falls back to -1 and is dropped by the size <= 0 check, as is an explicit zero.
        getSupportFragmentManager().setFragmentResultListener(
                "RamSizeSelectDialog_result",
                this,
                (requestKey, result) -> {
                    int type = result.getInt("type", -1);
                    int size = result.getInt("size", -1);

                    if (size <= 0) {
                        return;
                    }

                    // type: 1 = ZRAM, 2 = Swap
                    if (type == RamSizeSelectDialog.TYPE_ZRAM) {
                        // Setting the user-selected flag makes refreshRamStatus show this value
                        // instead of replacing it with the size it derives from the system.
                        selectedZramSizeGb = size;
                        isZramSizeUserSelected = true;
                        binding.tvZramSizeSelect.setText(size + "GB");
                        return;
                    }

                    // Any type other than the two known constants is ignored.
                    if (type == RamSizeSelectDialog.TYPE_SWAP) {
                        selectedSwapSizeGb = size;
                        isSwapSizeUserSelected = true;
                        binding.tvSwapSizeSelect.setText(size + "GB");
                    }
                }
        );

        getSupportFragmentManager().setFragmentResultListener(
                "ConfirmDialog_result",
                this,
                (requestKey, result) -> {
                    // getBoolean returns false when the key is absent, so a result without
                    // "confirmed" is treated as a cancel. A missing "position" reads as 0, which
                    // matches no case.
                    if (!result.getBoolean("confirmed")) {
                        return;
                    }

                    int position = result.getInt("position");
                    handleConfirmResult(position);
                }
        );
    }

    @Override
    protected void initData() {
        // Placeholder hints shown until refreshRamStatus replaces them with the current or chosen
        // size.
        binding.tvZramSizeSelect.setText(getString(R.string.ram_manage_zram_size_hint));
        binding.tvSwapSizeSelect.setText(getString(R.string.ram_manage_swap_size_hint));
        viewModel.loadSwappiness();
        viewModel.loadRamStatus();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Passes the current selection, which is -1 when nothing is chosen, so the dialog can
        // start from it.
        binding.tvZramSizeSelect.setOnClickListener(v ->
                RamSizeSelectDialog.newInstance(
                        RamSizeSelectDialog.TYPE_ZRAM,
                        selectedZramSizeGb
                ).show(getSupportFragmentManager())
        );

        binding.tvZramEnable.setOnClickListener(v -> {
            // The root check runs before the size check. selectedZramSizeGb is also filled by
            // refreshRamStatus from the active ZRAM size, so a size can be present even if the
            // user never picked one.
            if (!checkRoot()) {
                return;
            }

            if (selectedZramSizeGb <= 0) {
                MethodUtils.showSnackbar(getString(R.string.ram_manage_zram_size_hint));
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_zram_enable_confirm_title),
                    getString(R.string.ram_manage_zram_enable_confirm_content, selectedZramSizeGb),
                    POSITION_ZRAM_ENABLE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        // Disabling takes no size, so only root is checked.
        binding.tvZramDisable.setOnClickListener(v -> {
            if (!checkRoot()) {
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_zram_disable_confirm_title),
                    getString(R.string.ram_manage_zram_disable_confirm_content),
                    POSITION_ZRAM_DISABLE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        binding.tvSwapSizeSelect.setOnClickListener(v ->
                RamSizeSelectDialog.newInstance(
                        RamSizeSelectDialog.TYPE_SWAP,
                        selectedSwapSizeGb
                ).show(getSupportFragmentManager())
        );

        binding.llSwapCreate.setOnClickListener(v -> {
            if (!checkRoot()) {
                return;
            }

            // Unlike ZRAM enable, a missing swap size both shows the hint and opens the size
            // picker directly.
            if (selectedSwapSizeGb <= 0) {
                MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_size_hint));
                RamSizeSelectDialog.newInstance(
                        RamSizeSelectDialog.TYPE_SWAP,
                        selectedSwapSizeGb
                ).show(getSupportFragmentManager());
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_swap_create_confirm_title),
                    getString(R.string.ram_manage_swap_create_confirm_content, selectedSwapSizeGb),
                    POSITION_SWAP_CREATE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        // Enable, disable and delete act on the existing swap file and need no size, so only root
        // is checked before confirming.
        binding.llSwapEnable.setOnClickListener(v -> {
            if (!checkRoot()) {
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_swap_enable_confirm_title),
                    getString(R.string.ram_manage_swap_enable_confirm_content),
                    POSITION_SWAP_ENABLE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        binding.llSwapDisable.setOnClickListener(v -> {
            if (!checkRoot()) {
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_swap_disable_confirm_title),
                    getString(R.string.ram_manage_swap_disable_confirm_content),
                    POSITION_SWAP_DISABLE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        binding.llSwapDelete.setOnClickListener(v -> {
            if (!checkRoot()) {
                return;
            }

            ConfirmDialog.newInstance(
                    getString(R.string.ram_manage_swap_delete_confirm_title),
                    getString(R.string.ram_manage_swap_delete_confirm_content),
                    POSITION_SWAP_DELETE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        binding.seekBarSwappiness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label here. Values set from code reach the label through
                // applySwappinessProgress.
                if (fromUser) {
                    binding.tvSwappinessValue.setText(progress + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The tracking flag is cleared before the root check, so a rejected drag cannot
                // leave it true and block later updates. The value is sent only on release, which
                // gives one request per drag instead of one per step.
                isSeekBarTracking = false;
                if (!checkRoot()) {
                    return;
                }
                viewModel.setSwappiness(seekBar.getProgress());
            }
        });
    }

    /**
     * 处理确认弹窗结果。
     */
    private void handleConfirmResult(int position) {
        // In each branch the buttons are locked before the view model call, so the done observer's
        // unlock is the later write even if the result arrives quickly. The ZRAM enable and swap
        // create branches pass sizes already checked to be above zero at click time.
        switch (position) {
            case POSITION_ZRAM_ENABLE:
                setZramActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.enableZram(selectedZramSizeGb);
                MethodUtils.showSnackbar(getString(R.string.ram_manage_zram_enabling));
                break;
            case POSITION_ZRAM_DISABLE:
                setZramActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.disableZram();
                MethodUtils.showSnackbar(getString(R.string.ram_manage_zram_disabling));
                break;
            case POSITION_SWAP_CREATE:
                setSwapActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.createSwap(selectedSwapSizeGb);
                MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_creating));
                break;
            case POSITION_SWAP_ENABLE:
                setSwapActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.enableSwap();
                MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_enabling));
                break;
            case POSITION_SWAP_DISABLE:
                setSwapActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.disableSwap();
                MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_disabling));
                break;
            case POSITION_SWAP_DELETE:
                setSwapActionRunning(true);
                loadDialog.show(getSupportFragmentManager());
                viewModel.deleteSwap();
                MethodUtils.showSnackbar(getString(R.string.ram_manage_swap_deleting));
                break;
        }
    }

    /**
     * Updates the flag and refreshes the two ZRAM buttons in one step, so the buttons never lag
     * behind the flag.
     */
    private void setZramActionRunning(boolean running) {
        isZramActionRunning = running;
        updateZramActionState();
    }

    /**
     * 根据 ZRAM 执行与启用状态更新按钮可点击性与视觉反馈。
     * <p>
     * ZRAM 启用/禁用是互斥的二选一：
     * - 未操作且未启用 → 启用可点击（可启用），禁用不可点击
     * - 未操作且已启用 → 禁用可点击（可禁用），启用不可点击
     * - 正在执行 → 两个都禁用
     */
    private void updateZramActionState() {
        // Example: not running and ZRAM enabled gives enableClickable false and disableClickable
        // true; while running, both are false whatever the enabled state.
        boolean enableClickable = !isZramActionRunning && !isZramEnabled;
        boolean disableClickable = !isZramActionRunning && isZramEnabled;

        binding.tvZramEnable.setEnabled(enableClickable);
        binding.tvZramDisable.setEnabled(disableClickable);

        // Disabled buttons are drawn at 0.3 alpha to give them a visible dimmed look in addition
        // to being unclickable.
        binding.tvZramEnable.setAlpha(enableClickable ? 1.0f : 0.3f);
        binding.tvZramDisable.setAlpha(disableClickable ? 1.0f : 0.3f);
    }

    /**
     * Same as setZramActionRunning, but for the four swap buttons.
     */
    private void setSwapActionRunning(boolean running) {
        isSwapActionRunning = running;
        updateSwapActionState();
    }

    /**
     * 根据 Swap 文件状态和执行状态更新按钮可点击性。
     * 规则：
     * - 创建：未创建时可点击
     * - 启用：已创建但未启用时可点击
     * - 禁用：已启用时可点击
     * - 删除：已创建时可点击
     * - 执行中：全部禁用
     */
    private void updateSwapActionState() {
        // Example: file exists, not enabled, not running gives Create off, Enable on, Disable off,
        // Delete on. Disable also requires the file to exist, so swap reported as enabled with
        // swapFileSizeBytes of 0 leaves only Create live.
        boolean createClickable = !isSwapActionRunning && !isSwapFileExists;
        boolean enableClickable = !isSwapActionRunning && isSwapFileExists && !isSwapEnabled;
        boolean disableClickable = !isSwapActionRunning && isSwapFileExists && isSwapEnabled;
        boolean deleteClickable = !isSwapActionRunning && isSwapFileExists;

        binding.llSwapCreate.setEnabled(createClickable);
        binding.llSwapEnable.setEnabled(enableClickable);
        binding.llSwapDisable.setEnabled(disableClickable);
        binding.llSwapDelete.setEnabled(deleteClickable);

        binding.llSwapCreate.setAlpha(createClickable ? 1.0f : 0.3f);
        binding.llSwapEnable.setAlpha(enableClickable ? 1.0f : 0.3f);
        binding.llSwapDisable.setAlpha(disableClickable ? 1.0f : 0.3f);
        binding.llSwapDelete.setAlpha(deleteClickable ? 1.0f : 0.3f);
    }

    /**
     * 应用 SeekBar 进度值（来自 ViewModel 或 RAM 状态）。
     * 仅在不拖动状态下更新 SeekBar，避免打断用户操作。
     */
    private void applySwappinessProgress(int progress) {
        // A value that arrives during a drag is dropped, not queued, so the bar shows the user's
        // position until the next value arrives.
        if (isSeekBarTracking) {
            return;
        }

        // The bar is only moved when the value differs, but the label is written every time so it
        // matches the incoming value.
        if (binding.seekBarSwappiness.getProgress() != progress) {
            binding.seekBarSwappiness.setProgress(progress);
        }
        binding.tvSwappinessValue.setText(progress + "%");
    }

    /**
     * 刷新 RAM 状态数据，更新所有相关 UI 字段。
     * 包括：当前大小、选择框、Swappiness、底部表格、路径。
     */
    private void refreshRamStatus(RamStatusBean status) {
        // A null status changes nothing, and every view and flag keeps its previous value.
        if (status == null) {
            return;
        }

        /* ---- ZRAM ---- */
        isZramEnabled = status.isZramEnabled();
        // The enabled flag from the status replaces whatever a done observer set, and the buttons
        // are recomputed at once.
        updateZramActionState();
        String zramTotalGb = RamStatusBean.formatBytesToGb(status.getZramTotalBytes());
        binding.tvZramSizeValue.setText(zramTotalGb);
        
        long zramTotal = status.getZramTotalBytes();
        // A user choice takes priority over the system size. Otherwise the byte count is rounded
        // to whole GiB, so 1717986918 bytes (1.6 GiB) becomes "2GB". A total below 0.5 GiB rounds
        // to 0 and leaves the label and selection unchanged.
        if (isZramSizeUserSelected) {
            binding.tvZramSizeSelect.setText(selectedZramSizeGb + "GB");
        } else if (zramTotal > 0) {
            int gb = (int) Math.round(zramTotal / (1024.0 * 1024 * 1024));
            if (gb > 0) {
                selectedZramSizeGb = gb;
                binding.tvZramSizeSelect.setText(gb + "GB");
            }
        } else {
            // When there is no ZRAM total, the hint and the -1 "nothing chosen" value are
            // restored, and the enable click will then ask for a size.
            binding.tvZramSizeSelect.setText(getString(R.string.ram_manage_zram_size_hint));
            selectedZramSizeGb = -1;
        }

        /* ---- Swap ---- */
        if (status.isSwapEnabled()){
            String swapTotalStr = RamStatusBean.formatKbToReadable(status.getSwapSizeKb());
            binding.tvSwapSizeValue.setText(swapTotalStr);
        }else{
            binding.tvSwapSizeValue.setText("0GB");
        }

        // Existence comes from the file's byte size and the enabled state from the status. Both
        // are set before updateSwapActionState reads them.
        isSwapFileExists = status.getSwapFileSizeBytes() > 0;
        isSwapEnabled = status.isSwapEnabled();
        updateSwapActionState();
        if (isSwapSizeUserSelected) {
            binding.tvSwapSizeSelect.setText(selectedSwapSizeGb + "GB");
        } else if (status.getSwapFileSizeBytes() > 0) {
            // Same rounding as ZRAM, for example 4294967296 bytes gives 4.0, which gives "4GB".
            int gb = (int) Math.round(status.getSwapFileSizeBytes() / (1024.0 * 1024 * 1024));
            if (gb > 0) {
                selectedSwapSizeGb = gb;
                binding.tvSwapSizeSelect.setText(gb + "GB");
            }
        } else {
            binding.tvSwapSizeSelect.setText(getString(R.string.ram_manage_swap_size_hint));
            selectedSwapSizeGb = -1;
        }

        /* ---- Swappiness ---- */
        applySwappinessProgress(status.getSwappiness());

        /* ---- 底部 ZRAM 表格 ---- */
        if (status.isZramEnabled()) {
            // The table shows the ZRAM size in KB and the used amount in bytes, so each goes
            // through a different RamStatusBean formatter.
            binding.tvTableZramStatus.setText(getString(R.string.ram_manage_status_enabled));
            binding.tvTableZramStatus.setTextColor(getColor(com.base.common.R.color.base_common_C_2E7D32));
            binding.tvTableZramSize.setText(
                    RamStatusBean.formatKbToReadable(status.getZramSwapSizeKb())
            );
            binding.tvTableZramUsed.setText(
                    RamStatusBean.formatBytesToGb(status.getZramUsedBytes())
            );
            binding.tvTableZramPriority.setText(String.valueOf(status.getZramPriority()));
        } else {
            // When ZRAM is off, each cell shows "-" rather than zero values.
            binding.tvTableZramStatus.setText(getString(R.string.ram_manage_status_disabled));
            binding.tvTableZramStatus.setTextColor(getColor(com.base.common.R.color.base_common_gray));
            binding.tvTableZramSize.setText("-");
            binding.tvTableZramUsed.setText("-");
            binding.tvTableZramPriority.setText("-");
        }

        /* ---- 底部 Swap 表格 ---- */
        if (status.isSwapEnabled()) {
            // Swap size and used amount are both reported in KB and use the same formatter.
            binding.tvTableSwapStatus.setText(getString(R.string.ram_manage_status_enabled));
            binding.tvTableSwapStatus.setTextColor(getColor(com.base.common.R.color.base_common_C_2E7D32));
            binding.tvTableSwapSize.setText(
                    RamStatusBean.formatKbToReadable(status.getSwapSizeKb())
            );
            binding.tvTableSwapUsed.setText(
                    RamStatusBean.formatKbToReadable(status.getSwapUsedKb())
            );
            binding.tvTableSwapPriority.setText(String.valueOf(status.getSwapPriority()));
        } else {
            binding.tvTableSwapStatus.setText(getString(R.string.ram_manage_status_disabled));
            binding.tvTableSwapStatus.setTextColor(getColor(com.base.common.R.color.base_common_gray));
            binding.tvTableSwapSize.setText("-");
            binding.tvTableSwapUsed.setText("-");
            binding.tvTableSwapPriority.setText("-");
        }

        // Builds the prefix, then the ZRAM device if enabled, then the swap path if enabled, with
        // ", " only when both appear. With neither enabled, only the prefix is shown.
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(getString(R.string.ram_manage_path_prefix));
        if (status.isZramEnabled()) {
            pathBuilder.append("/dev/block/zram0");
        }
        if (status.isSwapEnabled()) {
            if (status.isZramEnabled()) {
                pathBuilder.append(", ");
            }
            pathBuilder.append(status.getSwapPath());
        }
        binding.tvStatusPath.setText(pathBuilder.toString());
    }

    /**
     * Reads a global root flag and shows a snackbar on failure. Every action click and the SeekBar
     * release call this before doing anything.
     */
    private boolean checkRoot() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return false;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same four values initArgs restores, using the same keys.
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ZRAM_SIZE_GB, selectedZramSizeGb);
        outState.putBoolean(KEY_ZRAM_SIZE_USER_SELECTED, isZramSizeUserSelected);
        outState.putInt(KEY_SWAP_SIZE_GB, selectedSwapSizeGb);
        outState.putBoolean(KEY_SWAP_SIZE_USER_SELECTED, isSwapSizeUserSelected);
    }
}
