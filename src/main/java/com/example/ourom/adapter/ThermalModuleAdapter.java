/*
 * Lists thermal module paths with a radio-style icon that reflects each bean's selected flag.
 * Tapping a row flips that bean's flag, rebinds the row and notifies the listener. Nothing here
 * clears other rows, so several modules can be selected at once, and any limit is up to the
 * listener's owner.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.ThermalModuleBean;
import com.example.ourom.databinding.ItemThermalModuleBinding;

/**
 * 温控模块选择列表适配器
 */
public class ThermalModuleAdapter extends BaseViewBindingAdapter<ThermalModuleBean, BaseViewBindHolder<ItemThermalModuleBinding>> {

    private OnModuleSelectionChangedListener listener;

    /**
     * Fired after every toggle with no arguments; the owner must read the beans to find the
     * selected modules.
     */
    public interface OnModuleSelectionChangedListener {
        void onSelectionChanged();
    }

    public void setOnModuleSelectionChangedListener(OnModuleSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewBindHolder<ItemThermalModuleBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemThermalModuleBinding binding = ItemThermalModuleBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemThermalModuleBinding> holder, int position, ThermalModuleBean item) {
        if (item == null) return;

        ItemThermalModuleBinding binding = holder.getViewBind();
        binding.tvModulePath.setText(item.getPath());
        binding.ivRadio.setImageResource(item.isSelected() ? R.drawable.ic_select_58b35c : R.drawable.ic_unselect);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time so a recycled holder reports its current row;
            // stale positions are skipped.
            int pos = holder.getLayoutPosition();
            if (pos < 0 || pos >= getItemCount()) return;
            ThermalModuleBean current = getItem(pos);
            // The flag is toggled rather than set, so tapping a selected row deselects it.
            boolean newSelected = !current.isSelected();
            current.setSelected(newSelected);
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onSelectionChanged();
            }
        });
    }
}
