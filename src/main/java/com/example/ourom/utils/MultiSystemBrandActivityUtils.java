/*
 * Supports a brand-selection screen and a device-report step. The screen part sets up a
 * three-column brand grid, filters a master list held by the caller into the adapter and the total
 * label, and builds intents that carry the picked brand onward. The report part builds an
 * ApiV1DeviceSubmitDto from Build fields, /proc/cpuinfo, the JVM os.version property and the
 * shared partition map in MutableLiveDataConstants, so that map must be filled before
 * buildSubmitDto runs. CPU part numbers become display names through a static table whose keys are
 * normalized the same way when stored and when looked up.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.base.common.bean.ApiV1DeviceSubmitDto;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.R;
import com.example.ourom.activity.MultiSystemPartitionMakeActivity;
import com.example.ourom.activity.MultiSystemRepairActivity;
import com.example.ourom.adapter.MultiSystemBrandAdapter;
import com.example.ourom.databinding.ActivityMultiSystemBrandBinding;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The only instance state is the Context. The CPU table is static and is filled once when the
 * class loads, before any constructor can run.
 */
public class MultiSystemBrandActivityUtils {

    /**
     * Fallback code that resolveGroupId(String) returns for empty or unknown brands.
     * resolveGroupId() also reads it as "no match" and retries with the manufacturer, which works
     * because no switch case returns 99.
     */
    private static final int GROUP_ID_OTHER = 99;
    /**
     * Upper bound on the kernel string placed in the report; longer values are cut, not rejected.
     */
    private static final int MAX_KERNEL_VERSION_LENGTH = 128;
    /**
     * Keys are the output of normalizeCpuModel, which is upper case with letters and digits only.
     * Entries that differ only by case or punctuation therefore share one key, and the later put
     * wins. Values are the display names that formatCpuModel returns verbatim.
     */
    private static final Map<String, String> CPU_MODEL_NAME_MAP = new HashMap<>();

    static {
        // Qualcomm Snapdragon mobile models.
        putCpuModel("MSM8992", "808");
        putCpuModel("MSM8994", "810");
        putCpuModel("MSM8996", "820");
        putCpuModel("MSM8996PRO", "821");
        putCpuModel("MSM8998", "835");
        putCpuModel("SDM845", "845");
        putCpuModel("SM8150", "855");
        putCpuModel("SM8150-AC", "855+");
        putCpuModel("SM8150P", "855+");
        putCpuModel("SM8250", "865");
        putCpuModel("SM8250-AB", "865+");
        putCpuModel("SM8250-AC", "870");
        putCpuModel("SM8350", "888");
        putCpuModel("SM8350-AC", "888+");
        putCpuModel("SM8450", "8 Gen 1");
        putCpuModel("SM8475", "8+ Gen 1");
        putCpuModel("SM8550", "8 Gen 2");
        putCpuModel("SM8550-AB", "8 Gen 2");
        putCpuModel("SM8550-AC", "8 Gen 2");
        putCpuModel("SM8635", "8s Gen 3");
        putCpuModel("SM8650", "8 Gen 3");
        putCpuModel("SM8650-AB", "8 Gen 3");
        putCpuModel("SM8650-AC", "8 Gen 3");
        putCpuModel("SM8735", "8s Gen 4");
        putCpuModel("SM8750", "8 Elite");
        putCpuModel("SM8750-AB", "8 Elite");
        putCpuModel("SM8750-3-AB", "8 Elite");
        putCpuModel("SM8750-AC", "8 Elite");
        putCpuModel("SM8845", "8 Gen 5");
        putCpuModel("SM8850", "8 Elite Gen 5");
        putCpuModel("SM8850-AC", "8 Elite Gen 5");
        putCpuModel("SM8850-5-AC", "8 Elite Gen 5");
        putCpuModel("SM8850-1-AD", "8 Elite Gen 5");
        putCpuModel("SM4375", "4 Gen 1");
        putCpuModel("SM4450", "4 Gen 2");
        putCpuModel("SM4635", "4 Gen 3");
        putCpuModel("SM6375", "695");
        putCpuModel("SM6375-AC", "6s Gen 3");
        putCpuModel("SM6450", "6 Gen 1");
        putCpuModel("SM6475-AB", "6 Gen 3");
        putCpuModel("SM6650", "6 Gen 4");
        putCpuModel("SM7325", "778G");
        putCpuModel("SM7325-AE", "778G+");
        putCpuModel("SM7325-AF", "782G");
        putCpuModel("SM7350-AB", "780G");
        putCpuModel("QCM6490", "778G");
        putCpuModel("SM7435-AB", "7s Gen 2");
        putCpuModel("SM7450-AB", "7 Gen 1");
        putCpuModel("SM7475-AB", "7+ Gen 2");
        putCpuModel("SM7550-AB", "7 Gen 3");
        putCpuModel("SM7635", "7s Gen 3");
        putCpuModel("SM7675-AB", "7+ Gen 3");
        putCpuModel("SM7750-AB", "7 Gen 4");

        // MediaTek Dimensity mobile models.
        putCpuModel("MT6833", "Dimensity 700");
        putCpuModel("MT6833G", "Dimensity 700");
        putCpuModel("MT6833V/ZA", "Dimensity 700");
        putCpuModel("MT6833V/NZA", "Dimensity 700");
        putCpuModel("MT6833P", "Dimensity 810");
        putCpuModel("MT6833GP", "Dimensity 810");
        putCpuModel("MT6833V/PNZA", "Dimensity 810");
        putCpuModel("MT6853V/ZA", "Dimensity 720");
        putCpuModel("MT6853V/NZA", "Dimensity 720");
        putCpuModel("MT6853T", "Dimensity 800U");
        putCpuModel("MT6853V/TNZA", "Dimensity 800U");
        putCpuModel("MT6855", "Dimensity 930");
        putCpuModel("MT6855G", "Dimensity 930");
        putCpuModel("MT6855V/AZA", "Dimensity 930");
        putCpuModel("MT6873", "Dimensity 800");
        putCpuModel("MT6875", "Dimensity 820");
        putCpuModel("MT6877", "Dimensity 900");
        putCpuModel("MT6877V/ZA", "Dimensity 900");
        putCpuModel("MT6877T", "Dimensity 920");
        putCpuModel("MT6877V/TZA", "Dimensity 920");
        putCpuModel("MT6883Z/CZA", "Dimensity 1000C");
        putCpuModel("MT6885Z/CZA", "Dimensity 1000L");
        putCpuModel("MT6889", "Dimensity 1000");
        putCpuModel("MT6891", "Dimensity 1100");
        putCpuModel("MT6891Z/CZA", "Dimensity 1100");
        putCpuModel("MT6891Z_Z/CZA", "Dimensity 1100");
        putCpuModel("MT6891Z_T/CZA", "Dimensity 1100");
        putCpuModel("MT6893", "Dimensity 1200");
        putCpuModel("MT6893Z/CZA", "Dimensity 1200");
        putCpuModel("MT6893Z_A/CZA", "Dimensity 1200");
        putCpuModel("MT6893Z_Z/CZA", "Dimensity 1300");
        putCpuModel("MT6893Z_T/CZA", "Dimensity 1300");
        putCpuModel("MT6886", "Dimensity 7200");
        putCpuModel("MT6886V_A/CZA", "Dimensity 7200");
        putCpuModel("MT6886V_B/CZA", "Dimensity 7200");
        putCpuModel("MT6878", "Dimensity 7300");
        putCpuModel("MT6878V/ZA", "Dimensity 7300");
        putCpuModel("MT6878V_A/ZA", "Dimensity 7300");
        putCpuModel("MT6878V_B/ZA", "Dimensity 7300");
        putCpuModel("MT6878V_E/ZA", "Dimensity 7300");
        putCpuModel("MT6878V/FZA", "Dimensity 7300X");
        putCpuModel("MT6886V/TCZA", "Dimensity 7350");
        putCpuModel("MT6878V/TZA", "Dimensity 7400");
        putCpuModel("MT6878V/TFZA", "Dimensity 7400X");
        putCpuModel("MT6895", "Dimensity 8000");
        putCpuModel("MT6895Z/CZA", "Dimensity 8100");
        putCpuModel("MT6896", "Dimensity 8200");
        putCpuModel("MT6896Z_C/CZA", "Dimensity 8250");
        putCpuModel("MT6897", "Dimensity 8300");
        putCpuModel("MT6897Z_A/ZA", "Dimensity 8300");
        putCpuModel("MT6897Z_B/ZA", "Dimensity 8350");
        putCpuModel("MT6899", "Dimensity 8400");
        putCpuModel("MT6899Z/ZA", "Dimensity 8400");
        putCpuModel("MT6899Z_A/ZA", "Dimensity 8400");
        putCpuModel("MT6899Z_B/ZA", "Dimensity 8400");
        putCpuModel("MT6899Z_C/ZA", "Dimensity 8400");
        putCpuModel("MT6983", "Dimensity 9000");
        putCpuModel("MT6983Z/CZA", "Dimensity 9000");
        putCpuModel("MT6983W/CZA", "Dimensity 9000+");
        putCpuModel("MT6985", "Dimensity 9200");
        putCpuModel("MT6985W/CZA", "Dimensity 9200");
        putCpuModel("MT6985W/TCZA", "Dimensity 9200+");
        putCpuModel("MT6989", "Dimensity 9300");
        putCpuModel("MT6989W/TCZA", "Dimensity 9300+");
        putCpuModel("MT6989T_E", "Dimensity 9400e");
        putCpuModel("MT6991", "Dimensity 9400");
        putCpuModel("MT6991Z/CZA", "Dimensity 9400");
        putCpuModel("MT6991W/CZA", "Dimensity 9400");
        putCpuModel("MT6991Z/TCZA", "Dimensity 9400+");
        putCpuModel("MT6991Z/TCZB", "Dimensity 9400+");
        putCpuModel("MT6993", "Dimensity 9500");
        putCpuModel("MT6993W/CZA", "Dimensity 9500");

        // Samsung Exynos mobile models.
        putCpuModel("S5E8890", "Exynos 8890");
        putCpuModel("S5E8895", "Exynos 8895");
        putCpuModel("S5E9810", "Exynos 9810");
        putCpuModel("S5E9820", "Exynos 9820");
        putCpuModel("S5E9825", "Exynos 9825");
        putCpuModel("S5E9830", "Exynos 990");
        putCpuModel("S5E9815", "Exynos 1080");
        putCpuModel("S5E8825", "Exynos 1280");
        putCpuModel("S5E9840", "Exynos 2100");
        putCpuModel("S5E9925", "Exynos 2200");
        putCpuModel("S5E9945", "Exynos 2400");

        // Google Tensor mobile models.
        putCpuModel("GS101", "Tensor G1");
        putCpuModel("S5P9845", "Tensor G1");
        putCpuModel("GS201", "Tensor G2");
        putCpuModel("S5P9855", "Tensor G2");
        putCpuModel("GS301", "Tensor G3");
        putCpuModel("S5P9865", "Tensor G3");
        putCpuModel("GS401", "Tensor G4");
        putCpuModel("S5P9875", "Tensor G4");

        // HiSilicon Kirin mobile models.
        putCpuModel("KIRIN950", "Kirin 950");
        putCpuModel("KIRIN960", "Kirin 960");
        putCpuModel("KIRIN970", "Kirin 970");
        putCpuModel("KIRIN980", "Kirin 980");
        putCpuModel("KIRIN990", "Kirin 990");
        putCpuModel("KIRIN9000", "Kirin 9000");
        putCpuModel("KIRIN9000E", "Kirin 9000E");
        putCpuModel("KIRIN9010", "Kirin 9010");
        putCpuModel("KIRIN9020", "Kirin 9020");
    }

    private final Context context;

    public MultiSystemBrandActivityUtils(Context context) {
        this.context = context;
    }

    /**
     * Three columns with vertical, non-reversed scrolling; the layout manager is set before the
     * adapter is attached.
     */
    public void initBrandList(ActivityMultiSystemBrandBinding binding, MultiSystemBrandAdapter adapter) {
        binding.rvBrand.setLayoutManager(
                new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        );
        binding.rvBrand.setAdapter(adapter);
    }

    /**
     * Shallow copy: the list is new but holds the same Data objects, so a change to an item shows
     * in both lists. Null gives an empty list, so callers can keep a non-null master list.
     */
    public List<ApiV1DeviceGroupIdsBean.Data> copyBrandItems(List<ApiV1DeviceGroupIdsBean.Data> source) {
        if (source == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(source);
    }

    /**
     * Always works on a new list, never hands the master list to the adapter, and updates the
     * total label and the adapter together so the count matches what is shown.
     */
    public void filterBrandItems(ActivityMultiSystemBrandBinding binding,
                                 MultiSystemBrandAdapter adapter,
                                 List<ApiV1DeviceGroupIdsBean.Data> allBrandItems,
                                 String keyword) {
        // A null master list leaves both the label and the adapter as they were.
        if (allBrandItems == null) {
            return;
        }
        // Trimming and lowercasing with Locale.ROOT keep matching independent of the device
        // language; for example the keyword " Ab " becomes "ab".
        String normalizedKeyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        // A blank keyword shows every item, including any null entries in the master list, which
        // the filtered path below skips.
        if (TextUtils.isEmpty(normalizedKeyword)) {
            List<ApiV1DeviceGroupIdsBean.Data> results = new ArrayList<>(allBrandItems);
            binding.tvBrandTotal.setText(context.getString(R.string.multi_system_brand_total, results.size()));
            adapter.submitList(results);
            return;
        }

        List<ApiV1DeviceGroupIdsBean.Data> results = new ArrayList<>();
        for (ApiV1DeviceGroupIdsBean.Data item : allBrandItems) {
            if (item == null) {
                continue;
            }
            String name = item.getManufacturerName();
            String logo = item.getLogo();
            // Case-insensitive substring test on the name or the logo field. With the keyword
            // "ab", a name "XAbY" matches because its lowercase form "xaby" contains "ab". Empty
            // or null fields never match.
            boolean matchesName = !TextUtils.isEmpty(name) && name.toLowerCase(Locale.ROOT).contains(normalizedKeyword);
            boolean matchesLogo = !TextUtils.isEmpty(logo) && logo.toLowerCase(Locale.ROOT).contains(normalizedKeyword);
            if (matchesName || matchesLogo) {
                results.add(item);
            }
        }
        binding.tvBrandTotal.setText(context.getString(R.string.multi_system_brand_total, results.size()));
        adapter.submitList(results);
    }

    /**
     * The receiving activity must read the two extras under these exact keys. A null data or an
     * empty name yields the localized unknown-brand string. A null data or a null group id yields
     * -1, so the receiver gets an int in every case.
     */
    public Intent buildPartitionMakeIntent(ApiV1DeviceGroupIdsBean.Data data) {
        Intent intent = new Intent(context, MultiSystemPartitionMakeActivity.class);
        String brandName = data == null ? null : data.getManufacturerName();
        intent.putExtra(
                "extra_brand_name",
                TextUtils.isEmpty(brandName)
                        ? context.getString(R.string.multi_system_partition_make_unknown_brand)
                        : brandName
        );
        intent.putExtra(
                "extra_group_id",
                data == null || data.getGroupId() == null ? -1 : data.getGroupId().intValue()
        );
        return intent;
    }

    public Intent buildRepairIntent() {
        return new Intent(context, MultiSystemRepairActivity.class);
    }

    /**
     * True only when all of these hold: the root flag in DataConstants is set; isSkip is exactly
     * Boolean.TRUE, with null counting as false; neither manufacturer nor brand equals the first
     * excluded brand, ignoring case; and, from API level 36 up, neither field equals any of three
     * further brands.
     */
    public boolean shouldSubmitCurrentDevice(Boolean isSkip) {
        if (!DataConstants.isIsRoot()) {
            return false;
        }
        if (!Boolean.TRUE.equals(isSkip)) {
            return false;
        }
        if ("motorola".equalsIgnoreCase(Build.MANUFACTURER) || "motorola".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        // Short-circuits, so below API level 36 the three-brand check is never evaluated and those
        // brands are allowed.
        return Build.VERSION.SDK_INT < 36 || !(
                "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND)
                        || "realme".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.BRAND)
                        || "oneplus".equalsIgnoreCase(Build.MANUFACTURER) || "oneplus".equalsIgnoreCase(Build.BRAND)
        );
    }

    /**
     * Each partition name is looked up in the shared map. A partition that is absent leaves its
     * DTO fields unset rather than set to zero.
     */
    public ApiV1DeviceSubmitDto buildSubmitDto() {
        ApiV1DeviceSubmitDto dto = new ApiV1DeviceSubmitDto();
        dto.setGroupId(resolveGroupId());
        dto.setModelName(Build.MANUFACTURER);
        dto.setDeviceCode(Build.MODEL);
        dto.setCpuModel(resolveCpuModel());
        dto.setKernelVersion(resolveKernelVersion());
        dto.setDeviceType(resolveDeviceType());
        // This builder always sends 0 here.
        dto.setIsNotCreateMultipleSystems(0);
        fillPartitionInfo(dto, "cust");
        fillPartitionInfo(dto, "metadata");
        fillPartitionInfo(dto, "modem");
        fillPartitionInfo(dto, "modem_a");
        fillPartitionInfo(dto, "modem_b");
        fillPartitionInfo(dto, "super");
        fillPartitionInfo(dto, "system");
        fillPartitionInfo(dto, "system_a");
        fillPartitionInfo(dto, "system_b");
        fillPartitionInfo(dto, "userdata");
        fillPartitionInfo(dto, "vendor");
        fillPartitionInfo(dto, "vendor_a");
        fillPartitionInfo(dto, "vendor_b");
        return dto;
    }

    /**
     * Tries sources in this order: the cpuinfo Hardware line, Build.SOC_MODEL on API 31 (S) and
     * above, Build.HARDWARE, and then Build.BOARD. Each candidate goes through formatCpuModel, so
     * a table hit gives a display name and a miss returns the raw text. BOARD is used even when
     * empty, which gives "".
     */
    private String resolveCpuModel() {
        String hardwareModel = readCpuInfoHardwareModel();
        if (!TextUtils.isEmpty(hardwareModel)) {
            return formatCpuModel(hardwareModel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !TextUtils.isEmpty(Build.SOC_MODEL)) {
            return formatCpuModel(Build.SOC_MODEL);
        }
        if (!TextUtils.isEmpty(Build.HARDWARE)) {
            return formatCpuModel(Build.HARDWARE);
        }
        return formatCpuModel(Build.BOARD);
    }

    /**
     * Reads the JVM os.version property, trims it and caps it at 128 characters, so a
     * 200-character value keeps its first 128. A missing, empty or whitespace-only value gives "".
     */
    private String resolveKernelVersion() {
        String kernelVersion = System.getProperty("os.version", "");
        if (TextUtils.isEmpty(kernelVersion)) {
            return "";
        }
        kernelVersion = kernelVersion.trim();
        if (kernelVersion.length() <= MAX_KERNEL_VERSION_LENGTH) {
            return kernelVersion;
        }
        return kernelVersion.substring(0, MAX_KERNEL_VERSION_LENGTH);
    }

    /**
     * Finds the first line of /proc/cpuinfo that starts with "Hardware", ignoring case, and has a
     * colon, then returns the SoC token taken from the text after the colon. It stops at that line
     * even when no token is found there, returning "". A read failure or no such line also gives
     * "", which makes resolveCpuModel fall back to the Build fields.
     */
    private String readCpuInfoHardwareModel() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream("/proc/cpuinfo"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.regionMatches(true, 0, "Hardware", 0, "Hardware".length())) {
                    continue;
                }
                // Lines that start with the word but have no colon are skipped, and scanning
                // continues.
                int index = line.indexOf(':');
                if (index < 0) {
                    continue;
                }
                return extractSocModel(line.substring(index + 1).trim());
            }
        } catch (IOException ignored) {
            // The caller falls back to the Build fields.
        }
        return "";
    }

    /**
     * Splits on runs of commas and whitespace and walks the tokens from the end, returning the
     * last one that isLikelySocModel accepts. For "Acme Tech X100", "X100" is checked first and
     * returned; "Tech" alone would fail because it has no digit. If no token qualifies, the result
     * is "".
     */
    private String extractSocModel(String rawValue) {
        if (TextUtils.isEmpty(rawValue)) {
            return "";
        }
        String[] parts = rawValue.split("[,\\s]+");
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i].trim();
            if (isLikelySocModel(part)) {
                return part;
            }
        }
        if (isLikelySocModel(rawValue)) {
            return rawValue;
        }
        return "";
    }

    /**
     * Looks up the whole input first. On a miss it extracts the SoC token and, if that token
     * differs from the input, looks the token up. For example, "Acme X100" normalizes to
     * "ACMEX100" and misses, so the token "X100" is tried next. If both lookups miss, the input is
     * returned unchanged, so unknown chips still show their raw name. Empty input gives "".
     */
    private String formatCpuModel(String cpuModel) {
        if (TextUtils.isEmpty(cpuModel)) {
            return "";
        }
        String displayName = CPU_MODEL_NAME_MAP.get(normalizeCpuModel(cpuModel));
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }

        String socModel = extractSocModel(cpuModel);
        if (!TextUtils.isEmpty(socModel) && !TextUtils.equals(cpuModel, socModel)) {
            displayName = CPU_MODEL_NAME_MAP.get(normalizeCpuModel(socModel));
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        }

        return cpuModel;
    }

    /**
     * Called only from the static initializer, so every write finishes before any lookup.
     */
    private static void putCpuModel(String rawModel, String displayName) {
        CPU_MODEL_NAME_MAP.put(normalizeCpuModel(rawModel), displayName);
    }

    /**
     * Trims, uppercases with Locale.ROOT and keeps only letters and digits, so " ab-12/c " becomes
     * "AB12C". Empty or null input gives "", which never matches a table key.
     */
    private static String normalizeCpuModel(String cpuModel) {
        if (TextUtils.isEmpty(cpuModel)) {
            return "";
        }
        String normalized = cpuModel.trim().toUpperCase(Locale.ROOT);
        StringBuilder builder = new StringBuilder(normalized.length());
        for (int i = 0; i < normalized.length(); i++) {
            char value = normalized.charAt(i);
            if (Character.isLetterOrDigit(value)) {
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * Accepts a string made only of letters, digits and the characters - _ / . that contains at
     * least one letter and one digit. "X100" passes. "Tech" fails because it has no digit, "100"
     * fails because it has no letter, and "X 100" fails on the space.
     */
    private boolean isLikelySocModel(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isLetter(ch)) {
                hasLetter = true;
                continue;
            }
            if (Character.isDigit(ch)) {
                hasDigit = true;
                continue;
            }
            if (ch == '-' || ch == '_' || ch == '/' || ch == '.') {
                continue;
            }
            return false;
        }
        return hasLetter && hasDigit;
    }

    /**
     * Build.BRAND is tried first. Only when it yields 99 is Build.MANUFACTURER tried, and that
     * second result is returned even when it is also 99.
     */
    private int resolveGroupId() {
        int groupId = resolveGroupId(Build.BRAND);
        if (groupId != GROUP_ID_OTHER) {
            return groupId;
        }
        return resolveGroupId(Build.MANUFACTURER);
    }

    /**
     * Normalizes by trimming, lowercasing with Locale.ROOT and removing spaces, hyphens and
     * underscores, so "A b-c_D" becomes "abcd" and spelling variants reach one case. Aliases in
     * other scripts are not changed by lowercasing. Each group of aliases maps to one fixed code,
     * and anything else gives 99.
     */
    private int resolveGroupId(String rawBrand) {
        if (TextUtils.isEmpty(rawBrand)) {
            return GROUP_ID_OTHER;
        }
        String brand = rawBrand.trim()
                .toLowerCase(Locale.ROOT)
                .replace(" ", "")
                .replace("-", "")
                .replace("_", "");
        switch (brand) {
            case "xiaomi":
            case "mi":
            case "小米":
                return 1;
            case "redmi":
            case "红米":
                return 0;
            case "meizu":
            case "魅族":
                return 2;
            case "oneplus":
            case "一加":
                return 3;
            case "lenovo":
            case "联想":
                return 4;
            case "redmagic":
            case "红魔":
                return 5;
            case "realme":
            case "真我":
                return 6;
            case "blackshark":
            case "黑鲨":
                return 7;
            case "oppo":
                return 8;
            case "asus":
            case "华硕":
                return 9;
            case "google":
            case "谷歌":
                return 10;
            case "lge":
            case "lg":
                return 11;
            case "sony":
            case "sonymobilecommunications":
            case "sonymobile":
            case "索尼":
                return 12;
            case "nubia":
            case "努比亚":
                return 13;
            case "iqoo":
            case "爱酷":
                return 14;
            case "huawei":
            case "华为":
                return 15;
            case "samsung":
            case "三星":
                return 16;
            case "letv":
            case "leeco":
            case "乐视":
                return 17;
            case "xiaotiancai":
            case "imoo":
            case "小天才":
                return 18;
            case "nothing":
                return 19;
            case "unihertz":
                return 20;
            case "vivo":
                return 21;
            case "zte":
            case "中兴":
                return 22;
            case "gree":
            case "格力":
                return 23;
            case "subor":
            case "xiaobawang":
            case "小霸王":
                return 24;
            case "honor":
            case "荣耀":
                return 25;
            case "dongji":
            case "东集":
            case "seuic":
                return 26;
            default:
                return GROUP_ID_OTHER;
        }
    }

    /**
     * The device is treated as A/B when any of the listed _b partitions is in the shared map, or
     * the stored slot is "a" or "b" in either case; that flag matters only in the MTK branch. MTK
     * gives 5 for A/B and 6 otherwise. A dynamic-partition device gives 1 with a modem_a or
     * modem_b entry, else 0. Any other device gives 3 with a vendor entry, else 4. The MTK check
     * runs before the dynamic check, so it wins.
     */
    private int resolveDeviceType() {
        boolean isAbDevice = hasPartition("boot_b")
                || hasPartition("init_boot_b")
                || hasPartition("vendor_boot_b")
                || hasPartition("system_b")
                || hasPartition("vendor_b")
                || hasPartition("modem_b")
                || "a".equalsIgnoreCase(DataConstants.getSlot())
                || "b".equalsIgnoreCase(DataConstants.getSlot());
        if (DataConstants.getIsMtkCPU()) {
            return isAbDevice ? 5 : 6;
        }
        if (DataConstants.getIsDynamic()) {
            return hasPartition("modem_a") || hasPartition("modem_b") ? 1 : 0;
        }
        return hasPartition("vendor") ? 3 : 4;
    }

    /**
     * Presence of the key is the only test; the stored SectorsInfoBean is not inspected.
     */
    private boolean hasPartition(String name) {
        return MutableLiveDataConstants.sectorsInfoAllMap.containsKey(name);
    }

    /**
     * Copies one partition's count and sector string into the matching pair of DTO fields. The
     * count is parsed from the bean's string with Integer.parseInt. A name missing from the map
     * returns without touching the DTO.
     */
    private void fillPartitionInfo(ApiV1DeviceSubmitDto dto, String partName) {
        SectorsInfoBean info = MutableLiveDataConstants.sectorsInfoAllMap.get(partName);
        if (info == null) {
            return;
        }
        Integer number = Integer.parseInt(info.getSectorsNumber());
        String sectors = info.getSectors();
        // Every name that buildSubmitDto passes has a case here. Any other name would still be
        // looked up and parsed, but nothing would be set.
        switch (partName) {
            case "userdata":
                dto.setUserdataNumber(number);
                dto.setUserdataSectors(sectors);
                break;
            case "cust":
                dto.setCustNumber(number);
                dto.setCustSectors(sectors);
                break;
            case "metadata":
                dto.setMetadataNumber(number);
                dto.setMetadataSectors(sectors);
                break;
            case "super":
                dto.setSuperNumber(number);
                dto.setSuperSectors(sectors);
                break;
            case "vendor":
                dto.setVendorNumber(number);
                dto.setVendorSectors(sectors);
                break;
            case "vendor_a":
                dto.setVendorANumber(number);
                dto.setVendorASectors(sectors);
                break;
            case "vendor_b":
                dto.setVendorBNumber(number);
                dto.setVendorBSectors(sectors);
                break;
            case "system":
                dto.setSystemNumber(number);
                dto.setSystemSectors(sectors);
                break;
            case "system_a":
                dto.setSystemANumber(number);
                dto.setSystemASectors(sectors);
                break;
            case "system_b":
                dto.setSystemBNumber(number);
                dto.setSystemBSectors(sectors);
                break;
            case "modem":
                dto.setModemNumber(number);
                dto.setModemSectors(sectors);
                break;
            case "modem_a":
                dto.setModemANumber(number);
                dto.setModemASectors(sectors);
                break;
            case "modem_b":
                dto.setModemBNumber(number);
                dto.setModemBSectors(sectors);
                break;
            default:
                break;
        }
    }
}
