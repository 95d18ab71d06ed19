/*
 * Shows the battery level and the charge-control settings, and sends control changes back to the
 * view model. View-model LiveData feeds the views through a `BatteryManageActivityUtils` helper. A
 * battery broadcast receiver pushes percentages into the view model while the screen is resumed.
 * The auto-control header starts or stops a foreground service and passes it the current charger
 * list. EventBus events, handled on the main thread, refresh the charge status or turn the switch
 * off. The helper is created in `initView`, and the handlers and lifecycle methods below use it.
 */
package com.example.ourom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.ADUtils;
import com.example.ourom.R;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.databinding.ActivityBatteryManageBinding;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.example.ourom.eventbusbean.BatteryManageActivityCloseBean;
import com.example.ourom.eventbusbean.BatteryManageActivityRefreshBatteryStatusBean;
import com.example.ourom.eventbusbean.ChargeControlNotificationEvent;
import com.example.ourom.service.BatteryManageActivityService;
import com.example.ourom.utils.BatteryManageActivityUtils;
import com.example.ourom.viewmodel.BatteryManageActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatteryManageActivity extends BaseActivity<ActivityBatteryManageBinding, BatteryManageActivityViewModel> {

    /**
     * Turns the broadcast's level and scale into a whole percentage. If either extra is missing or
     * invalid, it asks the view model to read the battery instead.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

            if (level >= 0 && scale > 0) {
                // Integer division. For example, level 45 with scale 50 gives 4500 / 50 = 90.
                viewModel.getBatteryLiveData().setValue(level * 100 / scale);
            } else {
                viewModel.getBattery();
            }
        }
    };

    /**
     * Registered in `initListener`. Launched by the ring radio group when the custom ring is
     * chosen.
     */
    private ActivityResultLauncher<String[]> pickRingLauncher;
    /**
     * True only while `updateViewState` runs. The ring radio group listener uses it to ignore
     * checks made by code.
     */
    private boolean applyingViewState;
    private BatteryManageActivityUtils utils;

    @Override
    protected void initArgs(Intent args, Bundle savedInstanceState) {
    }

    @Override
    protected ActivityBatteryManageBinding getBinding() {
        return ActivityBatteryManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatteryManageActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(BatteryManageActivityViewModel.class);
    }

    @Override
    protected void initView() {
        utils = new BatteryManageActivityUtils(this);
        // 监听设置变化，并同步到UI
        viewModel.getViewStateLiveData().observe(this, state -> {
            if (state != null) {
                // Set around the update so that listeners fired by code do not act as user input.
                // Without it, applying state could open the file picker or delete the custom ring.
                applyingViewState = true;
                utils.updateViewState(binding, state);
                applyingViewState = false;
            }
        });

        viewModel.getBatteryLiveData().observe(this, level -> utils.updateBatteryLevel(binding, level));

        // The list value is not used. Every change to the charger list just asks the helper to
        // recompute the status.
        viewModel.getBatteryChargerBeanLiveData().observe(this, chargerBeanList -> utils.getBatteryStatus(viewModel));

        viewModel.getChargerStatusLiveData().observe(this, statusText -> {
            List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
            // With a null or empty charger list, the fallback string replaces the status text.
            if (list != null && !list.isEmpty()) {
                binding.tvChargeStatusDesc.setText(statusText);
            } else {
                binding.tvChargeStatusDesc.setText(getString(R.string.show108));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in `onPause`, so the receiver is live only while resumed.
        // `ACTION_BATTERY_CHANGED` is sticky, so the current level arrives right after
        // registering.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The auto-control switch state is reloaded on every resume.
        utils.loadAutoControlState(binding);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `utils` is assigned in `initView`, so it is checked here before clearing any repeat
        // adjustment still pending.
        if (utils != null) {
            utils.clearRepeatAdjust();
        }
    }

    @Override
    protected void initData() {
        //加载应用设置
        viewModel.loadSettings();
        //获取充电信息
        viewModel.getBattery();
        //获取充电服务列表
        viewModel.getChargerBeanList(utils);
        //展示广告
        mBannerView = ADUtils.showBannerAD(this, binding.flAd, null);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        /**
         * 自定义铃声
         */
        pickRingLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> utils.handleCustomRingResult(uri, viewModel));
        /**
         * 自动循环充电开关
         */
        binding.clAutoControlHeader.setOnClickListener(v -> {
            // Read before any change, because the switch is turned on only once the app is exempt
            // from battery optimizations. Until then the whitelist dialog is shown and the switch
            // keeps its old state.
            boolean turnOn = !binding.switchAutoControl.isChecked();
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Only turning on needs the exemption; turning off always goes through. If
            // `PowerManager` is unavailable, the check is skipped.
            if (turnOn && powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryWhitelistTipDialog.newInstance().show(getSupportFragmentManager());
            } else {
                binding.switchAutoControl.setChecked(turnOn);
                Intent mService = new Intent(this, BatteryManageActivityService.class);
                if (turnOn) {
                    List<BatteryChargerBean> services = viewModel.getBatteryChargerBeanLiveData().getValue();
                    // A null charger list is sent as an empty one. A non-null list is copied into
                    // an `ArrayList` for the parcelable extra.
                    mService.putParcelableArrayListExtra("battery_charger_list", services == null ? new ArrayList<>() : new ArrayList<>(services));
                    ContextCompat.startForegroundService(this, mService);
                } else {
                    // Stops the service with the same explicit intent that starts it.
                    stopService(mService);
                }
            }
        });
        /*
         * 长按连续调整阈值
         * */
        binding.tvStopMinus.setOnTouchListener((v, event) -> utils.handleRepeatAdjustTouch(v, event, () -> viewModel.adjustStopLevel(-1)));
        // Each of the four buttons passes the helper a step of -1 or +1 for the stop or resume
        // threshold.
        binding.tvStopPlus.setOnTouchListener((v, event) -> utils.handleRepeatAdjustTouch(v, event, () -> viewModel.adjustStopLevel(1)));
        binding.tvResumeMinus.setOnTouchListener((v, event) -> utils.handleRepeatAdjustTouch(v, event, () -> viewModel.adjustResumeLevel(-1)));
        binding.tvResumePlus.setOnTouchListener((v, event) -> utils.handleRepeatAdjustTouch(v, event, () -> viewModel.adjustResumeLevel(1)));
        /*
         * 声音提醒
         * */
        binding.cbSoundNotice.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setSoundNotice(isChecked));
        /*
         * 振动提醒
         * */
        binding.cbVibrateNotice.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setVibrateNotice(isChecked));
        /*
         * 常驻通知
         * */
        binding.cbNotificationBar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setNotificationBar(isChecked);
            // Besides saving the setting, posts the new value on EventBus for other subscribers.
            EventBus.getDefault().post(new ChargeControlNotificationEvent(isChecked));
        });

        /*
         * 充电模式
         * */
        binding.rgControlMode.setOnCheckedChangeListener((group, checkedId) -> viewModel.setSingleControl(checkedId == R.id.rbSingleControl));
        /*
         * 提醒铃声
         * */
        binding.rgRingSetting.setOnCheckedChangeListener((group, checkedId) -> {
            // Skips checks set by `updateViewState`, so only user picks open the picker or delete
            // the custom ring.
            if (applyingViewState) {
                return;
            }
            if (checkedId == R.id.rbCustomRing) {
                // Opens the document picker limited to audio types. The picked uri goes to
                // `handleCustomRingResult`.
                pickRingLauncher.launch(new String[]{"audio/*"});
            } else {
                // 系统铃声：删除自定义铃声并改用系统铃声
                utils.deleteCustomRingAndUseSystemRing(viewModel);
            }
        });
        /*
         * 铃声时长
         * */
        binding.seekRingDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are saved. Progress set by code while state is applied is not
                // written back.
                if (fromUser) {
                    viewModel.setRingDuration(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        /*
         * 关闭充电
         * */
        binding.tvStopCharge.setOnClickListener(v -> utils.handleManualChargeControl(viewModel, true));
        /*
         * 开启充电
         * */
        binding.tvResumeCharge.setOnClickListener(v -> utils.handleManualChargeControl(viewModel, false));
    }

    /**
     * 获取充电状态信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBatteryManageActivityRefreshBatteryStatusBean(BatteryManageActivityRefreshBatteryStatusBean event) {
        // Re-reads the charge status whenever that event is posted.
        utils.getBatteryStatus(viewModel);
    }

    /**
     * 关闭自动循环充电开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBatteryManageActivityCloseBean(BatteryManageActivityCloseBean event) {
        // Only acts when the switch is on. The click runs the same path as a user tap, which
        // turns the switch off and stops the service.
        if (binding.switchAutoControl.isChecked()) {
            binding.clAutoControlHeader.performClick();
        }
    }

    @Override
    protected boolean useEventBus() {
        // Opts in to EventBus so the two `@Subscribe` methods above receive events.
        return true;
    }
}
