/*
 * Holds the state of a TWRP install screen: the detected slot, user-selected slots A and B, the
 * chosen image path, whether a recovery partition exists, the output directory and a plain
 * task-started flag. detectDeviceInfo reads the slot and the by-name path from DataConstants on a
 * ThreadUtils worker, posts the results, and preselects the slot matching the current one when
 * none is selected yet. The toggles and setters use setValue, so they must run on the main thread,
 * while detection posts from its worker.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.ThreadUtils;
import com.topjohnwu.superuser.io.SuFile;

public class TwrpInstallActivityViewModel extends BaseViewModel {

    /** 卡槽 A */
    public static final int SLOT_A = 0;
    /** 卡槽 B */
    public static final int SLOT_B = 1;

    // ————————————————————————————————————————————
    // LiveData
    // ————————————————————————————————————————————
    /** 当前卡槽信息（如 "a" / "b" / ""），由子线程检测后通过此更新 */
    private final MutableLiveData<String> currentSlotLiveData = new MutableLiveData<>();

    /** 卡槽 A 是否选中 */
    private final MutableLiveData<Boolean> slotASelectedLiveData = new MutableLiveData<>(false);
    /** 卡槽 B 是否选中 */
    private final MutableLiveData<Boolean> slotBSelectedLiveData = new MutableLiveData<>(false);

    /** TWRP 文件选择路径 */
    private final MutableLiveData<String> twrpFilePathLiveData = new MutableLiveData<>();

    /** 是否存在 recovery 分区，由子线程检测 */
    private final MutableLiveData<Boolean> hasRecoveryPartitionLiveData = new MutableLiveData<>();

    /** 输出目录 */
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();

    /** 任务是否已启动 */
    private boolean taskStarted = false;

    public MutableLiveData<String> getCurrentSlotLiveData() {
        return currentSlotLiveData;
    }

    public MutableLiveData<Boolean> getSlotASelectedLiveData() {
        return slotASelectedLiveData;
    }

    public MutableLiveData<Boolean> getSlotBSelectedLiveData() {
        return slotBSelectedLiveData;
    }

    /**
     * 切换卡槽 A 选中状态
     */
    public void toggleSlotA() {
        // A null value counts as false, so the first toggle always gives true.
        slotASelectedLiveData.setValue(!Boolean.TRUE.equals(slotASelectedLiveData.getValue()));
    }

    /**
     * 切换卡槽 B 选中状态
     */
    public void toggleSlotB() {
        slotBSelectedLiveData.setValue(!Boolean.TRUE.equals(slotBSelectedLiveData.getValue()));
    }

    /**
     * A null value counts as not selected.
     */
    public boolean isSlotASelected() {
        return Boolean.TRUE.equals(slotASelectedLiveData.getValue());
    }

    public boolean isSlotBSelected() {
        return Boolean.TRUE.equals(slotBSelectedLiveData.getValue());
    }

    public MutableLiveData<String> getTwrpFilePathLiveData() {
        return twrpFilePathLiveData;
    }

    public MutableLiveData<Boolean> getHasRecoveryPartitionLiveData() {
        return hasRecoveryPartitionLiveData;
    }

    public MutableLiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    public void setOutputDir(String path) {
        outputDirLiveData.setValue(path);
    }

    /**
     * 任务是否已启动
     */
    public boolean isTaskStarted() {
        return taskStarted;
    }

    /**
     * 标记任务已启动
     */
    public void markTaskStarted() {
        this.taskStarted = true;
    }

    /**
     * 重置任务启动状态
     */
    public void resetTaskStarted() {
        this.taskStarted = false;
    }

    public void setTwrpFilePath(String path) {
        twrpFilePathLiveData.setValue(path);
    }

    // ————————————————————————————————————————————
    // 业务方法
    // ————————————————————————————————————————————
    /**
     * 检测设备信息（当前槽位 + recovery 分区），在子线程执行
     * 已检测到槽位后再调用直接返回
     */
    public void detectDeviceInfo() {
        // The slot LiveData also marks detection as done: once any value has been delivered, even
        // "", later calls do nothing.
        if (currentSlotLiveData.getValue() != null) return;
        ThreadUtils.execute(() -> {
            String slot = DataConstants.getSlot();
            // A null or empty slot becomes "". That still marks detection as done and, not being
            // "b", leads to slot A being selected below.
            currentSlotLiveData.postValue(TextUtils.isEmpty(slot) ? "" : slot);

            // 未选中任何卡槽时，默认选择当前卡槽对应项
            if (!Boolean.TRUE.equals(slotASelectedLiveData.getValue())
                    && !Boolean.TRUE.equals(slotBSelectedLiveData.getValue())) {
                // The match ignores case, so "b" or "B" selects slot B. Anything else, including
                // "", selects A.
                if ("b".equalsIgnoreCase(slot)) {
                    slotBSelectedLiveData.postValue(true);
                } else {
                    slotASelectedLiveData.postValue(true);
                }
            }

            // 检测 recovery 分区
            boolean hasRecovery = false;
            // byName is used as a path prefix, and partition names are appended to it directly,
            // e.g. the prefix plus "recovery_a".
            String byName = DataConstants.getByName();
            if (!TextUtils.isEmpty(byName)) {
                // SuFile can check the path through libsu's shell. Any one of recovery, recovery_a
                // or recovery_b counts as present.
                hasRecovery = new SuFile(byName + "recovery").exists()
                        || new SuFile(byName + "recovery_a").exists()
                        || new SuFile(byName + "recovery_b").exists();
            }
            // When byName is empty no check runs, and false is posted.
            hasRecoveryPartitionLiveData.postValue(hasRecovery);
        });
    }
}
