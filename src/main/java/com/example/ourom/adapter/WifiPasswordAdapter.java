/*
 * Shows each WifiInfoBean as a row with its SSID and pre-shared key, and reports taps on the row
 * to an optional OnWifiInfoClickListener set through setOnWifiInfoClickListener. The listener
 * field is read when a tap happens, not when the row is bound, so a listener set or replaced after
 * binding still receives later clicks.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.WifiInfoBean;
import com.example.ourom.databinding.ItemWifiPasswordBinding;

public class WifiPasswordAdapter extends BaseViewBindingAdapter<WifiInfoBean, BaseViewBindHolder<ItemWifiPasswordBinding>> {
    private OnWifiInfoClickListener onWifiInfoClickListener;

    public void setOnWifiInfoClickListener(OnWifiInfoClickListener onWifiInfoClickListener) {
        this.onWifiInfoClickListener = onWifiInfoClickListener;
    }

    @Override
    protected BaseViewBindHolder<ItemWifiPasswordBinding> onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemWifiPasswordBinding.inflate(
                LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemWifiPasswordBinding> viewHolder, int position, WifiInfoBean data) {
        ItemWifiPasswordBinding viewBind = viewHolder.getViewBind();
        // A null bean blanks both labels instead of leaving text from an earlier bind.
        viewBind.tvWifiName.setText(data == null ? "" : data.getSsid());
        viewBind.tvWifiPassword.setText(data == null ? "" : data.getPreSharedKey());

        // The click handler is replaced on every bind and captures that bind's bean. A tap does
        // nothing while the bean or the listener is null.
        viewBind.rlParent.setOnClickListener(v -> {
            if (data != null && onWifiInfoClickListener != null) {
                onWifiInfoClickListener.onWifiInfoClick(data);
            }
        });
    }

    public interface OnWifiInfoClickListener {
        void onWifiInfoClick(WifiInfoBean wifiInfo);
    }
}
