/*
 * Connects the battery management screen to its view model, local storage and root shell. It
 * copies view-state beans onto the binding and drives press-and-hold stepping with a main-looper
 * Handler. It copies a picked ring file into the app's music directory and records it in the view
 * model. It finds charger nodes whose beans are stored in the view model's live data, then writes
 * and reads them with root shell commands. getBatteryStatus and handleManualChargeControl both
 * read those beans from the view model and report show108 when the list is unset or empty.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.base.common.base.BaseApplication;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.bean.BatteryManageActivityViewStateBean;
import com.example.ourom.databinding.ActivityBatteryManageBinding;
import com.example.ourom.service.BatteryManageActivityService;
import com.example.ourom.viewmodel.BatteryManageActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 电池管理页面工具类，负责处理页面状态渲染、长按加减、音铃选择及充电控制等逻辑。
 */
public class BatteryManageActivityUtils {

    private final Context context;

    /**
     * Bound to the main looper, so repeat steps run on the UI thread. One handler serves every
     * hold, and startRepeatAdjust cancels the old task first, so at most one repeat is pending.
     */
    private final android.os.Handler repeatHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * The repeat task of the current hold, or null when none is scheduled; stopRepeatAdjust needs
     * this exact reference to cancel it.
     */
    private Runnable repeatRunnable;

    public BatteryManageActivityUtils(Context context) {
        this.context = context;
    }

    /**
     * Copies every field of the state bean onto the widgets. Both notice labels embed the stop
     * level, so a stop level of 80 formats both strings with 80.
     */
    public void updateViewState(ActivityBatteryManageBinding binding, BatteryManageActivityViewStateBean state) {
        binding.tvStopLevel.setText(state.getStopLevel() + "%");
        binding.tvResumeLevel.setText(state.getResumeLevel() + "%");
        binding.tvSoundNotice.setText(context.getString(R.string.battery_manage_sound_notice, state.getStopLevel()));
        binding.tvVibrateNotice.setText(context.getString(R.string.battery_manage_vibrate_notice, state.getStopLevel()));
        binding.cbSoundNotice.setChecked(state.isSoundNotice());
        binding.cbVibrateNotice.setChecked(state.isVibrateNotice());
        binding.cbNotificationBar.setChecked(state.isNotificationBar());
        binding.rgControlMode.check(state.isSingleControl() ? R.id.rbSingleControl : R.id.rbRepeatControl);
        binding.rgRingSetting.check(state.isSystemRing() ? R.id.rbSystemRing : R.id.rbCustomRing);
        // The stored ring name shows only when the custom ring is selected and a name exists;
        // otherwise the unset text appears, even if an old name is still held.
        binding.tvCustomRingUnset.setText(state.isSystemRing() || TextUtils.isEmpty(state.getCustomRingName())
                ? context.getString(R.string.battery_manage_custom_ring_unset)
                : state.getCustomRingName());
        binding.seekRingDuration.setProgress(state.getRingDuration());
        binding.tvRingDuration.setText(context.getString(R.string.battery_manage_ring_duration_format, state.getRingDuration()));
    }

    /**
     * A null level clears the label instead of showing "null%".
     */
    public void updateBatteryLevel(ActivityBatteryManageBinding binding, Integer batteryLevel) {
        binding.tvBatteryLevel.setText(batteryLevel == null ? "" : batteryLevel + "%");
    }

    /**
     * Returns true for down, up and cancel so the view keeps getting the gesture. A down runs the
     * step at once and then arms the repeat, so a tap released within 400 ms changes the value by
     * exactly one step.
     */
    public boolean handleRepeatAdjustTouch(View view, MotionEvent event, Runnable mainAction) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mainAction.run();
            startRepeatAdjust(mainAction);
            return true;
        }
        // Cancel stops the repeat without a click, so an aborted gesture does not count as a tap.
        // Up also calls performClick, because consuming the touch here keeps the view from firing
        // its own click.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRepeatAdjust();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return true;
        }
        // Moves and other actions fall through to default handling, and the repeat keeps running
        // during them.
        return false;
    }

    /**
     * Besides stopping the current repeat, this drops every callback and message queued on the
     * handler.
     */
    public void clearRepeatAdjust() {
        stopRepeatAdjust();
        repeatHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A null uri and a failed or nameless copy both end the same way: the stored ring file is
     * deleted and the system ring is used again.
     */
    public void handleCustomRingResult(android.net.Uri uri, BatteryManageActivityViewModel viewModel) {
        if (uri == null) {
            deleteCustomRingAndUseSystemRing(viewModel);
            return;
        }
        Pair<String, String> ringInfo = copyCustomRing(uri);
        if (ringInfo == null || TextUtils.isEmpty(ringInfo.first) || TextUtils.isEmpty(ringInfo.second)) {
            deleteCustomRingAndUseSystemRing(viewModel);
            return;
        }
        String oldPath = viewModel.getCustomRingPath();
        // The old file is removed only when its path differs. Picking a file with the same
        // sanitized name overwrites it in place, so deleting it here would remove the new copy.
        if (!TextUtils.isEmpty(oldPath) && !oldPath.equals(ringInfo.first)) {
            deleteCustomRing(oldPath);
        }
        viewModel.saveCustomRing(ringInfo.first, ringInfo.second);
    }

    /**
     * The path is read and the file deleted before clearCustomRing runs, which may clear that
     * path.
     */
    public void deleteCustomRingAndUseSystemRing(BatteryManageActivityViewModel viewModel) {
        deleteCustomRing(viewModel.getCustomRingPath());
        viewModel.clearCustomRing();
    }

    /**
     * Returns the absolute path and the sanitized name, or null on any failure; the name serves as
     * both the file name and the label text.
     */
    public Pair<String, String> copyCustomRing(android.net.Uri uri) {
        if (uri == null) return null;
        String displayName = queryFileName(uri);
        if (TextUtils.isEmpty(displayName)) displayName = "custom_ring";
        // Replaces characters that are invalid in file names, so "a/b:c.mp3" becomes "a_b_c.mp3"
        // and the name holds no path separators.
        displayName = displayName.replaceAll("[\\\\/:*?\"<>|]", "_");
        File ringDir = new File(DataConstants.getFileDir(), "music");
        // Gives up if the directory is missing and cannot be created.
        if (!ringDir.exists() && !ringDir.mkdirs()) return null;
        // The stream is opened with append false, so an earlier file with the same name is
        // truncated and replaced.
        File ringFile = new File(ringDir, displayName);
        try (java.io.InputStream inputStream = context.getContentResolver().openInputStream(uri);
             java.io.FileOutputStream outputStream = new java.io.FileOutputStream(ringFile, false)) {
            if (inputStream == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return new Pair<>(ringFile.getAbsolutePath(), displayName);
        } catch (Exception e) {
            // Removes the partly written file so no truncated ring remains after a failed read or
            // write.
            ringFile.delete();
            return null;
        }
    }

    /**
     * Empty paths and missing files are ignored, and the result of delete is not checked.
     */
    public void deleteCustomRing(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (file.exists()) file.delete();
    }

    /**
     * Uses the provider's display name first. A query error, an empty cursor or a missing column
     * falls back to the uri's last path segment. If that is also empty, copyCustomRing uses
     * "custom_ring".
     */
    private String queryFileName(android.net.Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    /**
     * The first repeat waits 400 ms, then the task reposts itself every 80 ms. A one-second hold
     * therefore gives the immediate step plus eight more, at 400, 480 … 960 ms.
     */
    private void startRepeatAdjust(Runnable mainAction) {
        stopRepeatAdjust();
        repeatRunnable = new Runnable() {
            @Override
            public void run() {
                mainAction.run();
                repeatHandler.postDelayed(this, 80);
            }
        };
        repeatHandler.postDelayed(repeatRunnable, 400);
    }

    /**
     * Removing by reference cancels only this hold's task. Clearing the field makes a later stop
     * do nothing.
     */
    private void stopRepeatAdjust() {
        if (repeatRunnable != null) {
            repeatHandler.removeCallbacks(repeatRunnable);
            repeatRunnable = null;
        }
    }

    /**
     * Each row holds an encoded path and two values that go into a BatteryChargerBean with it.
     * Only the first row whose path exists is kept. If none exists, two fallback tiers follow,
     * each adding at most two beans.
     */
    public List<BatteryChargerBean> buildChargerBeanList() {
        List<BatteryChargerBean> list = new ArrayList<>();
        String[][] candidateList = new String[][]{
                {NativeMethodUtils.getShell147(), "1", "0"},
                {NativeMethodUtils.getShell148(), "0", "1"},
                {NativeMethodUtils.getShell149(), "0", "1"},
                {NativeMethodUtils.getShell150(), "1", "0"},
                {NativeMethodUtils.getShell151(), "0", "1"},
                {NativeMethodUtils.getShell152(), "0", "1"},
                {NativeMethodUtils.getShell153(), "0", "1"},
                {NativeMethodUtils.getShell154(), "0 0", "0 1"},
                {NativeMethodUtils.getShell155(), "0", "1"},
                {NativeMethodUtils.getShell156(), "1", "0"},
                {NativeMethodUtils.getShell157(), "1", "0"},
                {NativeMethodUtils.getShell158(), "0", "1"},
                {NativeMethodUtils.getShell159(), "0", "1"},
                {NativeMethodUtils.getShell160(), "1", "0"},
                {NativeMethodUtils.getShell161(), "0", "1"},
                {NativeMethodUtils.getShell162(), "1", "0"},
                {NativeMethodUtils.getShell163(), "0", "1"},
                {NativeMethodUtils.getShell164(), "0", "1"},
                {NativeMethodUtils.getShell165(), "0", "1"},
                {NativeMethodUtils.getShell167(), "0", "1"},
                {NativeMethodUtils.getShell166(), "0", "1"},
                {NativeMethodUtils.getShell168(), "0", "1"},
                {NativeMethodUtils.getShell169(), "1", "0"},
                {NativeMethodUtils.getShell170(), "1", "0"},
                {NativeMethodUtils.getShell171(), "0", "1"},
                {NativeMethodUtils.getShell172(), "1", "0"},
                {NativeMethodUtils.getShell173(), "0", "1"},
                {NativeMethodUtils.getShell174(), "0", "1"},
                {NativeMethodUtils.getShell175(), "0", "1"},
                {NativeMethodUtils.getShell176(), "0", "1"},
                {NativeMethodUtils.getShell178(), "0", "1"},
                {NativeMethodUtils.getShell180(), "0", "1"},
                {NativeMethodUtils.getShell181(), "1", "0"},
                {NativeMethodUtils.getShell177(), "0", "1"},
                {NativeMethodUtils.getShell182(), "100", "1"}
        };
        boolean found = false;
        for (String[] item : candidateList) {
            // SuFile checks existence through the root shell, not with the app's own file access.
            String path = MethodUtils.decodeBase64(item[0]);
            if (new SuFile(path).exists()) {
                list.add(new BatteryChargerBean(item[1], item[2], path));
                found = true;
                break;
            }
        }
        // Second tier: a base node, plus an optional companion added after it. getBatteryStatus
        // reads only the first bean, the base node.
        if (!found) {
            String path2 = MethodUtils.decodeBase64(NativeMethodUtils.getShell183());
            if (new SuFile(path2).exists()) {
                list.add(new BatteryChargerBean("0", "1", path2));
                String path3 = MethodUtils.decodeBase64(NativeMethodUtils.getShell179());
                if (new SuFile(path3).exists()) {
                    list.add(new BatteryChargerBean("1", "0", path3));
                }
                found = true;
            }
        }
        if (!found) {
            // Last tier searches /sys with busybox find. An input_suspend match is used alone.
            // Otherwise a charger_suspend match is used together with any charging_enable match,
            // which is added first and so becomes the bean getBatteryStatus reads.
            String path4 = MethodStatusUtils.getChargerSuspend(DataConstants.getBusybox() + "find /sys/ -type f | grep \"input_suspend\"");
            if (TextUtils.isEmpty(path4)) {
                path4 = MethodStatusUtils.getChargerSuspend(DataConstants.getBusybox() + "find /sys/ -type f | grep \"charger_suspend\"");
                if (!TextUtils.isEmpty(path4)) {
                    String path5 = MethodStatusUtils.getChargerSuspend(DataConstants.getBusybox() + "find /sys/ -type f | grep \"charging_enable\"");
                    if (!TextUtils.isEmpty(path5)) {
                        list.add(new BatteryChargerBean("1", "0", path5));
                    }
                }
            }
            // path4 is still empty when neither search matched. The list then stays empty, and
            // callers report show108.
            if (!TextUtils.isEmpty(path4)) {
                list.add(new BatteryChargerBean("0", "1", path4));
            }
        }
        return list;
    }

    /**
     * Reads the first bean's node in the background. It publishes show109 when the content equals
     * that bean's stop value, the restored text when it differs, and show108 when there is no bean
     * or the read printed nothing.
     */
    public void getBatteryStatus(BatteryManageActivityViewModel viewModel) {
        List<BatteryChargerBean> beanList = viewModel.getBatteryChargerBeanLiveData().getValue();
        if (beanList == null || beanList.isEmpty()) {
            viewModel.getChargerStatusLiveData().setValue(BaseApplication.getInstance().getString(R.string.show108));
            return;
        }
        BatteryChargerBean bean = beanList.get(0);
        Shell.cmd(DataConstants.getBusybox() + "cat " + bean.getPath()).submit(result -> {
            if (!result.getOut().isEmpty()) {
                try {
                    // This is an exact string match on the first output line only, so any extra
                    // whitespace counts as different.
                    if (result.getOut().get(0).equals(bean.getStopValue())) {
                        viewModel.getChargerStatusLiveData().setValue(BaseApplication.getInstance().getResources().getString(R.string.show109));
                    } else {
                        viewModel.getChargerStatusLiveData().setValue(BaseApplication.getInstance().getResources().getString(R.string.battery_manage_charge_restored));
                    }
                } catch (Exception e) {
                    // Failures while comparing or publishing are reported as restored, not as
                    // missing.
                    viewModel.getChargerStatusLiveData().setValue(BaseApplication.getInstance().getResources().getString(R.string.battery_manage_charge_restored));
                }
            } else {
                viewModel.getChargerStatusLiveData().setValue(BaseApplication.getInstance().getResources().getString(R.string.show108));
            }
        });
    }

    public void handleManualChargeControl(BatteryManageActivityViewModel viewModel, boolean chargeStop) {
        List<BatteryChargerBean> beanList = viewModel.getBatteryChargerBeanLiveData().getValue();
        if (beanList == null || beanList.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.show108));
            return;
        }
        List<String> commandList = buildChargeCommand(beanList, chargeStop);
        // The snackbar appears before the commands run, so it shows what was requested, not the
        // outcome.
        MethodUtils.showSnackbar(context.getString(chargeStop ? R.string.show109 : R.string.battery_manage_charge_restored));
        Shell.cmd(commandList.toArray(new String[0])).submit(result -> {
            // Once the shell finishes, the status is read again so the label reflects the node's
            // new content.
            getBatteryStatus(viewModel);
            // The service is sent the refresh action only when it is already running, so manual
            // control never launches it.
            if (MethodStatusUtils.isRunningService(context, BatteryManageActivityService.class.getName())) {
                Intent batteryManageIntent = new Intent(context, BatteryManageActivityService.class);
                batteryManageIntent.setAction("com.example.ourom.action.REFRESH_BATTERY_MANAGE_CHARGE_STATUS");
                context.startService(batteryManageIntent);
            }
        });
    }

    /**
     * Produces four commands per bean, in list order. Owner, group and mode are reset before the
     * echo. For one bean with value 1 and path p, this gives chown, chgrp and chmod 0660 on p,
     * then echo '1' > p. The single quotes keep a value like "0 0" as one string.
     */
    public List<String> buildChargeCommand(List<BatteryChargerBean> beanList, boolean chargeStop) {
        List<String> command = new ArrayList<>();
        for (BatteryChargerBean bean : beanList) {
            String value = chargeStop ? bean.getStopValue() : bean.getResetValue();
            String path = bean.getPath();
            command.add("chown root " + path);
            command.add("chgrp root " + path);
            command.add("chmod 0660 " + path);
            command.add("echo '" + value + "' > " + path);
        }
        return command;
    }

    /**
     * The switch reflects whether the service is running, not a stored preference.
     */
    public void loadAutoControlState(ActivityBatteryManageBinding binding) {
        boolean enabled = MethodStatusUtils.isRunningService(context, BatteryManageActivityService.class.getName());
        binding.switchAutoControl.setChecked(enabled);
    }
}
