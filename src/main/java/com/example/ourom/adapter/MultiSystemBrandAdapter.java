/*
 * Renders brand rows from device group data, each with logo text, a color for that text and the
 * manufacturer name. The logo text falls back to the manufacturer name when the logo is empty. The
 * data's color string is normalised into the #-prefixed form that Color.parseColor accepts. When
 * that string is empty or can't be parsed, the name view's current text color is used instead.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.example.ourom.databinding.ItemMultiSystemBrandBinding;

/**
 * 支持多系统安装界面的品牌列表
 */
public class MultiSystemBrandAdapter extends BaseViewBindingAdapter<ApiV1DeviceGroupIdsBean.Data,
        BaseViewBindHolder<ItemMultiSystemBrandBinding>> {

    @Override
    protected BaseViewBindHolder<ItemMultiSystemBrandBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemMultiSystemBrandBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemMultiSystemBrandBinding> holder, int position, ApiV1DeviceGroupIdsBean.Data item) {
        if (item == null) {
            return;
        }
        ItemMultiSystemBrandBinding binding = holder.getViewBind();

        String brand = item.getManufacturerName();
        String logo = item.getLogo();
        String colorStr = item.getColor();

        // logo 为空则取 manufacturerName
        binding.tvBrandLogo.setText(TextUtils.isEmpty(logo) ? brand : logo);

        // Every branch below sets the logo color explicitly, which also overrides any color left
        // from a recycled row.
        int defaultTextColor = binding.tvBrandName.getCurrentTextColor();
        if (TextUtils.isEmpty(colorStr)) {
            binding.tvBrandLogo.setTextColor(defaultTextColor);
        } else {
            // Examples: " 0xFF5722 " becomes "#FF5722", "ff5722" becomes "#ff5722", and "#FF5722"
            // is kept as it is.
            String hex = colorStr.trim();
            if (hex.startsWith("0x") || hex.startsWith("0X")) {
                hex = "#" + hex.substring(2); // 0x000000 -> #000000
            } else if (!hex.startsWith("#")) {
                hex = "#" + hex; // 000000 / FFFFFF -> #000000 / #FFFFFF
            }
            // parseColor throws IllegalArgumentException for text it cannot read, such as
            // "#GG0000" or a wrong digit count, and the logo then takes the default color.
            try {
                binding.tvBrandLogo.setTextColor(Color.parseColor(hex));
            } catch (IllegalArgumentException e) {
                binding.tvBrandLogo.setTextColor(defaultTextColor);
            }
        }

        // The name is set last, after its current color has already been read as the fallback.
        binding.tvBrandName.setText(brand);

    }
}
