/*
 * Lists configurable paths, each with a label saying whether it is a partition or a file and a
 * check icon showing its selected flag. Selection is stored on each KernelPartitionBean rather
 * than in the adapter. Clicking a row flips that bean's flag, rebinds the row and calls the
 * optional listener. The listener can then read the selection from the beans themselves.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.KernelPartitionBean;
import com.example.ourom.databinding.ItemKernelTolerancePartitionBinding;

/**
 * KernelTolerance 可配置分区列表 Adapter
 */
public class KernelPartitionAdapter extends BaseViewBindingAdapter<KernelPartitionBean, BaseViewBindHolder<ItemKernelTolerancePartitionBinding>> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private OnSelectionChangedListener selectionChangedListener;

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    @Override
    protected BaseViewBindHolder<ItemKernelTolerancePartitionBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemKernelTolerancePartitionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemKernelTolerancePartitionBinding> holder, int position, KernelPartitionBean item) {
        if (item == null) return;
        ItemKernelTolerancePartitionBinding binding = holder.getViewBind();

        // Each slash is followed by U+2060, the Unicode word joiner, which changes where the text
        // view may wrap the path. The shown text differs from getPath() by those characters.
        binding.tvPartitionPath.setText(item.getPath().replace("/", "/\u2060"));
        // isPartition picks between the partition label and the file label.
        binding.tvPartitionLabel.setText(item.isPartition()
                ? getContext().getString(R.string.kernel_tolerance_item_label)
                : getContext().getString(R.string.kernel_tolerance_item_label_file));

        // 勾选图标，点击后切换并局部刷新
        binding.ivCheck.setImageResource(item.isSelected()
                ? R.drawable.ic_check_circle_filled
                : R.drawable.ic_unselect);
        // The handler reads the holder's current position and the bean there, so a recycled or
        // shifted row toggles the item it now shows. Out-of-range positions do nothing.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (pos < 0 || pos >= getItemCount()) {
                return;
            }
            KernelPartitionBean current = getItem(pos);
            // The bean in the list is changed directly. The new flag lasts across rebinds because
            // binding reads isSelected from the same bean.
            current.setSelected(!current.isSelected());
            notifyItemChanged(pos);
            if (selectionChangedListener != null) {
                selectionChangedListener.onSelectionChanged();
            }
        });
    }

}
