/*
 * Lists apps with their battery optimization status and supports two refresh kinds: a full rebind,
 * and a lighter one that only redraws the status text, color and icon. Callers pass a bean, and
 * the adapter finds its row by package name, then sends the status payload, rebinds fully or
 * removes the row. The payload-aware onBindViewHolder overload decides which path a row takes.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.BatteryOptimizeAppBean;
import com.example.ourom.databinding.ItemBatteryOptimizeBinding;

import java.util.List;

public class BatteryOptimizeAdapter extends BaseViewBindingAdapter<BatteryOptimizeAppBean, BaseViewBindHolder<ItemBatteryOptimizeBinding>> {

    /**
     * Marker for status-only updates; it is found in the payload list by equals.
     */
    private static final String PAYLOAD_STATUS = "payload_status";

    /**
     * For use after only the optimized flag changed: the row gets PAYLOAD_STATUS, so icon, name
     * and package are not set again.
     */
    public void notifyAppChanged(BatteryOptimizeAppBean item) {
        int index = findAppPosition(item);
        if (index >= 0) {
            notifyItemChanged(index, PAYLOAD_STATUS);
        }
    }

    /**
     * notifyItemChanged without a payload makes the full bind run, so icon, name and package are
     * set again too.
     */
    public void notifyAppInfoChanged(BatteryOptimizeAppBean item) {
        int index = findAppPosition(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Removes the first row with the same package name through the base removeAt; unknown beans
     * and beans without a package name are ignored.
     */
    public void removeApp(BatteryOptimizeAppBean item) {
        int index = findAppPosition(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    @Override
    protected BaseViewBindHolder<ItemBatteryOptimizeBinding> onCreateViewHolder(Context context, ViewGroup parent, int position) {
        ItemBatteryOptimizeBinding binding = ItemBatteryOptimizeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemBatteryOptimizeBinding> holder, int position, BatteryOptimizeAppBean item) {
        if (item == null) {
            return;
        }

        ItemBatteryOptimizeBinding binding = holder.getViewBind();
        binding.ivAppIcon.setImageDrawable(item.getIcon());
        binding.tvAppName.setText(item.getAppName());
        binding.tvPackageName.setText(item.getPackageName());
        bindStatus(binding, item);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemBatteryOptimizeBinding> holder, int position,
                                    BatteryOptimizeAppBean item, List<?> payloads) {
        if (item == null) {
            return;
        }
        // A payload list holding the status marker takes the short path. An empty list, as on a
        // first bind, or a list with other payloads falls through to the full bind.
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_STATUS)) {
            ItemBatteryOptimizeBinding binding = holder.getViewBind();
            bindStatus(binding, item);
            return;
        }
        // The full bind also calls bindStatus, so status is drawn on both paths.
        onBindViewHolder(holder, position, item);
    }

    private void bindStatus(ItemBatteryOptimizeBinding binding, BatteryOptimizeAppBean item) {
        int greenColor = ContextCompat.getColor(getContext(), R.color.base_common_C_2ECC9A);
        int grayColor = ContextCompat.getColor(getContext(), R.color.base_common_gray);

        // Optimized rows show the optimized text in green with the select icon; others show the
        // unoptimized text in gray with the unselect icon.
        binding.tvStatus.setText(item.isOptimized()
                ? com.example.ourom.R.string.battery_optimize_status_optimized
                : com.example.ourom.R.string.battery_optimize_status_unoptimized);
        binding.tvStatus.setTextColor(item.isOptimized() ? greenColor : grayColor);
        binding.ivState.setImageResource(item.isOptimized()
                ? com.example.ourom.R.drawable.ic_select
                : com.example.ourom.R.drawable.ic_unselect);
    }

    /**
     * Linear scan by package name that returns the first match or -1. A null bean or an empty
     * package name gives -1, so such beans can never be updated or removed.
     */
    private int findAppPosition(BatteryOptimizeAppBean item) {
        if (item == null || TextUtils.isEmpty(item.getPackageName())) {
            return -1;
        }
        for (int i = 0; i < getItemCount(); i++) {
            BatteryOptimizeAppBean current = getItem(i);
            if (current != null && TextUtils.equals(item.getPackageName(), current.getPackageName())) {
                return i;
            }
        }
        return -1;
    }
}
