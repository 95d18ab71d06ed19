/*
 * Fills each ROM source row with the title and subtitle from the bean, plus an icon and an icon
 * background color when the bean supplies them.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.RomSourceBean;
import com.example.ourom.databinding.ItemRomSourceNormalBinding;

public class RomSourceAdapter extends BaseViewBindingAdapter<RomSourceBean, BaseViewBindHolder<ItemRomSourceNormalBinding>> {

    @Override
    protected BaseViewBindHolder<ItemRomSourceNormalBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemRomSourceNormalBinding binding = ItemRomSourceNormalBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemRomSourceNormalBinding> holder, int position, RomSourceBean item) {
        // The item is used without a null check, so it must not be null.
        ItemRomSourceNormalBinding binding = holder.getViewBind();

        binding.tvTitle.setText(item.getTitle());
        binding.tvSubtitle.setText(item.getSubtitle());
        // A zero resource id skips the call, so the view keeps whatever image it already shows.
        if (item.getIconRes() != 0) {
            binding.ivIcon.setImageResource(item.getIconRes());
        }

        // The same applies to the background: zero leaves the current color on the view.
        if (item.getIconBgColor() != 0) {
            binding.ivIcon.setBackgroundColor(item.getIconBgColor());
        }
    }
}
