/*
 * Shows core counts as single-choice rows. Each row has a formatted count label and a radio button
 * that is checked only when its value equals the stored selection. The selected row also gets a
 * green background, and the last row hides its divider. The selection is one int field, set by the
 * constructor or by setSelectedCore. A change rebinds only the rows whose value matches the old or
 * the new count.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.databinding.ItemCpuCoreSelectBinding;

/**
 * 已启用核心数选择
 */
public class CpuCoreAdapter extends BaseViewBindingAdapter<Integer, BaseViewBindHolder<ItemCpuCoreSelectBinding>> {

    /** 当前选中的核心数 */
    private int selectedCore;

    public CpuCoreAdapter(int selectedCore) {
        this.selectedCore = selectedCore;
    }

    public int getSelectedCore() {
        return selectedCore;
    }

    /**
     * Returns early when the value is unchanged, so no rows refresh. Otherwise every row is
     * scanned, and a rebind is requested for rows equal to the previous or the new count. For
     * example, moving from 4 to 8 refreshes the 4 row and the 8 row only.
     */
    public void setSelectedCore(int core) {
        if (this.selectedCore == core) {
            return;
        }
        int prev = this.selectedCore;
        this.selectedCore = core;
        for (int i = 0; i < getItemCount(); i++) {
            Integer item = getItem(i);
            // item == prev unboxes the Integer and compares numbers, not references. The null
            // check comes first so that unboxing can't throw NullPointerException.
            if (item != null && (item == prev || item == core)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected BaseViewBindHolder<ItemCpuCoreSelectBinding> onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(
                ItemCpuCoreSelectBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(
            BaseViewBindHolder<ItemCpuCoreSelectBinding> holder,
            int position,
            Integer item) {
        if (item == null) {
            return;
        }
        ItemCpuCoreSelectBinding binding = holder.getViewBind();
        Context context = holder.itemView.getContext();
        binding.tvItemName.setText(context.getString(R.string.cpu_core_select_count, item));
        // item is non-null here because of the early return, so the unboxing comparison can't
        // throw.
        boolean isSelected = item == selectedCore;
        binding.rbItem.setChecked(isSelected);
        binding.clRoot.setBackgroundResource(isSelected
                ? com.base.common.R.drawable.base_common_bg_radius_item_selected_green_0dp
                : com.base.common.R.color.base_common_transparent);
        // Only the final row hides its divider.
        binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
