/*
 * Lists display modes as selectable rows showing physical resolution and rounded refresh rate. The
 * row at selectedPosition gets green text, a checked radio and the stroked highlight background.
 * The selection is an index held by the adapter; setSelectedPosition also accepts -1 to clear it
 * and refreshes only the affected rows. No click handling is set here.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.databinding.ItemScreenRefreshOptionBinding;

public class ScreenRefreshOptionAdapter extends BaseViewBindingAdapter<Display.Mode, BaseViewBindHolder<ItemScreenRefreshOptionBinding>> {

    private int selectedPosition;

    public ScreenRefreshOptionAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected BaseViewBindHolder<ItemScreenRefreshOptionBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemScreenRefreshOptionBinding binding = ItemScreenRefreshOptionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemScreenRefreshOptionBinding> holder, int position, Display.Mode mode) {
        if (mode == null) {
            return;
        }

        ItemScreenRefreshOptionBinding binding = holder.getViewBind();
        boolean selected = position == selectedPosition;
        int textColor = ContextCompat.getColor(getContext(), selected ? R.color.base_common_C_2E7D32 : R.color.base_common_black_night);
        // Rounds to whole hertz, so 59.94 shows as "60Hz", and modes that differ only by a
        // fraction get identical text.
        int refreshRate = Math.round(mode.getRefreshRate());

        // Physical pixel size as width x height, for example "1080x2400".
        binding.tvResolution.setText(mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight());
        binding.tvRefreshRate.setText(refreshRate + "Hz");
        binding.tvResolution.setTextColor(textColor);
        binding.tvRefreshRate.setTextColor(textColor);
        binding.rbOption.setChecked(selected);
        binding.clRoot.setBackgroundResource(selected ? R.drawable.base_common_bg_radius_stroke_2979ff_6dp : R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
    }

    public void setSelectedPosition(int position) {
        // -1 is accepted and clears the selection. Values below -1 or past the end, and the
        // current index, are ignored.
        if (position < -1 || position >= getItemCount() || selectedPosition == position) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition >= 0 && oldPosition < getItemCount()) {
            notifyItemChanged(oldPosition);
        }
        // When the selection is cleared to -1, no row is newly selected, so only the old row is
        // refreshed.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
    }
}
