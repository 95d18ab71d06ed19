/*
 * Binds the app manager list: each row shows icon, name, package and a selection mark, and apps
 * with isDisableFlg set get a greyed, frozen look. Selection lives on each AppInfoBean;
 * toggleSelect and selectAll update it and refresh rows, and getSelectedApps collects the chosen
 * beans. Unlike the cache-clean adapter, no listener is told about selection changes.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.ItemAppManagerBinding;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseViewBindingAdapter<AppInfoBean, BaseViewBindHolder<ItemAppManagerBinding>> {

    @Override
    protected BaseViewBindHolder<ItemAppManagerBinding> onCreateViewHolder(Context context, ViewGroup parent, int position) {
        ItemAppManagerBinding binding = ItemAppManagerBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemAppManagerBinding> holder, int position, AppInfoBean item) {
        if (item == null) {
            return;
        }
        ItemAppManagerBinding binding = holder.getViewBind();
        binding.ivAppIcon.setImageDrawable(item.getIcon());
        binding.tvAppName.setText(item.getAppName());
        binding.tvPackageName.setText(item.getPackageName());
        binding.rbSelect.setImageResource(item.isSelected() ? R.drawable.ic_select : R.drawable.ic_unselect);

        // Both branches set every styled view, because a recycled row may still carry the other
        // state. Dropping a setter from either branch would leak frozen styling onto normal rows,
        // or the reverse.
        if (item.isDisableFlg()) {
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(getContext(), com.base.common.R.color.base_common_C_F5F8FF_night));
            // An alpha of 128 out of 255 draws the icon at about half opacity; the other branch
            // restores it to 255.
            binding.ivAppIcon.setImageAlpha(128);
            binding.viewMask.setVisibility(View.VISIBLE);
            binding.ivFreeze.setVisibility(View.VISIBLE);
            binding.tvFreezeTag.setVisibility(View.VISIBLE);
            int grayColor = ContextCompat.getColor(getContext(), com.base.common.R.color.base_common_gray_tint);
            binding.tvAppName.setTextColor(grayColor);
            binding.tvPackageName.setTextColor(grayColor);
        } else {
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(getContext(), com.base.common.R.color.base_common_white_night));
            binding.ivAppIcon.setImageAlpha(255);
            binding.viewMask.setVisibility(View.GONE);
            binding.ivFreeze.setVisibility(View.GONE);
            binding.tvFreezeTag.setVisibility(View.GONE);
            binding.tvAppName.setTextColor(ContextCompat.getColor(getContext(), com.base.common.R.color.base_common_black_night));
            binding.tvPackageName.setTextColor(ContextCompat.getColor(getContext(), com.base.common.R.color.base_common_gray));
        }
    }

    /**
     * No bounds or null check, so callers must pass a valid position. Only this row is redrawn.
     */
    public void toggleSelect(int position) {
        AppInfoBean item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since any row's mark may have changed.
     */
    public void selectAll(boolean selected) {
        for (AppInfoBean item : getItems()) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks all items in order and returns a new list of the selected beans, which is empty when
     * none are selected.
     */
    public List<AppInfoBean> getSelectedApps() {
        List<AppInfoBean> selectedApps = new ArrayList<>();
        for (AppInfoBean item : getItems()) {
            if (item.isSelected()) {
                selectedApps.add(item);
            }
        }
        return selectedApps;
    }
}
