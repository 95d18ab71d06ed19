/*
 * Lists apps for cache cleaning, each row with a selection mark, icon and name, and keeps the
 * selection flag on each AppInfoBean. toggleSelect and selectAll change that flag, refresh rows,
 * then report the selected count to one listener. The count is recomputed on each report by
 * scanning every item.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.databinding.ItemAppCacheCleanBinding;

import java.util.ArrayList;
import java.util.List;

public class AppCacheCleanAdapter extends BaseViewBindingAdapter<AppInfoBean, BaseViewBindHolder<ItemAppCacheCleanBinding>> {

    private OnSelectionChangedListener onSelectionChangedListener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.onSelectionChangedListener = listener;
    }

    @Override
    protected BaseViewBindHolder<ItemAppCacheCleanBinding> onCreateViewHolder(Context context, ViewGroup parent, int position) {
        ItemAppCacheCleanBinding binding = ItemAppCacheCleanBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemAppCacheCleanBinding> holder, int position, AppInfoBean item) {
        if (null == item) {
            return;
        }
        ItemAppCacheCleanBinding binding = holder.getViewBind();
        // The check icon is the only view that depends on selection, which is why toggling redraws
        // the row through notifyItemChanged.
        binding.ivSelect.setImageResource(item.isSelected() ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);
        binding.ivAppIcon.setImageDrawable(item.getIcon());
        binding.tvAppName.setText(item.getAppName());
        binding.ivArrow.setImageResource(R.drawable.ic_chevron_right);
    }

    /**
     * No bounds or null check here, so the position must point to a non-null item. Only that row
     * is redrawn before the new count is reported.
     */
    public void toggleSelect(int position) {
        AppInfoBean item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    /**
     * Sets every item to the same state, redraws the whole list and reports once; for example,
     * selectAll(true) on 5 items reports 5.
     */
    public void selectAll(boolean selected) {
        for (AppInfoBean item : getItems()) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Scans all items on each call, so the cost grows with list size; an empty list gives 0.
     */
    public int getSelectedCount() {
        int count = 0;
        for (AppInfoBean item : getItems()) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the same bean objects, in display order.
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

    /**
     * Skipped when no listener has been set.
     */
    private void notifySelectionChanged() {
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(getSelectedCount());
        }
    }
}
