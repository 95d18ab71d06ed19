/*
 * Lets the user choose follow-system, light or dark mode and returns the choice to the parent
 * fragment manager as a fragment result. newInstance puts the starting mode into the arguments,
 * initArgs copies it into selectedUiMode, and initView draws it. Each row click changes
 * selectedUiMode and then redraws through updateUiState. The mode leaves the dialog only when
 * confirm is tapped; cancel and a tap on the backdrop dismiss it without posting any result.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.DialogSettingsDarkModeBinding;

/**
 * 深色模式选择对话框：支持跟随系统、浅色模式、深色模式三种选项
 */
public class SettingsDarkModeDialog extends BaseDialogFragment<DialogSettingsDarkModeBinding, BaseViewModel> {

    /** 跟随系统 */
    public static final int UI_MODE_FOLLOW_SYSTEM = -1;
    /** 浅色模式 */
    public static final int UI_MODE_LIGHT = 1;
    /** 深色模式 */
    public static final int UI_MODE_DARK = 2;

    /** 选择结果回调 key */
    public static final String FRAGMENT_RESULT_DARK_MODE = "SettingsDarkModeDialog_dark_mode";
    /** 结果中的 uiMode 字段 */
    public static final String KEY_UI_MODE = "ui_mode";

    /**
     * Uses the same text as KEY_UI_MODE, but this key is read from the arguments bundle, not from
     * the result bundle.
     */
    private static final String ARG_UI_MODE = "ui_mode";

    /**
     * Working selection, set by initArgs and changed by the click handlers. updateUiState and
     * confirmUiMode both read it.
     */
    private int selectedUiMode = UI_MODE_FOLLOW_SYSTEM;

    /**
     * 创建对话框实例
     * @param currentUiMode 当前已选中的模式，用于初始化选中态
     */
    public static SettingsDarkModeDialog newInstance(int currentUiMode) {
        SettingsDarkModeDialog dialog = new SettingsDarkModeDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_UI_MODE, currentUiMode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogSettingsDarkModeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSettingsDarkModeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // The mode falls back to follow-system when the key is missing. Any int passed in is kept
        // as it is; for a value other than the three constants, the manual section shows with
        // neither check icon.
        selectedUiMode = arguments.getInt(ARG_UI_MODE, UI_MODE_FOLLOW_SYSTEM);
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        updateUiState();
    }

    @Override
    protected void initListener() {
        // 点击遮罩关闭
        binding.getRoot().setOnClickListener(v -> dismiss());
        // 拦截卡片内部点击，避免事件穿透到遮罩层
        binding.clCard.setOnClickListener(v -> {});
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // 确定：回传选中的模式并关闭
        binding.tvConfirm.setOnClickListener(v -> confirmUiMode());
        // 跟随系统：点击整行切换，切换后同步更新手动模式选中态与可见性
        binding.clFollowSystem.setOnClickListener(v -> toggleFollowSystem());
        // 手动选择：跟随系统开启时点击无效，避免状态冲突
        binding.clDayMode.setOnClickListener(v -> selectManualMode(UI_MODE_LIGHT));
        binding.clNightMode.setOnClickListener(v -> selectManualMode(UI_MODE_DARK));
    }

    private void toggleFollowSystem() {
        // From follow-system (-1) this goes to light (1); from light or dark it returns to -1, so
        // a manual choice is not remembered across toggles.
        selectedUiMode = (selectedUiMode == UI_MODE_FOLLOW_SYSTEM) ? UI_MODE_LIGHT : UI_MODE_FOLLOW_SYSTEM;
        updateUiState();
    }

    private void selectManualMode(int uiMode) {
        // Manual rows ignore taps while follow-system is on, even though updateUiState has already
        // hidden them.
        if (selectedUiMode == UI_MODE_FOLLOW_SYSTEM) return;
        selectedUiMode = uiMode;
        updateUiState();
    }

    private void updateUiState() {
        // With follow-system on, the manual section is GONE. The check icons use INVISIBLE
        // instead, so each row keeps its layout while unchecked.
        boolean isFollowSystem = selectedUiMode == UI_MODE_FOLLOW_SYSTEM;
        binding.switchFollowSystem.setChecked(isFollowSystem);
        binding.clManualModeOptions.setVisibility(isFollowSystem ? View.GONE : View.VISIBLE);
        binding.ivDayModeCheck.setVisibility(selectedUiMode == UI_MODE_LIGHT ? View.VISIBLE : View.INVISIBLE);
        binding.ivNightModeCheck.setVisibility(selectedUiMode == UI_MODE_DARK ? View.VISIBLE : View.INVISIBLE);
    }

    private void confirmUiMode() {
        Bundle result = new Bundle();
        result.putInt(KEY_UI_MODE, selectedUiMode);
        // The result is posted before dismiss, under FRAGMENT_RESULT_DARK_MODE, with the mode
        // stored under KEY_UI_MODE.
        getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_DARK_MODE, result);
        dismiss();
    }
}
