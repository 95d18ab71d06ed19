/*
 * Shows each kernel partition entry's path, plus a label chosen by the bean's isPartition flag
 * that says whether the entry is a partition or a file. Clicks and selection are not handled here.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.KernelPartitionBean;
import com.example.ourom.databinding.ItemRecRootPartitionBinding;

public class RecRootPartitionAdapter extends BaseViewBindingAdapter<KernelPartitionBean, BaseViewBindHolder<ItemRecRootPartitionBinding>> {
    @Override
    protected BaseViewBindHolder<ItemRecRootPartitionBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemRecRootPartitionBinding binding = ItemRecRootPartitionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemRecRootPartitionBinding> holder, int position, KernelPartitionBean item) {
        if (item == null) {
            return;
        }
        ItemRecRootPartitionBinding binding = holder.getViewBind();
        // U+2060 is the Unicode word joiner, which forbids a line break where it sits, here right
        // after each slash. The displayed text is therefore longer than the real path and should
        // not be read back as a path.
        binding.tvPartitionPath.setText(item.getPath().replace("/", "/\u2060"));
        // A true flag picks the partition label; anything else is shown as a file.
        if (item.isPartition()) {
            binding.tvPartitionLabel.setText(getContext().getString(R.string.rec_root_partition_item_label_partition));
        } else {
            binding.tvPartitionLabel.setText(getContext().getString(R.string.rec_root_partition_item_label_file));
        }
    }
}
