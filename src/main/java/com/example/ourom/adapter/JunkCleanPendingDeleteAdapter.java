/*
 * Shows file paths pending deletion as checkable rows, and tracks the checked paths in an
 * insertion-ordered set kept beside the list. submitDeletePaths replaces both the list and the
 * set, so every submitted path starts checked. A row click toggles one path, and selectAll checks
 * or clears every row. Both notify the registered listener, so a caller can refresh its counts
 * from getSelectedCount, getTotalCount and isAllSelected and read the result with
 * getSelectedPaths. submitDeletePaths itself does not call the listener.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.databinding.ItemJunkCleanPendingDeleteBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 「待删除列表」
 */
public class JunkCleanPendingDeleteAdapter extends BaseViewBindingAdapter<String, BaseViewBindHolder<ItemJunkCleanPendingDeleteBinding>> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private OnSelectionChangedListener selectionChangedListener;
    /**
     * Selection is keyed by the path string, so rows with the same path share one entry and toggle
     * together. Paths keep the order in which they were first added.
     */
    private final Set<String> selectedPaths = new LinkedHashSet<>();

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * The selection is refilled before submitList, so the new rows bind against the new selection.
     * The list receives its own copy of the paths.
     */
    public void submitDeletePaths(List<String> paths) {
        selectedPaths.clear();
        selectedPaths.addAll(paths);
        submitList(new ArrayList<>(paths));
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    public int getTotalCount() {
        return getItemCount();
    }

    public ArrayList<String> getSelectedPaths() {
        return new ArrayList<>(selectedPaths);
    }

    /**
     * An empty list never counts as all selected. For example, 3 rows with 3 selected paths
     * returns true, while 0 rows returns false.
     */
    public boolean isAllSelected() {
        int total = getTotalCount();
        return total > 0 && selectedPaths.size() == total;
    }

    /**
     * Rebuilds the selection from the rows currently shown, and false leaves it empty. Any row's
     * checkbox may change, so the whole list is rebound before the listener is told.
     */
    public void selectAll(boolean selectAll) {
        selectedPaths.clear();
        if (selectAll) {
            for (int i = 0; i < getItemCount(); i++) {
                String item = getItem(i);
                if (item != null) {
                    selectedPaths.add(item);
                }
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    @Override
    protected BaseViewBindHolder<ItemJunkCleanPendingDeleteBinding> onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(
                ItemJunkCleanPendingDeleteBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(
            BaseViewBindHolder<ItemJunkCleanPendingDeleteBinding> holder,
            int position,
            String item) {
        ItemJunkCleanPendingDeleteBinding binding = holder.getViewBind();
        binding.tvPath.setText(item != null ? item : "");
        boolean selected = item != null && selectedPaths.contains(item);
        binding.cbSelected.setChecked(selected);
        // The handler asks the holder for its position at click time instead of capturing the
        // bind-time position, which may be stale after rows move.
        holder.itemView.setOnClickListener(v -> toggleItem(holder));
    }

    private void toggleItem(BaseViewBindHolder<ItemJunkCleanPendingDeleteBinding> holder) {
        // A negative or out-of-range position, such as from a holder that is not currently laid
        // out, is ignored.
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        String item = getItem(position);
        if (item == null) {
            return;
        }
        if (selectedPaths.contains(item)) {
            selectedPaths.remove(item);
        } else {
            selectedPaths.add(item);
        }
        // Only the clicked row rebinds, and then the listener is told so that counts can update.
        notifyItemChanged(position);
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged();
        }
    }
}
