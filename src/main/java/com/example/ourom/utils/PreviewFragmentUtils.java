package com.example.ourom.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * PreviewFragment 工具类。
 *
 * 工具类用途：
 * - 集中管理预览页所需的 RAM 统计计算，隔离系统资源读取细节；
 *
 * 注意：
 * - 使用标准 ActivityManager.MemoryInfo；
 */
public class PreviewFragmentUtils {

    /**
     * 获取设备总 RAM（ActivityManager.MemoryInfo.totalMem）。
     *
     * @param context 当前页面上下文，用于读取系统内存信息。
     * @return 总 RAM（Bytes），无法获取时返回 0。
     */
    public long getTotalRamStandard(Context context) {
        // totalMem is in bytes. A null ActivityManager returns 0, which callers cannot tell apart
        // from a real reading.
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(memInfo);
            return memInfo.totalMem;
        }
        return 0;
    }

    /**
     * 获取已用 RAM（总内存 - 可用内存）。
     *
     * @param context 当前页面上下文，用于读取系统内存信息。
     * @return 已用 RAM（Bytes），无法获取时返回 0。
     */
    public long getUsedRam(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Total and available come from the same getMemoryInfo snapshot. Example: 8 GiB total
            // and 3 GiB available give 5 GiB used.
            am.getMemoryInfo(memInfo);
            // 已用 = 总内存 - 可用内存
            return memInfo.totalMem - memInfo.availMem;
        }
        return 0;
    }

}
