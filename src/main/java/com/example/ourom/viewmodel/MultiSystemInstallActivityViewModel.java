/*
 * Backs the multi-system install screen: it queries devices for a group, checks on a worker thread
 * whether the install steps are done, runs the install scripts against a chosen config directory,
 * and signals when cloning may start. The completion, clone-start and refresh LiveData act as
 * one-shot events. The view reacts to true and calls the matching consume method to reset the
 * value to false, so re-observing does not fire the event again. The config directory must be set
 * before install does anything, and clone also needs a selected device.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ApiV1DeviceQueryDto;
import com.base.common.bean.ToastEventBean;
import com.base.common.utils.CommonCodeSubscriber;
import com.base.common.utils.DataConstants;
import com.base.common.utils.DefaultTransformer;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.RetrofitClientSpringBoot;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.MultiSystemInstallStepStatusBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

public class MultiSystemInstallActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String> configDirPathLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiV1DeviceQueryBean.Data> selectedDeviceLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ApiV1DeviceQueryBean.Data>> apiV1DeviceQueryLiveData = new MutableLiveData<>();
    private final MutableLiveData<MultiSystemInstallStepStatusBean> stepStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> installCompleteLiveData = new MutableLiveData<>();
    /**
     * Set to true by handleCloneConfirmResult; nothing here starts a service, so the observer acts
     * on the true value.
     */
    private final MutableLiveData<Boolean> cloneServiceStartLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cloneFinishRefreshLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getConfigDirPathLiveData() {
        return configDirPathLiveData;
    }

    public MutableLiveData<ApiV1DeviceQueryBean.Data> getSelectedDeviceLiveData() {
        return selectedDeviceLiveData;
    }

    public MutableLiveData<List<ApiV1DeviceQueryBean.Data>> getApiV1DeviceQueryLiveData() {
        return apiV1DeviceQueryLiveData;
    }

    public MutableLiveData<MultiSystemInstallStepStatusBean> getStepStatusLiveData() {
        return stepStatusLiveData;
    }

    public MutableLiveData<Boolean> getInstallCompleteLiveData() {
        return installCompleteLiveData;
    }

    public MutableLiveData<Boolean> getCloneServiceStartLiveData() {
        return cloneServiceStartLiveData;
    }

    public MutableLiveData<Boolean> getCloneFinishRefreshLiveData() {
        return cloneFinishRefreshLiveData;
    }

    public void setConfigDirPath(String configDirPath) {
        configDirPathLiveData.setValue(configDirPath);
    }

    public void setSelectedDevice(ApiV1DeviceQueryBean.Data selectedDevice) {
        selectedDeviceLiveData.setValue(selectedDevice);
    }

    /**
     * Unlike the group-id calls, a failure here also posts an empty list, which clears the device
     * list after a failed query.
     */
    public void apiV1DeviceQuery(int groupId) {
        RetrofitClientSpringBoot.getApi()
                .apiV1DeviceQuery(new ApiV1DeviceQueryDto(groupId))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriber<ApiV1DeviceQueryBean>(compositeDisposable) {
                    @Override
                    public void onSuccess(ApiV1DeviceQueryBean entity) {
                        // Null data becomes an empty list; a non-200 code toasts the message and
                        // keeps the previous list.
                        if (entity.getCode() == 200) {
                            List<ApiV1DeviceQueryBean.Data> data = entity.getData();
                            apiV1DeviceQueryLiveData.postValue(data == null ? new ArrayList<>() : data);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(entity.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        apiV1DeviceQueryLiveData.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * The first flag is true when DataConstants reports rtempi or rannki. Step 1 is then
     * checkRtempi's result when rtempi exists. With rannki only, step 1 is done when the combined
     * unmount and ext4 remount onto /mnt/rannki exits 0.
     */
    public void checkStepStatus(boolean needCloneFinishRefresh) {
        ThreadUtils.execute(() -> {
            final boolean hasTemp = DataConstants.isExistRtempi();
            if (hasTemp || DataConstants.isExistRannki()) {
                boolean step1Installed = false;
                if (DataConstants.isExistRtempi()) {
                    step1Installed = MethodStatusUtils.checkRtempi();
                } else {
                    if (DataConstants.isExistRannki()) {
                        // Remount the rannki partition; a non-zero exit code means it failed
                        int remountCode = Shell.cmd("umount /mnt/rannki", "mount -t ext4 " + DataConstants.getByName() + "rannki /mnt/rannki").exec().getCode();
                        if (remountCode == 0) {
                            step1Installed = true;
                        }
                    } else {
                        step1Installed = true;
                    }
                }
                // For example, rannki only with a remount exit code of 0 posts (true, true);
                // neither present posts (false, false).
                stepStatusLiveData.postValue(new MultiSystemInstallStepStatusBean(true, step1Installed));
            } else {
                stepStatusLiveData.postValue(new MultiSystemInstallStepStatusBean(false, false));
            }
            // Posted after the step status from the same worker, so an observer that refreshes on
            // this event runs after the status update was queued.
            if (needCloneFinishRefresh) {
                cloneFinishRefreshLiveData.postValue(true);
            }
        });
    }

    /**
     * Does nothing when the result is declined or no config directory is set. Otherwise it runs
     * two root scripts in order on a worker thread.
     */
    public void handleInstallConfirmResult(boolean confirm) {
        if (confirm) {
            String configDirPath = configDirPathLiveData.getValue();
            if (TextUtils.isEmpty(configDirPath)) {
                return;
            }
            // Quoted once and substituted for every "/sdcard/Rannki" in both scripts, so a
            // directory containing spaces or quotes stays a single shell word.
            final String quotedConfigDirPath = shellQuote(configDirPath);
            ThreadUtils.execute(() -> {
                // Only this first script also has each "/data/assetsFairu/busybox " replaced with
                // DataConstants.getBusybox(); the second gets only the directory substitution.
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell199()).replace("/sdcard/Rannki", quotedConfigDirPath).replaceAll("/data/assetsFairu/busybox ", DataConstants.getBusybox())).exec();
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell200()).replace("/sdcard/Rannki", quotedConfigDirPath)).exec();
                // Posted after both commands return, whatever their exit codes.
                installCompleteLiveData.postValue(true);
            });
        }
    }

    /**
     * Needs both a config directory and a selected device, otherwise it returns quietly. It uses
     * setValue, so it must run on the main thread.
     */
    public void handleCloneConfirmResult() {
        String configDirPath = configDirPathLiveData.getValue();
        if (TextUtils.isEmpty(configDirPath) || selectedDeviceLiveData.getValue() == null) {
            return;
        }
        cloneServiceStartLiveData.setValue(true);
    }

    /**
     * Wraps the value in single quotes and turns each embedded ' into '\'' (close, escaped quote,
     * reopen); for example a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Each consume method resets its event to false with setValue, and the observer calls it after
     * handling true.
     */
    public void consumeInstallCompleteEvent() {
        installCompleteLiveData.setValue(false);
    }

    public void consumeCloneServiceStartEvent() {
        cloneServiceStartLiveData.setValue(false);
    }

    public void consumeCloneFinishRefreshEvent() {
        cloneFinishRefreshLiveData.setValue(false);
    }
}
