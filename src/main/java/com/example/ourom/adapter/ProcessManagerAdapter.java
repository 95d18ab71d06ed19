/*
 * Renders process rows with icon, app name, package, PID, CPU percentage and memory in megabytes.
 * The two CPU colors are resolved on the first bind and cached in fields: usage above 5% is green,
 * anything else is gray. The icon view's tag remembers the package it last showed, so rebinding
 * the same package skips setting the drawable again.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.base.common.R;
import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ProcessInfoBean;
import com.example.ourom.databinding.ItemProcessInfoBinding;

public class ProcessManagerAdapter extends BaseViewBindingAdapter<ProcessInfoBean, BaseViewBindHolder<ItemProcessInfoBinding>> {
    /**
     * Zero means the color is not resolved yet; both colors are filled together on the first bind.
     */
    private int colorCpuHigh = 0;
    private int colorCpuNormal = 0;

    @Override
    protected BaseViewBindHolder<ItemProcessInfoBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemProcessInfoBinding binding = ItemProcessInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemProcessInfoBinding> holder, int position, ProcessInfoBean processInfo) {
        if (processInfo == null) {
            return;
        }

        ItemProcessInfoBinding binding = holder.getViewBind();
        Context context = holder.itemView.getContext();

        String pkgName = processInfo.getPackageName();

        if (colorCpuHigh == 0) {
            colorCpuHigh = ContextCompat.getColor(context, R.color.base_common_C_2E7D32);
            colorCpuNormal = ContextCompat.getColor(context, R.color.base_common_gray);
        }
        // pkgName must be non-null because equals is called on it. A recycled view that already
        // shows this package keeps its drawable.
        if (!pkgName.equals(binding.ivAppIcon.getTag())) {
            binding.ivAppIcon.setTag(pkgName);
            binding.ivAppIcon.setImageDrawable(processInfo.getIcon());
        }

        binding.tvAppName.setText(processInfo.getAppName());

        binding.tvPackageName.setText(pkgName);

        binding.tvPid.setText("PID " + processInfo.getPid());

        binding.tvCpuUsage.setText(formatCpu(processInfo.getCpuUsage()));
        // The threshold tests the raw value, so 5.04 displays as "5.0%" but still gets the high
        // color.
        binding.tvCpuUsage.setTextColor(processInfo.getCpuUsage() > 5.0f ? colorCpuHigh : colorCpuNormal);

        binding.tvMemory.setText(processInfo.getMemoryMb() + "M");
    }

    private String formatCpu(float cpu) {
        // Rounds to tenths, then splits off the whole part and the decimal digit: 12.34 gives 123
        // and "12.3%". abs keeps the digit non-negative, so -1.25 rounds to -12 and gives "-1.2%".
        long tenths = Math.round(cpu * 10.0f);
        long whole = tenths / 10L;
        long decimal = Math.abs(tenths % 10L);
        return whole + "." + decimal + "%";
    }
}
