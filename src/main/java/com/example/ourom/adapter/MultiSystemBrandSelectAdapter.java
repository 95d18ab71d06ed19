/*
 * Binds brand rows for picking a brand and model. The logo shows its own text, or the manufacturer
 * name when the logo is empty, and the name view shows the manufacturer name. The logo color comes
 * from the data's color string, normalised to the #-prefixed form and parsed with
 * Color.parseColor. An empty or unparsable string falls back to the name view's text color. Every
 * row gets the same rounded, stroked background on each bind.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.base.common.bean.ApiV1DeviceGroupIdsBean;
import com.example.ourom.databinding.ItemMultiSystemBrandSelectBinding;

/**
 * 选择品牌机型列表
 */
public class MultiSystemBrandSelectAdapter extends BaseViewBindingAdapter<ApiV1DeviceGroupIdsBean.Data,
        BaseViewBindHolder<ItemMultiSystemBrandSelectBinding>> {

    @Override
    protected BaseViewBindHolder<ItemMultiSystemBrandSelectBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemMultiSystemBrandSelectBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemMultiSystemBrandSelectBinding> holder, int position, ApiV1DeviceGroupIdsBean.Data item) {
        if (item == null) {
            return;
        }
        ItemMultiSystemBrandSelectBinding binding = holder.getViewBind();

        String brand = item.getManufacturerName();
        String logo = item.getLogo();
        String colorStr = item.getColor();

        // logo 为空则取 manufacturerName
        binding.tvBrandLogo.setText(TextUtils.isEmpty(logo) ? brand : logo);

        // The fallback is the name view's color at bind time, and every branch below assigns a
        // color so a recycled row keeps no stale one.
        int defaultTextColor = binding.tvBrandName.getCurrentTextColor();
        if (TextUtils.isEmpty(colorStr)) {
            binding.tvBrandLogo.setTextColor(defaultTextColor);
        } else {
            // Examples: "0x000000" becomes "#000000", "FFFFFF" becomes "#FFFFFF", and a leading
            // "#" is kept.
            String hex = colorStr.trim();
            if (hex.startsWith("0x") || hex.startsWith("0X")) {
                hex = "#" + hex.substring(2); // 0x000000 -> #000000
            } else if (!hex.startsWith("#")) {
                hex = "#" + hex; // 000000 / FFFFFF -> #000000 / #FFFFFF
            }
            // An unreadable string, such as a wrong digit count or non-hex characters, makes
            // parseColor throw, and the default color is used.
            try {
                binding.tvBrandLogo.setTextColor(Color.parseColor(hex));
            } catch (IllegalArgumentException e) {
                binding.tvBrandLogo.setTextColor(defaultTextColor);
            }
        }

        binding.tvBrandName.setText(brand);

        // R here is com.base.common.R, so the drawable comes from the base library. It carries no
        // selected state, so all rows look alike.
        binding.clRoot.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);

    }
}
