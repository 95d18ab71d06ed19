/*
 * Lets the user choose how a system slot should boot (system, recovery, fastboot or fastbootd) and
 * returns the choice through a fragment result. newInstance stores the slot number. initArgs reads
 * it and asks the SystemInitBean from DataConstants whether that slot has been switched. That one
 * flag decides three things: whether the system option can be picked, which mode is selected by
 * default, and whether an extra notice comes before the common text. The chosen mode lives in
 * savedState under SAVED_REBOOT_MODE, not in a field. setRebootMode writes it, getRebootMode reads
 * it with a default, and updateSelectedMode redraws the radio buttons from it.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.bean.SystemInitBean;
import com.base.common.utils.DataConstants;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogSwitchRebootModeBinding;
import com.example.ourom.service.SwitchSystemService;

/**
 * 切换开机引导对话框：支持选择系统、REC模式、Fastboot模式、Fastbootd模式
 */
public class SwitchRebootModeDialog extends BaseDialogFragment<DialogSwitchRebootModeBinding, BaseViewModel> {

    /** 选择结果回调 key */
    public static final String FRAGMENT_RESULT_REBOOT_MODE = "SwitchRebootModeDialog_result";
    /** 结果中的 rebootMode 字段 */
    public static final String KEY_REBOOT_MODE = "reboot_mode";
    /** 结果中的 confirmed 字段 */
    public static final String KEY_CONFIRMED = "confirmed";
    /** 结果中的 systemIndex 字段 */
    public static final String KEY_SYSTEM_INDEX = "system_index";

    /**
     * Same text as KEY_SYSTEM_INDEX, but this key is read from the arguments bundle.
     */
    private static final String ARG_SYSTEM_INDEX = "system_index";
    private static final String SAVED_REBOOT_MODE = "saved_reboot_mode";

    private int systemIndex;
    /**
     * Computed once in initArgs. It is true for any slot outside 2 to 5, as isTargetSystemSwitched
     * shows.
     */
    private boolean targetSwitched;  // 目标系统是否已切换

    /**
     * 创建对话框实例
     * @param systemIndex 系统编号
     */
    public static SwitchRebootModeDialog newInstance(int systemIndex) {
        SwitchRebootModeDialog dialog = new SwitchRebootModeDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_SYSTEM_INDEX, systemIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogSwitchRebootModeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSwitchRebootModeBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // The slot defaults to 1 when missing. Slot 1 falls into the default branch of
        // isTargetSystemSwitched, so it counts as switched.
        systemIndex = arguments.getInt(ARG_SYSTEM_INDEX, 1);
        // 判断目标系统是否已切换
        targetSwitched = isTargetSystemSwitched();
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // Each option's label is formatted with the slot number, e.g. slot 3 gives all four labels
        // the number 3.
        binding.tvSystem.setText(getString(R.string.switch_reboot_mode_system, systemIndex));
        binding.tvRec.setText(getString(R.string.switch_reboot_mode_rec, systemIndex));
        binding.tvFastboot.setText(getString(R.string.switch_reboot_mode_fastboot, systemIndex));
        binding.tvFastbootd.setText(getString(R.string.switch_reboot_mode_fastbootd, systemIndex));
        StringBuilder contentText = new StringBuilder();
        // The notice for an unswitched slot goes before the common show16 text. A switched slot
        // shows only show16.
        if (!targetSwitched) {
            contentText.append(getString(R.string.switch_reboot_mode_first_format, systemIndex));
        }
        contentText.append(getString(R.string.show16));
        binding.tvContent.setText(contentText.toString());
    }

    /**
     * 根据 systemIndex 判断目标系统是否已切换
     */
    private boolean isTargetSystemSwitched() {
        // Only slots 2 to 5 have a switch flag: slot 3 returns isSwitch3(), while slot 1 or 6
        // returns true.
        SystemInitBean systemInitBean = DataConstants.getSystemInitBean(false);
        switch (systemIndex) {
            case 2: return systemInitBean.isSwitch2();
            case 3: return systemInitBean.isSwitch3();
            case 4: return systemInitBean.isSwitch4();
            case 5: return systemInitBean.isSwitch5();
            default: return true;
        }
    }

    @Override
    protected void initView() {
        // 未切换系统时，"系统"选项不可选
        if (!targetSwitched) {
            // The system row is made unclickable and dimmed to 40% opacity. initListener also
            // skips its listener in this case, because setting a click listener would make the
            // view clickable again.
            binding.clSystem.setClickable(false);
            binding.clSystem.setAlpha(0.4f);
        }
        // Runs after the enable check so the default shows at once. An unswitched slot starts on
        // REC, because the system option cannot be chosen.
        updateSelectedMode();
    }

    @Override
    protected void initListener() {
        if (targetSwitched) {
            binding.clSystem.setOnClickListener(v -> {
                // Each option stores its mode first and then redraws, so the radio buttons always
                // follow what getRebootMode returns.
                setRebootMode(SwitchSystemService.REBOOT_MODE_SYSTEM);
                updateSelectedMode();
            });
        }
        binding.clRec.setOnClickListener(v -> {
            setRebootMode(SwitchSystemService.REBOOT_MODE_REC);
            updateSelectedMode();
        });
        binding.clFastboot.setOnClickListener(v -> {
            setRebootMode(SwitchSystemService.REBOOT_MODE_FASTBOOT);
            updateSelectedMode();
        });
        binding.clFastbootd.setOnClickListener(v -> {
            setRebootMode(SwitchSystemService.REBOOT_MODE_FASTBOOTD);
            updateSelectedMode();
        });
        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            // Cancel still carries the slot index, so the listener knows which slot was declined.
            // It sends no reboot mode.
            result.putInt(KEY_SYSTEM_INDEX, systemIndex);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_REBOOT_MODE, result);
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putInt(KEY_SYSTEM_INDEX, systemIndex);
            // If no option was tapped, getRebootMode returns the default, so a confirmed result
            // always carries a mode.
            result.putInt(KEY_REBOOT_MODE, getRebootMode());
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_REBOOT_MODE, result);
            dismiss();
        });
    }

    /**
     * 获取当前选中的 rebootMode（0=系统, 1=REC, 2=Fastboot, 3=Fastbootd）
     */
    private int getRebootMode() {
        // 未切换时默认选中 rec（index=1）
        int defaultMode = targetSwitched ? SwitchSystemService.REBOOT_MODE_SYSTEM : SwitchSystemService.REBOOT_MODE_REC;
        // A stored choice wins. With nothing stored, a switched slot gives REBOOT_MODE_SYSTEM and
        // an unswitched one gives REBOOT_MODE_REC.
        return savedState.getInt(SAVED_REBOOT_MODE, defaultMode);
    }

    /**
     * 设置选中的 rebootMode
     */
    private void setRebootMode(int mode) {
        savedState.putInt(SAVED_REBOOT_MODE, mode);
    }

    /**
     * 根据 rebootMode 更新单选按钮 UI
     */
    private void updateSelectedMode() {
        int mode = getRebootMode();
        // Each radio is checked only on an exact match, so a stored value matching none of the
        // four constants leaves all of them unchecked.
        binding.rbSystem.setChecked(mode == SwitchSystemService.REBOOT_MODE_SYSTEM);
        binding.rbRec.setChecked(mode == SwitchSystemService.REBOOT_MODE_REC);
        binding.rbFastboot.setChecked(mode == SwitchSystemService.REBOOT_MODE_FASTBOOT);
        binding.rbFastbootd.setChecked(mode == SwitchSystemService.REBOOT_MODE_FASTBOOTD);
    }
}
