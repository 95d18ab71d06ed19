/*
 * Settings screen for a floating ball overlay. A switch asks for overlay permission and then
 * starts FloatingBallService, and unchecking it stops the service. Two seek bars save alpha and
 * size to MMKV and also post each value as a one-entry HashMap on EventBus. Seven gesture rows
 * open a selection dialog that lists the allowed actions. Each onResume rebuilds the screen from
 * MMKV, and two EventBus subscribers update the switch or a single description row as events
 * arrive. pendingServiceStart covers the gap between calling startService and the service
 * reporting that it is running.
 */
package com.example.ourom.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.bean.LevitatedSphereSelectDialogBean;
import com.example.ourom.databinding.ActivityFloatingBallBinding;
import com.example.ourom.dialog.LevitatedSphereSelectDialog;
import com.example.ourom.service.FloatingBallService;
import com.example.ourom.viewmodel.FloatingBallActivityViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingBallActivity extends BaseActivity<ActivityFloatingBallBinding, FloatingBallActivityViewModel> {
    /**
     * Set to true right after startService, so isFloatingBallServiceActive already answers true
     * before FloatingBallService.isRunning() changes. It is cleared when the switch stops the
     * service or when any StateEvent arrives.
     */
    private boolean pendingServiceStart;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FloatingBallActivity.class));
    }

    @Override
    protected ActivityFloatingBallBinding getBinding() {
        return ActivityFloatingBallBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FloatingBallActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(FloatingBallActivityViewModel.class);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume brings the switch, sliders and descriptions back in line with
        // the stored values and the real service state, for example after returning from the
        // overlay-permission screen.
        refreshUi();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // CompoundButton runs this listener whenever the checked state actually changes, including
        // calls to setChecked from refreshUi and the subscribers. Setting the switch in code can
        // therefore start or stop the service.
        binding.switchFloating.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The service is started only from this callback's onResult. The false flag and
                // the permission-description string are passed to MethodUtils unchanged.
                MethodUtils.requestPermission(
                        this,
                        new OnPermissionCallback() {
                            @Override
                            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                                startFloatingBallService();
                            }
                        },
                        false,
                        getString(R.string.floating_ball_overlay_permission),
                        PermissionLists.getSystemAlertWindowPermission()
                );
            } else {
                // Unchecking clears the pending flag before stopping, so
                // isFloatingBallServiceActive no longer reports a start that is still in flight.
                stopFloatingBallService();
            }
        });

        binding.seekAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is used directly as the format argument; refreshUi falls back to 100
                // when nothing has been stored yet.
                binding.tvAlphaValue.setText(getString(R.string.floating_ball_alpha_value_format, progress));
                // Stored under the same key refreshUi reads, so the value survives when the
                // activity is recreated.
                MMKVStorageUtils.put("FloatingBallActivity_progress", progress);
                // A new map is posted on every change, and its single key tells alpha updates
                // apart from size updates. It uses the same string as the MMKV key.
                HashMap<String, Object> map = new HashMap<>();
                map.put("FloatingBallActivity_progress", progress);
                EventBus.getDefault().post(map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike alpha, the size label shows the bare number with no format resource. The
                // stored default is 25.
                binding.tvSizeValue.setText(String.valueOf(progress));
                // Saved on every progress change, including programmatic ones, because the
                // listener does not check fromUser.
                MMKVStorageUtils.put("FloatingBallActivity_size", progress);
                HashMap<String, Object> map = new HashMap<>();
                map.put("FloatingBallActivity_size", progress);
                EventBus.getDefault().post(map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ((View) binding.includeFloatingBallActionRows.tvSingleTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_back),
                        getString(R.string.floating_ball_action_lock_screen),
                        getString(R.string.floating_ball_action_recents)
                },
                getString(R.string.floating_ball_select_single),
                0
        ));
        ((View) binding.includeFloatingBallActionRows.tvDoubleTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_lock_screen),
                        getString(R.string.floating_ball_action_notification),
                        getString(R.string.floating_ball_action_recents)
                },
                getString(R.string.floating_ball_select_double),
                1
        ));
        ((View) binding.includeFloatingBallActionRows.tvLongTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_move),
                        getString(R.string.floating_ball_action_close)
                },
                getString(R.string.floating_ball_select_long),
                2
        ));
        ((View) binding.includeFloatingBallActionRows.tvSwipeUpTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                swipeActions(),
                getString(R.string.floating_ball_select_swipe_up),
                3
        ));
        ((View) binding.includeFloatingBallActionRows.tvSwipeDownTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_lock_screen),
                        getString(R.string.floating_ball_action_home),
                        getString(R.string.floating_ball_action_notification),
                        getString(R.string.floating_ball_action_recents),
                        getString(R.string.floating_ball_action_screenshot),
                        getString(R.string.floating_ball_action_volume_up),
                        getString(R.string.floating_ball_action_volume_down),
                        getString(R.string.floating_ball_action_close)
                },
                getString(R.string.floating_ball_select_swipe_down),
                4
        ));
        ((View) binding.includeFloatingBallActionRows.tvSwipeLeftTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_lock_screen),
                        getString(R.string.floating_ball_action_home),
                        getString(R.string.floating_ball_action_notification),
                        getString(R.string.floating_ball_action_recents),
                        getString(R.string.floating_ball_action_screenshot),
                        getString(R.string.floating_ball_action_volume_up),
                        getString(R.string.floating_ball_action_volume_down),
                        getString(R.string.floating_ball_action_close)
                },
                getString(R.string.floating_ball_select_swipe_left),
                5
        ));
        ((View) binding.includeFloatingBallActionRows.tvSwipeRightTitle.getParent()).setOnClickListener(v -> openSelectDialog(
                new String[]{
                        getString(R.string.floating_ball_action_lock_screen),
                        getString(R.string.floating_ball_action_home),
                        getString(R.string.floating_ball_action_notification),
                        getString(R.string.floating_ball_action_recents),
                        getString(R.string.floating_ball_action_screenshot),
                        getString(R.string.floating_ball_action_volume_up),
                        getString(R.string.floating_ball_action_volume_down),
                        getString(R.string.floating_ball_action_close)
                },
                getString(R.string.floating_ball_select_swipe_right),
                6
        ));
    }

    /**
     * Reads every value back from MMKV. The setChecked and setProgress calls here can trigger the
     * listeners above whenever the value differs from what the widget currently shows.
     */
    private void refreshUi() {
        // If this changes the switch, its listener runs. Checking it asks for permission again,
        // and startFloatingBallService then does nothing because the service already counts as
        // active.
        binding.switchFloating.setChecked(isFloatingBallServiceActive());

        int alpha = MMKVStorageUtils.getInt("FloatingBallActivity_progress", 100);
        // When the progress changes, setProgress calls onProgressChanged, which saves and posts
        // the same stored value again.
        binding.seekAlpha.setProgress(alpha);
        binding.tvAlphaValue.setText(getString(R.string.floating_ball_alpha_value_format, alpha));

        int size = MMKVStorageUtils.getInt("FloatingBallActivity_size", 25);
        binding.seekSize.setProgress(size);
        binding.tvSizeValue.setText(String.valueOf(size));

        // Each row shows the stored action, or a default description when nothing is saved. The
        // seven key/default pairs are repeated in getCurrentSelectedAction and onActionSelected,
        // so all three places must change together.
        binding.includeFloatingBallActionRows.tvSingleDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select0", getString(R.string.floating_ball_single_action))
        );
        binding.includeFloatingBallActionRows.tvDoubleDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select1", getString(R.string.floating_ball_double_action))
        );
        binding.includeFloatingBallActionRows.tvLongDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select2", getString(R.string.floating_ball_long_action))
        );
        binding.includeFloatingBallActionRows.tvSwipeUpDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select3", getString(R.string.floating_ball_swipe_up_action))
        );
        binding.includeFloatingBallActionRows.tvSwipeDownDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select4", getString(R.string.floating_ball_swipe_down_action))
        );
        binding.includeFloatingBallActionRows.tvSwipeLeftDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select5", getString(R.string.floating_ball_swipe_left_action))
        );
        binding.includeFloatingBallActionRows.tvSwipeRightDesc.setText(
                MMKVStorageUtils.getString("FloatingBallActivity_select6", getString(R.string.floating_ball_swipe_right_action))
        );
    }

    /**
     * The guard prevents a second startService while the service is running or a start is pending.
     * The flag is set first so a refresh that runs in between sees the service as active.
     */
    private void startFloatingBallService() {
        if (!isFloatingBallServiceActive()) {
            pendingServiceStart = true;
            startService(new Intent(this, FloatingBallService.class));
        }
    }

    /**
     * stopService on a service that is not running simply returns false, so this is harmless when
     * the switch is turned off twice.
     */
    private void stopFloatingBallService() {
        pendingServiceStart = false;
        stopService(new Intent(this, FloatingBallService.class));
    }

    /**
     * The check runs in three steps, cheapest first: the service's own static flag, the pending
     * flag set by this screen, then the system list of running services. The result is false only
     * if all three fail, or if no ActivityManager is available.
     */
    private boolean isFloatingBallServiceActive() {
        if (FloatingBallService.isRunning() || pendingServiceStart) {
            return true;
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE removes the cap on the list size. On recent Android versions
        // getRunningServices returns only the caller's own services, which is enough to find
        // FloatingBallService.
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingBallService.class.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one bean for each offered action and marks it selected only if its text exactly
     * equals the stored value for this gesture index. For example, index 1 with the lock-screen
     * text stored marks the first of its three options. If the stored value is the default
     * description and it matches no option, nothing is marked. The index is passed to the dialog
     * unchanged.
     */
    private void openSelectDialog(String[] actions, String title, int index) {
        String selected = getCurrentSelectedAction(index);
        List<LevitatedSphereSelectDialogBean> list = new ArrayList<>();
        for (String action : actions) {
            LevitatedSphereSelectDialogBean bean = new LevitatedSphereSelectDialogBean();
            bean.setName(action);
            bean.setSelected(action.equals(selected));
            list.add(bean);
        }
        LevitatedSphereSelectDialog.newInstance(title, list, index).show(getSupportFragmentManager());
    }

    /**
     * Maps the gesture indexes 0 to 6 used by the row click handlers to their MMKV keys and
     * defaults. Any other index returns an empty string, which the caller compares against the
     * action texts.
     */
    private String getCurrentSelectedAction(int index) {
        switch (index) {
            case 0:
                return MMKVStorageUtils.getString("FloatingBallActivity_select0", getString(R.string.floating_ball_single_action));
            case 1:
                return MMKVStorageUtils.getString("FloatingBallActivity_select1", getString(R.string.floating_ball_double_action));
            case 2:
                return MMKVStorageUtils.getString("FloatingBallActivity_select2", getString(R.string.floating_ball_long_action));
            case 3:
                return MMKVStorageUtils.getString("FloatingBallActivity_select3", getString(R.string.floating_ball_swipe_up_action));
            case 4:
                return MMKVStorageUtils.getString("FloatingBallActivity_select4", getString(R.string.floating_ball_swipe_down_action));
            case 5:
                return MMKVStorageUtils.getString("FloatingBallActivity_select5", getString(R.string.floating_ball_swipe_left_action));
            case 6:
                return MMKVStorageUtils.getString("FloatingBallActivity_select6", getString(R.string.floating_ball_swipe_right_action));
            default:
                return "";
        }
    }

    // Options offered for the swipe-up gesture
    private String[] swipeActions() {
        // Only the swipe-up row uses this list. It has seven options and, unlike the inline
        // swipe-down, swipe-left and swipe-right lists, it has no notification entry.
        return new String[]{
                getString(R.string.floating_ball_action_lock_screen),
                getString(R.string.floating_ball_action_home),
                getString(R.string.floating_ball_action_recents),
                getString(R.string.floating_ball_action_screenshot),
                getString(R.string.floating_ball_action_volume_up),
                getString(R.string.floating_ball_action_volume_down),
                getString(R.string.floating_ball_action_close)
        };
    }

    /**
     * A StateEvent means the service has now reported its state itself, so the pending flag is
     * dropped. Its isRunning value then drives the switch, which can in turn run the switch
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatingBallServiceState(FloatingBallService.StateEvent event) {
        pendingServiceStart = false;
        binding.switchFloating.setChecked(event.isRunning());
    }

    /**
     * Receives plain String events. The seven selection keys each re-read a single row from MMKV
     * with the same defaults as refreshUi. Any unknown string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionSelected(String key) {
        switch (key) {
            case "FloatingBallActivity_select0":
                binding.includeFloatingBallActionRows.tvSingleDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select0", getString(R.string.floating_ball_single_action))
                );
                break;
            case "FloatingBallActivity_select1":
                binding.includeFloatingBallActionRows.tvDoubleDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select1", getString(R.string.floating_ball_double_action))
                );
                break;
            case "FloatingBallActivity_select2":
                binding.includeFloatingBallActionRows.tvLongDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select2", getString(R.string.floating_ball_long_action))
                );
                break;
            case "FloatingBallActivity_select3":
                binding.includeFloatingBallActionRows.tvSwipeUpDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select3", getString(R.string.floating_ball_swipe_up_action))
                );
                break;
            case "FloatingBallActivity_select4":
                binding.includeFloatingBallActionRows.tvSwipeDownDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select4", getString(R.string.floating_ball_swipe_down_action))
                );
                break;
            case "FloatingBallActivity_select5":
                binding.includeFloatingBallActionRows.tvSwipeLeftDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select5", getString(R.string.floating_ball_swipe_left_action))
                );
                break;
            case "FloatingBallActivity_select6":
                binding.includeFloatingBallActionRows.tvSwipeRightDesc.setText(
                        MMKVStorageUtils.getString("FloatingBallActivity_select6", getString(R.string.floating_ball_swipe_right_action))
                );
                break;
            // Unchecking a checked switch runs its listener, which calls stopFloatingBallService.
            // If the switch is already off, nothing else happens.
            case "FloatingBallActivity_close_floating_ball":
                binding.switchFloating.setChecked(false);
                break;
            default:
                break;
        }
    }


}
