/*
 * Applies selection styling to the zip/unzip screen's view binding. It highlights the unzip or zip
 * tab and sets the matching action button text, highlights one of three format cards, and shows a
 * file or folder icon for the chosen source. The helper holds only a context for resolving colors
 * and keeps no selection state, so the caller passes the current mode or format index on every
 * call and the affected views are fully rewritten from it.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.base.common.R;
import com.example.ourom.databinding.ActivityZipUnzipBinding;

/**
 * 压缩解压界面工具类
 * <p>
 * 封装压缩/解压模式切换、格式选择 UI 更新等非业务逻辑。
 * </p>
 */
public class ZipUnzipActivityUtils {

    /**
     * Used only by ContextCompat.getColor to resolve color resources for tints and text colors.
     */
    private final Context context;

    /**
     * 构造函数
     *
     * @param context Activity 上下文
     */
    public ZipUnzipActivityUtils(Context context) {
        this.context = context;
    }

    /**
     * 更新 Tab 切换 UI
     *
     * @param modeIndex 模式索引（0=解压，1=压缩）
     * @param binding   View Binding
     */
    public void updateTabUi(int modeIndex, ActivityZipUnzipBinding binding) {
        // Only index 0 selects the unzip tab; any other value, including 2 or -1, falls into the
        // zip branch. Both tabs are restyled in each branch, so the result never depends on the
        // previous call.
        if (modeIndex == 0) {
            // Tab 解压
            binding.clTabUnzip.setBackgroundResource(R.drawable.base_common_bg_radius_stroke_2e7d32_6dp);
            binding.ivTabUnzipIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_common_C_1E8E3E_night)));
            binding.tvTabUnzip.setTextColor(ContextCompat.getColor(context, R.color.base_common_C_1E8E3E_night));
            // A resource id of 0 removes the background drawable, leaving the unselected tab
            // without a border.
            binding.clTabZip.setBackgroundResource(0);
            binding.ivTabZipIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_common_gray)));
            binding.tvTabZip.setTextColor(ContextCompat.getColor(context, R.color.base_common_gray));
            binding.btnAction.setText(com.example.ourom.R.string.zip_unzip_btn_unzip);
        } else {
            // Tab 压缩
            binding.clTabUnzip.setBackgroundResource(0);
            binding.ivTabUnzipIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_common_gray)));
            binding.tvTabUnzip.setTextColor(ContextCompat.getColor(context, R.color.base_common_gray));
            binding.clTabZip.setBackgroundResource(R.drawable.base_common_bg_radius_stroke_2e7d32_6dp);
            binding.ivTabZipIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.base_common_C_1E8E3E_night)));
            binding.tvTabZip.setTextColor(ContextCompat.getColor(context, R.color.base_common_C_1E8E3E_night));
            binding.btnAction.setText(com.example.ourom.R.string.zip_unzip_btn_zip);
        }
    }

    /**
     * 更新格式选择 UI
     *
     * @param formatIndex 格式索引（0=.zst, 1=.7z, 2=.zip）
     * @param binding     View Binding
     */
    public void updateFormatUi(int formatIndex, ActivityZipUnzipBinding binding) {
        // 重置所有卡片
        binding.clCardZst.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.ivIndicatorZst.setImageResource(com.example.ourom.R.drawable.ic_unselect);
        binding.clCard7z.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.ivIndicator7z.setImageResource(com.example.ourom.R.drawable.ic_unselect);
        binding.clCardZip.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.ivIndicatorZip.setImageResource(com.example.ourom.R.drawable.ic_unselect);

        // All three cards were reset to the gray unselected style above, so only the matching
        // index is restyled here; an index outside 0..2 leaves every card unselected. Each
        // selected card has its own background: green stroke for .zst, blue for .7z and purple for
        // .zip.
        if (formatIndex == 0) {
            binding.clCardZst.setBackgroundResource(R.drawable.base_common_bg_radius_stroke_2e7d32_6dp);
            binding.ivIndicatorZst.setImageResource(com.example.ourom.R.drawable.ic_format_indicator_selected);
        } else if (formatIndex == 1) {
            binding.clCard7z.setBackgroundResource(R.drawable.bg_zip_unzip_card_selected_blue);
            binding.ivIndicator7z.setImageResource(com.example.ourom.R.drawable.ic_format_indicator_selected);
        } else if (formatIndex == 2) {
            binding.clCardZip.setBackgroundResource(R.drawable.bg_zip_unzip_card_selected_purple);
            binding.ivIndicatorZip.setImageResource(com.example.ourom.R.drawable.ic_format_indicator_selected);
        }
    }

    /**
     * 更新源项图标
     *
     * @param isFolder true=文件夹, false=文件
     * @param binding  View Binding
     */
    public void updateSourceIcon(boolean isFolder, ActivityZipUnzipBinding binding) {
        // Only the icon changes; the source name or path is not touched here.
        binding.ivFileIcon.setImageResource(isFolder ? com.example.ourom.R.drawable.ic_folder
                : com.example.ourom.R.drawable.ic_file);
    }
}
