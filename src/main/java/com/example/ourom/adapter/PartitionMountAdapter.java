/*
 * Binds partition entries into rows that show the name with a mounted or unmounted status, a
 * readable size and a check icon. The adapter keeps no selection of its own: the selected flag
 * lives on each bean. A tap only reports the partition name through the listener, so the
 * listener's owner must update the beans and refresh the list before the icon changes. formatSize
 * and trimZero turn a byte count into B, KB, MB or GB text with at most one decimal.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.PartitionMountBean;
import com.example.ourom.databinding.ItemPartitionMountBinding;

import java.util.Locale;

public class PartitionMountAdapter extends BaseViewBindingAdapter<PartitionMountBean, BaseViewBindHolder<ItemPartitionMountBinding>> {

    /**
     * Receives the tapped partition's name, and only for rows whose bean is not yet selected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String partitionName);
    }

    private OnItemSelectedListener itemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        this.itemSelectedListener = l;
    }

    @Override
    protected BaseViewBindHolder<ItemPartitionMountBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemPartitionMountBinding binding = ItemPartitionMountBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemPartitionMountBinding> holder, int position, PartitionMountBean item) {
        if (item == null) {
            return;
        }

        ItemPartitionMountBinding binding = holder.getViewBind();
        Context context = getContext();
        String statusText = item.isMounted()
                ? context.getString(R.string.partition_mount_status_mounted)
                : context.getString(R.string.partition_mount_status_unmounted);
        // The format resource takes the partition name and the status text as its two arguments.
        binding.tvPartitionName.setText(context.getString(R.string.partition_mount_name_format, item.getName(), statusText));
        binding.tvPartitionSize.setText(formatSize(item.getSizeBytes()));

        // 复选框图标
        binding.ivCheck.setImageResource(item.isSelected() ? R.drawable.ic_check_circle_filled : R.drawable.ic_unselect);

        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the holder may have been rebound to
            // another row since this listener was set; -1 or out-of-range positions are ignored.
            int pos = holder.getLayoutPosition();
            if (pos < 0 || pos >= getItemCount()) {
                return;
            }
            PartitionMountBean currentItem = getItem(pos);
            // Tapping a row that is already selected does nothing, so the callback is not fired
            // twice for the same choice.
            if (currentItem == null || currentItem.isSelected()) {
                return;
            }
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(currentItem.getName());
            }
        });
    }

    /**
     * Each unit step divides by 1024; 1536 bytes gives 1.5 and "1.5KB", and 2097152 gives 2.0 MB
     * and "2MB". Negative input is clamped to 0 and gives "0B". Anything of 1024 GB or more stays
     * in GB.
     */
    private String formatSize(long bytes) {
        long safeBytes = Math.max(0, bytes);
        if (safeBytes < 1024) {
            return safeBytes + "B";
        }
        double kb = safeBytes / 1024.0;
        if (kb < 1024) {
            return trimZero(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return trimZero(mb) + "MB";
        }
        double gb = mb / 1024.0;
        return trimZero(gb) + "GB";
    }

    private String trimZero(double value) {
        // Locale.US keeps a dot as the separator, and "%.1f" rounds, so 1023.96 KB prints as
        // "1024.0", is trimmed to "1024KB" and does not move up to MB.
        String s = String.format(Locale.US, "%.1f", value);
        if (s.endsWith(".0")) {
            return s.substring(0, s.length() - 2);
        }
        return s;
    }
}
