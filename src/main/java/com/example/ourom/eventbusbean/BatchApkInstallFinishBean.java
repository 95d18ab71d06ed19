/*
 * Reports the end of a batch APK install as a total count plus the failed app names, from which
 * the success count and the all-success check are derived.
 */
package com.example.ourom.eventbusbean;

import java.util.ArrayList;

/**
 * 批量安装 APK 完成事件。
 */
public class BatchApkInstallFinishBean {
    private final int totalCount;
    private final ArrayList<String> failedAppNames;

    public BatchApkInstallFinishBean(int totalCount, ArrayList<String> failedAppNames) {
        this.totalCount = totalCount;
        this.failedAppNames = failedAppNames;
    }

    public int getTotalCount() { return totalCount; }
    public ArrayList<String> getFailedAppNames() { return failedAppNames; }
    /**
     * Derived on each call, e.g. a total of 10 with 3 failed names gives 7.
     */
    public int getSuccessCount() { return totalCount - failedAppNames.size(); }
    public boolean isAllSuccess() { return failedAppNames.isEmpty(); }
}
