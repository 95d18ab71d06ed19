/*
 * Binds downloadable resource rows with name, type, size text, an icon on its own background, a
 * download progress bar and a percent label. The bar and the label appear only when the bean marks
 * progress as visible. Their values are still refreshed on every bind, so they are current when
 * they are shown again.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.MultiSystemResourceBean;
import com.example.ourom.databinding.ItemMultiSystemResourceBinding;

/**
 * 下载列表
 */
public class MultiSystemResourceAdapter extends BaseViewBindingAdapter<MultiSystemResourceBean,
        BaseViewBindHolder<ItemMultiSystemResourceBinding>> {

    @Override
    protected BaseViewBindHolder<ItemMultiSystemResourceBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemMultiSystemResourceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemMultiSystemResourceBinding> holder, int position, MultiSystemResourceBean item) {
        // A null entry leaves the recycled row showing whatever it last held.
        if (item == null) {
            return;
        }
        ItemMultiSystemResourceBinding binding = holder.getViewBind();

        binding.tvName.setText(item.getName());
        binding.tvType.setText(item.getType());
        binding.tvSize.setText(item.getSize());
        binding.ivIcon.setImageResource(item.getIconRes());
        binding.flIcon.setBackgroundResource(item.getIconBgRes());

        // The bar and the percent label follow the same isProgressVisible flag, so they always
        // appear and disappear together.
        binding.progressPluginDownload.setVisibility(item.isProgressVisible() ? View.VISIBLE : View.GONE);
        binding.progressPluginDownload.setProgress(item.getDownloadProgress());

        binding.tvPluginProgressPercent.setVisibility(item.isProgressVisible() ? View.VISIBLE : View.GONE);
        // R here is com.base.common.R, so the percent text comes from the base library's format
        // string, with the download progress as its argument.
        binding.tvPluginProgressPercent.setText(binding.getRoot().getContext().getString(
                R.string.base_common_progress_percent_ratio, item.getDownloadProgress()));
    }
}
