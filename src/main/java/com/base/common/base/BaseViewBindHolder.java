package com.base.common.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Keeps the typed binding so adapters can reach views without lookups; the binding root becomes
 * the item view.
 */
public class BaseViewBindHolder<V extends ViewBinding> extends QuickViewHolder {
    private final V binding;

    public BaseViewBindHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public V getViewBind() {
        return binding;
    }
}
