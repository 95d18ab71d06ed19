/*
 * Converts sector counts to whole gigabytes and extracts a number from a size label.
 */
package com.base.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SectorsUtils {

    public static int sectorsToGB(long sectorsSize) {
        BigDecimal sectorCount = new BigDecimal(sectorsSize); // 数量
        BigDecimal sectorSize = new BigDecimal(DataConstants.getSectorsSize()); // 扇区大小
        BigDecimal bytesPerGb = new BigDecimal(1024L * 1024 * 1024); // GB换算
        // Any fraction is rounded up. If DataConstants.getSectorsSize() returns 512, then
        // 3,000,000 sectors are 1,536,000,000 bytes, about 1.43 GiB, which gives 2.
        BigDecimal result = sectorCount.multiply(sectorSize).divide(bytesPerGb, 0, RoundingMode.UP); // 进一位
        return (int) result.longValue(); // 转为 long
    }

    public static double getSizeValue(String value) {
        if (TextUtils.isEmpty(value)) return 0.0d;
        // Strips everything except digits and dots, so "12.5 GB" becomes 12.5. Text such as
        // "1.2.3" still fails to parse and yields 0.0.
        value = value.replaceAll("[^0-9.]", "");
        if (TextUtils.isEmpty(value)) return 0.0d;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {

        }
        return 0.0d;
    }

}
