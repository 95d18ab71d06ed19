/*
 * Binds one row per app for the activity component screen, showing its icon, name, and disabled
 * and total counts taken straight from ComponentAppBean.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ComponentAppBean;
import com.example.ourom.databinding.ItemComponentActivityAppBinding;

public class ComponentActivityAppAdapter
        extends BaseViewBindingAdapter<ComponentAppBean, BaseViewBindHolder<ItemComponentActivityAppBinding>> {

    @Override
    protected BaseViewBindHolder<ItemComponentActivityAppBinding> onCreateViewHolder(
            Context context, ViewGroup parent, int position) {
        ItemComponentActivityAppBinding binding = ItemComponentActivityAppBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemComponentActivityAppBinding> holder,
                                    int position,
                                    ComponentAppBean item) {
        // A null item skips binding, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        ItemComponentActivityAppBinding binding = holder.getViewBind();
        binding.ivAppIcon.setImageDrawable(item.getIcon());
        binding.tvAppName.setText(item.getAppName());
        // The counts are ints, so they are turned into strings first; passing an int straight to
        // setText would treat it as a string resource id.
        binding.tvDisabledCount.setText(String.valueOf(item.getDisabledCount()));
        binding.tvTotalCount.setText(String.valueOf(item.getTotalCount()));
    }
}
