/*
 * Binds system slot rows with a slot image, a status color swatch, the slot number and name,
 * loaded or not-loaded text, and an edit icon shown only for loaded slots. The image is loaded
 * from the file path with Glide when a path is set. Otherwise the view's Glide request is cleared
 * and a solid color from the bean is shown.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.bean.SwitchSystemBean;
import com.example.ourom.databinding.ItemSystemSlotBinding;

import java.io.File;

public class SwitchSystemAdapter extends BaseViewBindingAdapter<SwitchSystemBean, BaseViewBindHolder<ItemSystemSlotBinding>> {

    @Override
    protected BaseViewBindHolder<ItemSystemSlotBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemSystemSlotBinding binding = ItemSystemSlotBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemSystemSlotBinding> holder, int position, SwitchSystemBean item) {
        // The item is used without a null check, so it must not be null.
        ItemSystemSlotBinding binding = holder.getViewBind();
        String path = item.getImagePath();

        // 有图片路径时用 Glide 加载
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext())
                    .load(new File(path))
                    .into(binding.ivSlotImage);
        } else {
            // 没有图片路径时直接设置纯色，跳过 Glide
            Glide.with(getContext()).clear(binding.ivSlotImage);
            // The clear just before this cancels any load still running for a recycled view, so a
            // late image from an earlier row cannot replace this color.
            binding.ivSlotImage.setImageDrawable(
                    new ColorDrawable(getContext().getResources().getColor(item.getImageColorRes(), null))
            );
        }

        // getImageColorRes is a color resource id, resolved here with a null theme, the same way
        // as in the fallback image.
        binding.ivSlotStatus.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(item.getImageColorRes(), null)));
        binding.tvSlotNumber.setText(String.valueOf(item.getIndex()));
        binding.tvSlotName.setText(item.getName());

        binding.tvSlotStatus.setText(item.isLoaded() ? getContext().getString(R.string.main_loaded) : getContext().getString(R.string.main_not_loaded));
        // INVISIBLE rather than GONE, so the row keeps the icon's space and its layout does not
        // shift between loaded and unloaded slots.
        binding.ivEdit.setVisibility(item.isLoaded() ? View.VISIBLE : View.INVISIBLE);
    }
}
