package com.example.ourom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityAutoScrollBinding;
import com.example.ourom.dialog.AutoScrollSelectAppDialog;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.example.ourom.service.AutoScrollService;
import com.example.ourom.viewmodel.AutoScrollActivityViewModel;

public class AutoScrollActivity extends BaseActivity<ActivityAutoScrollBinding, AutoScrollActivityViewModel> {

    private boolean isUpdatingStartCoordinateText;

    @Override
    protected ActivityAutoScrollBinding getBinding() {
        return ActivityAutoScrollBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AutoScrollActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(AutoScrollActivityViewModel.class);
    }

    @Override
    protected void initView() {
        viewModel.getIsAutoScrollEnabledLiveData().observe(this, isAutoScrollEnabled -> {
            boolean enabled = isAutoScrollEnabled != null && isAutoScrollEnabled;
            binding.switchAutoScroll.setChecked(enabled);
            applyAutoScrollConfigEnabled(!enabled);
            if (enabled) {
                AutoScrollService.start(this,
                    binding.tvIntervalValue.getText().toString()
                );
            } else {
                AutoScrollService.stop(this);
            }
        });
        viewModel.getIntervalValueLiveData().observe(this, intervalValue -> {
            if (intervalValue != null && !binding.tvIntervalValue.hasFocus()) {
                binding.tvIntervalValue.setText(intervalValue);
            }
        });
        viewModel.getDirectionValueLiveData().observe(this, directionValue -> {
            if (directionValue != null) {
                binding.tvDirectionValue.setText(directionValue);
            }
        });
        viewModel.getScreenSizeLiveData().observe(this, screenSizeValue -> {
            binding.tvScreenValue.setText(TextUtils.isEmpty(screenSizeValue)
                ? getString(R.string.auto_scroll_screen_size_default)
                : screenSizeValue);
        });
        viewModel.getIsDefaultScrollModeLiveData().observe(this, isDefaultMode -> {
            boolean defaultMode = isDefaultMode == null || isDefaultMode;
            binding.rbDefault.setChecked(defaultMode);
            binding.rbCustom.setChecked(!defaultMode);
            Boolean isAutoScrollEnabled = viewModel.getIsAutoScrollEnabledLiveData().getValue();
            boolean startCoordinateEnabled = !defaultMode && (isAutoScrollEnabled == null || !isAutoScrollEnabled);
            int startCoordinateTextColor = getColor(
                startCoordinateEnabled
                    ? com.base.common.R.color.base_common_black_night
                    : com.base.common.R.color.base_common_gray
            );

            binding.tvStartXLabel.setEnabled(startCoordinateEnabled);
            binding.tvStartXLabel.setTextColor(startCoordinateTextColor);
            binding.tvStartXValue.setEnabled(startCoordinateEnabled);

            binding.tvStartYLabel.setEnabled(startCoordinateEnabled);
            binding.tvStartYLabel.setTextColor(startCoordinateTextColor);
            binding.tvStartYValue.setEnabled(startCoordinateEnabled);
        });
        viewModel.getStartXValueLiveData().observe(this, startX -> {
            if (startX != null && !binding.tvStartXValue.hasFocus()) {
                binding.tvStartXValue.setText(startX);
            }
        });
        viewModel.getStartYValueLiveData().observe(this, startY -> {
            if (startY != null && !binding.tvStartYValue.hasFocus()) {
                binding.tvStartYValue.setText(startY);
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.loadIntervalValue();
        viewModel.loadDirectionValue();
        viewModel.loadScreenSize(this);
        viewModel.loadScrollMode();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSelectApp.setOnClickListener(v -> {
            AutoScrollSelectAppDialog.newInstance().show(getSupportFragmentManager());
        });
        binding.clSwitch.setOnClickListener(v -> {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // Only turning it on needs the exemption from battery optimization.
            if (!Boolean.TRUE.equals(viewModel.getIsAutoScrollEnabledLiveData().getValue()) && powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryWhitelistTipDialog.newInstance().show(getSupportFragmentManager());
                return;
            }
            viewModel.toggleAutoScroll();
        });
        binding.tvIntervalValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || editable.length() == 0) {
                    return;
                }
                viewModel.saveIntervalValue(editable.toString());
                Boolean isAutoScrollEnabled = viewModel.getIsAutoScrollEnabledLiveData().getValue();
                if (isAutoScrollEnabled != null && isAutoScrollEnabled) {
                    AutoScrollService.start(AutoScrollActivity.this, editable.toString());
                }
            }
        });
        binding.tvDirectionLabel.setOnClickListener(v -> {
            String[] directions = new String[]{
                getString(R.string.auto_scroll_direction_up),
                getString(R.string.auto_scroll_direction_down),
                getString(R.string.auto_scroll_direction_left),
                getString(R.string.auto_scroll_direction_right)
            };
            showOptionsPopup(v, directions, direction -> viewModel.saveDirectionValue(direction));
        });
        binding.rbDefault.setOnClickListener(v -> viewModel.saveScrollMode(true));
        binding.rbCustom.setOnClickListener(v -> viewModel.saveScrollMode(false));
        binding.tvStartXValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                handleStartCoordinateInput(
                    binding.tvStartXValue,
                    editable,
                    viewModel.getScreenWidth(),
                    true
                );
            }
        });
        binding.tvStartYValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                handleStartCoordinateInput(
                    binding.tvStartYValue,
                    editable,
                    viewModel.getScreenHeight(),
                    false
                );
            }
        });
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }

    private void applyAutoScrollConfigEnabled(boolean enabled) {
        int enabledTextColor = getColor(enabled
            ? com.base.common.R.color.base_common_black_night
            : com.base.common.R.color.base_common_gray);
        int enabledInputTextColor = getColor(enabled
            ? com.base.common.R.color.base_common_gray
            : com.base.common.R.color.base_common_c_E8E8E8);

        binding.tvIntervalLabel.setEnabled(enabled);
        binding.tvIntervalLabel.setTextColor(enabledTextColor);
        binding.tvIntervalValue.setEnabled(enabled);
        binding.tvIntervalValue.setTextColor(enabledInputTextColor);

        binding.tvDirectionLabel.setEnabled(enabled);
        binding.tvDirectionLabel.setClickable(enabled);
        binding.tvDirectionLabel.setFocusable(enabled);
        binding.tvDirectionLabel.setTextColor(enabledTextColor);

        binding.tvSelectApp.setEnabled(enabled);
        binding.tvSelectApp.setClickable(enabled);
        binding.tvSelectApp.setFocusable(enabled);
        binding.tvSelectApp.setAlpha(enabled ? 1f : 0.45f);

        binding.rbDefault.setEnabled(enabled);
        binding.rbDefault.setClickable(enabled);
        binding.rbDefault.setFocusable(enabled);
        binding.rbDefault.setAlpha(enabled ? 1f : 0.45f);
        binding.rbCustom.setEnabled(enabled);
        binding.rbCustom.setClickable(enabled);
        binding.rbCustom.setFocusable(enabled);
        binding.rbCustom.setAlpha(enabled ? 1f : 0.45f);

        boolean startCoordinateEnabled = enabled && binding.rbCustom.isChecked();
        binding.tvStartXLabel.setEnabled(startCoordinateEnabled);
        binding.tvStartXLabel.setTextColor(startCoordinateEnabled ? enabledTextColor : getColor(com.base.common.R.color.base_common_gray));
        binding.tvStartXValue.setEnabled(startCoordinateEnabled);
        binding.tvStartXValue.setTextColor(startCoordinateEnabled ? enabledInputTextColor : getColor(com.base.common.R.color.base_common_c_E8E8E8));
        binding.tvStartYLabel.setEnabled(startCoordinateEnabled);
        binding.tvStartYLabel.setTextColor(startCoordinateEnabled ? enabledTextColor : getColor(com.base.common.R.color.base_common_gray));
        binding.tvStartYValue.setEnabled(startCoordinateEnabled);
        binding.tvStartYValue.setTextColor(startCoordinateEnabled ? enabledInputTextColor : getColor(com.base.common.R.color.base_common_c_E8E8E8));

    }

    private void handleStartCoordinateInput(EditText editText, Editable editable, int maxValue, boolean isXAxis) {
        if (isUpdatingStartCoordinateText || editable == null || editable.length() == 0 || maxValue <= 0) {
            return;
        }
        try {
            int inputValue = Integer.parseInt(editable.toString());
            int clampedValue = Math.max(1, Math.min(inputValue, maxValue));
            String normalizedValue = String.valueOf(clampedValue);
            if (!normalizedValue.equals(editable.toString())) {
                isUpdatingStartCoordinateText = true;
                editText.setText(normalizedValue);
                editText.setSelection(normalizedValue.length());
                isUpdatingStartCoordinateText = false;
            }
            if (isXAxis) {
                viewModel.saveStartXValue(normalizedValue);
            } else {
                viewModel.saveStartYValue(normalizedValue);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    private void showOptionsPopup(View anchor, String[] options, OnOptionSelectedListener listener) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        LinearLayout rootLayout = contentView.findViewById(R.id.llPopupRoot);

        PopupWindow popupWindow = new PopupWindow(
            contentView,
            anchor.getWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        );

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(16f); // 阴影
        popupWindow.setOutsideTouchable(true);
        for (int i = 0; i < options.length; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_popup_option, rootLayout, false);
            TextView tvOption = itemView.findViewById(R.id.tvOption);
            tvOption.setText(options[i]);

            if (i < options.length - 1) {
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(getColor(com.base.common.R.color.base_common_c_E8E8E8));
                int finalI = i;
                itemView.setOnClickListener(v -> {
                    listener.onSelected(options[finalI]);
                    popupWindow.dismiss();
                });
                rootLayout.addView(itemView);
                rootLayout.addView(divider);
            } else {
                int finalI = i;
                itemView.setOnClickListener(v -> {
                    listener.onSelected(options[finalI]);
                    popupWindow.dismiss();
                });
                rootLayout.addView(itemView);
            }
        }

        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    private interface OnOptionSelectedListener {
        void onSelected(String value);
    }

}
