package com.base.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.base.common.databinding.BaseCommonItemMultiSelectBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for a fixed list of strings with a text filter; checked state is kept by original item
 * index, so it survives filtering.
 */
public class MultiSelectAdapter extends BaseViewBindingAdapter<String, BaseViewBindHolder<BaseCommonItemMultiSelectBinding>> {

    private final List<String> allItems = new ArrayList<>();
    private final List<Integer> filteredIndices = new ArrayList<>();
    /**
     * Indexed by position in allItems, not by visible position; sized once in the constructor, so
     * the item list cannot grow.
     */
    private final boolean[] checked;
    private final boolean singleSelect;

    public MultiSelectAdapter(String[] items, boolean[] initialChecked, boolean singleSelect) {
        allItems.addAll(Arrays.asList(items));
        this.singleSelect = singleSelect;
        checked = new boolean[items.length];
        if (initialChecked != null) {
            // Missing entries stay false and extra ones are dropped; e.g. 3 items with 5 flags
            // copies only the first 3.
            System.arraycopy(initialChecked, 0, checked, 0, Math.min(initialChecked.length, items.length));
        }
        for (int i = 0; i < allItems.size(); i++) {
            filteredIndices.add(i);
        }
        submitList(buildFilteredList());
    }

    public void filter(String query) {
        filteredIndices.clear();
        if (query == null || query.isEmpty()) {
            for (int i = 0; i < allItems.size(); i++) {
                filteredIndices.add(i);
            }
        } else {
            // Case-insensitive substring match using the default locale; an empty or null query
            // shows every item.
            String lowerQuery = query.toLowerCase();
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).toLowerCase().contains(lowerQuery)) {
                    filteredIndices.add(i);
                }
            }
        }
        submitList(buildFilteredList());
    }

    private List<String> buildFilteredList() {
        List<String> result = new ArrayList<>();
        for (int index : filteredIndices) {
            result.add(allItems.get(index));
        }
        return result;
    }

    public void selectAll() {
        // Only the visible (filtered) items change; hidden items keep their state.
        for (int index : filteredIndices) {
            checked[index] = true;
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (int index : filteredIndices) {
            checked[index] = false;
        }
        notifyDataSetChanged();
    }

    public boolean isAllFilteredSelected() {
        // An empty filter result counts as not all selected.
        if (filteredIndices.isEmpty()) return false;
        for (int index : filteredIndices) {
            if (!checked[index]) return false;
        }
        return true;
    }

    @Override
    protected BaseViewBindHolder<BaseCommonItemMultiSelectBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(BaseCommonItemMultiSelectBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<BaseCommonItemMultiSelectBinding> holder, int position, String item) {
        BaseCommonItemMultiSelectBinding binding = holder.getViewBind();
        // Maps the visible row to its index in allItems and checked.
        int originalIndex = filteredIndices.get(position);

        binding.tvItemName.setText(item);

        if (singleSelect) {
            binding.cbItem.setVisibility(View.GONE);
            binding.rbItem.setVisibility(View.VISIBLE);
            binding.rbItem.setChecked(checked[originalIndex]);
        } else {
            binding.cbItem.setVisibility(View.VISIBLE);
            binding.rbItem.setVisibility(View.GONE);
            binding.cbItem.setChecked(checked[originalIndex]);
        }

        // 非最后一项显示分隔线，最后一项隐藏
        binding.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the position captured at bind time may be
            // stale after the list changes.
            int adapterPosition = holder.getLayoutPosition();
            if (adapterPosition < 0 || adapterPosition >= filteredIndices.size()) return;
            int idx = filteredIndices.get(adapterPosition);

            if (singleSelect) {
                // Takes the first checked index; if several were checked initially, only that one
                // is cleared.
                int previousSelected = -1;
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        previousSelected = i;
                        break;
                    }
                }
                // Clicking the current choice keeps it selected, so single mode never ends with
                // nothing selected.
                if (previousSelected == idx) {
                    return;
                }
                if (previousSelected >= 0) {
                    checked[previousSelected] = false;
                    // The previous choice may be filtered out; then only the array is updated.
                    int oldFilteredPos = filteredIndices.indexOf(previousSelected);
                    if (oldFilteredPos >= 0) {
                        notifyItemChanged(oldFilteredPos);
                    }
                }
                checked[idx] = true;
                // Updates this row directly instead of rebinding it.
                binding.rbItem.setChecked(true);
            } else {
                checked[idx] = !checked[idx];
                binding.cbItem.setChecked(checked[idx]);
            }
        });
    }

    public List<String> getSelectedItems() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < allItems.size() && i < checked.length; i++) {
            if (checked[i]) {
                selected.add(allItems.get(i));
            }
        }
        return selected;
    }

}
