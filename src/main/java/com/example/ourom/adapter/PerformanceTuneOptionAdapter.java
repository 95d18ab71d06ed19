/*
 * Shows option strings as radio-style rows. The row whose index equals selectedPosition gets green
 * text, a checked radio and the selected background. The selection is an index held by the
 * adapter: the constructor sets it, and setSelectedPosition changes it and refreshes only the old
 * and new rows. No click handler is set here, so callers must call setSelectedPosition themselves.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.databinding.ItemPerformanceTuneOptionBinding;

public class PerformanceTuneOptionAdapter extends BaseViewBindingAdapter<String, BaseViewBindHolder<ItemPerformanceTuneOptionBinding>> {

    /**
     * Index into the item list; the constructor value is not range-checked, so it may match no row
     * until it is changed.
     */
    private int selectedPosition;

    public PerformanceTuneOptionAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected BaseViewBindHolder<ItemPerformanceTuneOptionBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemPerformanceTuneOptionBinding binding = ItemPerformanceTuneOptionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemPerformanceTuneOptionBinding> holder, int position, String item) {
        if (item == null) {
            return;
        }
        ItemPerformanceTuneOptionBinding binding = holder.getViewBind();
        // Selection is matched by position, so inserting or reordering items moves the highlight
        // to whatever item lands at that index.
        boolean checked = position == selectedPosition;
        int textColor = checked ? R.color.base_common_C_2E7D32 : R.color.base_common_black_night;
        binding.tvOption.setText(item);
        binding.tvOption.setTextColor(holder.itemView.getContext().getColor(textColor));
        binding.rbOption.setChecked(checked);
        binding.clRoot.setBackgroundResource(checked
                ? R.drawable.base_common_bg_radius_item_selected_green_0dp
                : R.color.base_common_transparent);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range indices are rejected, so -1 cannot clear the selection here, and repeats
        // are ignored to avoid needless rebinds.
        if (position < 0 || position >= getItemCount() || selectedPosition == position) {
            return;
        }
        int oldPos = selectedPosition;
        selectedPosition = position;
        // The old index is checked because the constructor value may be out of range, or the list
        // may have shrunk since.
        if (oldPos >= 0 && oldPos < getItemCount()) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPosition);
    }
}
