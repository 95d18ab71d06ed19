/*
 * Holds memory and swap status: swappiness, ZRAM size and usage in bytes, and its swap entry in
 * KB. It also keeps a separate swap file's path, size, usage and priority, plus enable flags.
 * Units differ between fields, so the two static formatters match them: formatBytesToGb for byte
 * fields and formatKbToReadable for KB fields. Swappiness starts at 100 and swapPath at "", all
 * other fields at zero or false.
 */
package com.example.ourom.bean;

public class RamStatusBean {
    /** vm.swappiness 值，默认 100 */
    private int swappiness = 100;

    /** ZRAM 虚拟内存总大小（字节） */
    private long zramTotalBytes;

    /** ZRAM 已使用大小（字节） */
    private long zramUsedBytes;

    /** ZRAM 是否已启用 */
    private boolean zramEnabled;

    /** 关联的 ZRAM swap 分区大小（KB） */
    private long zramSwapSizeKb;

    /** 关联的 ZRAM swap 分区已使用大小（KB） */
    private long zramSwapUsedKb;

    /** ZRAM swap 分区优先级 */
    private int zramPriority;

    /** Swap 分区是否已启用 */
    private boolean swapEnabled;

    /** Swap 文件路径 */
    private String swapPath = "";

    /** Swap 分区大小（KB） */
    private long swapSizeKb;

    /** Swap 分区已使用大小（KB） */
    private long swapUsedKb;

    /** Swap 分区优先级 */
    private int swapPriority;

    /** Swap 文件大小（字节） */
    private long swapFileSizeBytes;

    public int getSwappiness() {
        return swappiness;
    }

    public void setSwappiness(int swappiness) {
        this.swappiness = swappiness;
    }

    public long getZramTotalBytes() {
        return zramTotalBytes;
    }

    public void setZramTotalBytes(long zramTotalBytes) {
        this.zramTotalBytes = zramTotalBytes;
    }

    public long getZramUsedBytes() {
        return zramUsedBytes;
    }

    public void setZramUsedBytes(long zramUsedBytes) {
        this.zramUsedBytes = zramUsedBytes;
    }

    public boolean isZramEnabled() {
        return zramEnabled;
    }

    public void setZramEnabled(boolean zramEnabled) {
        this.zramEnabled = zramEnabled;
    }

    public long getZramSwapSizeKb() {
        return zramSwapSizeKb;
    }

    public void setZramSwapSizeKb(long zramSwapSizeKb) {
        this.zramSwapSizeKb = zramSwapSizeKb;
    }

    public long getZramSwapUsedKb() {
        return zramSwapUsedKb;
    }

    public void setZramSwapUsedKb(long zramSwapUsedKb) {
        this.zramSwapUsedKb = zramSwapUsedKb;
    }

    public int getZramPriority() {
        return zramPriority;
    }

    public void setZramPriority(int zramPriority) {
        this.zramPriority = zramPriority;
    }

    public boolean isSwapEnabled() {
        return swapEnabled;
    }

    public void setSwapEnabled(boolean swapEnabled) {
        this.swapEnabled = swapEnabled;
    }

    public String getSwapPath() {
        return swapPath;
    }

    public void setSwapPath(String swapPath) {
        this.swapPath = swapPath;
    }

    public long getSwapSizeKb() {
        return swapSizeKb;
    }

    public void setSwapSizeKb(long swapSizeKb) {
        this.swapSizeKb = swapSizeKb;
    }

    public long getSwapUsedKb() {
        return swapUsedKb;
    }

    public void setSwapUsedKb(long swapUsedKb) {
        this.swapUsedKb = swapUsedKb;
    }

    public int getSwapPriority() {
        return swapPriority;
    }

    public void setSwapPriority(int swapPriority) {
        this.swapPriority = swapPriority;
    }

    public long getSwapFileSizeBytes() {
        return swapFileSizeBytes;
    }

    public void setSwapFileSizeBytes(long swapFileSizeBytes) {
        this.swapFileSizeBytes = swapFileSizeBytes;
    }

    /**
     * 将字节数格式化为 GB 字符串（如 "8GB"、"4GB"）。
     * 整数 GB 去小数点，非整数 GB 保留一位小数，不足 1GB 时以 MB 表示。
     */
    public static String formatBytesToGb(long bytes) {
        // Zero or negative input returns "0GB" before any division.
        if (bytes <= 0) {
            return "0GB";
        }
        double gb = (double) bytes / (1024.0 * 1024 * 1024);
        if (gb >= 1.0) {
            // Exact multiples print without decimals, e.g. 8589934592 bytes gives 8.0 and returns
            // "8GB"; 1610612736 bytes gives 1.5 and returns "1.5GB" through the format below.
            if (gb == Math.floor(gb)) {
                return (int) gb + "GB";
            }
            // String.format uses the default locale, so the decimal separator may be a comma on
            // some devices.
            return String.format("%.1fGB", gb);
        }
        // Below 1GB the value is shown as whole MB, e.g. 536870912 bytes gives "512MB".
        double mb = (double) bytes / (1024.0 * 1024);
        return String.format("%.0fMB", mb);
    }

    /**
     * 将 KB 值格式化为可读大小（如 "4.5MB"、"1.2GB"）。
     */
    public static String formatKbToReadable(long kb) {
        // Zero or negative KB also returns "0GB", not "0KB".
        if (kb <= 0) {
            return "0GB";
        }
        // One GB here is 1048576 KB, e.g. 4194304 KB returns "4GB" and 1258291 KB formats to
        // "1.2GB".
        double gb = (double) kb / (1024.0 * 1024);
        if (gb >= 1.0) {
            if (gb == Math.floor(gb)) {
                return (int) gb + "GB";
            }
            return String.format("%.1fGB", gb);
        }
        // Between 1MB and 1GB one decimal is kept, e.g. 4608 KB gives "4.5MB"; below 1024 KB the
        // raw number is returned, e.g. "512KB".
        double mb = (double) kb / 1024.0;
        if (mb >= 1.0) {
            return String.format("%.1fMB", mb);
        }
        return kb + "KB";
    }
}
