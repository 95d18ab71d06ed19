package com.example.ourom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.ourom.R;

/**
 * MultiSystemThirdRecPatchActivity 工具类。
 *
 * 工具类用途：
 * - 将恢复镜像分区名展示文案组装移到工具类；
 * - 保留 Activity 只负责持有页面对象和发起跳转。
 *
 * 注意：
 * - 工具类无页面状态，所有输入由 Activity 显式传入。
 */
public class MultiSystemThirdRecPatchActivityUtils {

    /**
     * 格式化恢复镜像分区名称用于提示展示。
     *
     * @param recPath 用于推断分区名的恢复镜像路径或名称。
     * @param context 当前页面上下文，用于格式化提示文案。
     * @return 可直接展示在 UI 的分区名提示文案，分区名为空时返回空字符串。
     */
    public String formatPartition(String recPath, Context context) {
        String partition = getPartitionName(recPath);
        // Returns "" instead of the template with a blank name.
        if (TextUtils.isEmpty(partition)) return "";

        return context.getString(R.string.multi_system_third_rec_patch_partition, partition);
    }

    /**
     * 取路径中最后一个 '/' 之后的部分作为分区名称，没有 '/' 时原样返回。
     *
     * @param recPath 原始恢复镜像路径或名称。
     * @return 分区名称，输入为空时返回空字符串。
     */
    public String getPartitionName(String recPath) {
        if (TextUtils.isEmpty(recPath)) return "";

        // Example: "/dev/block/by-name/recovery" gives "recovery". A trailing slash, as in "a/b/",
        // gives "", which makes formatPartition return "".
        int slash = recPath.lastIndexOf('/');
        return slash >= 0 ? recPath.substring(slash + 1) : recPath;
    }
}
