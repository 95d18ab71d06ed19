/*
 * Lists image files with name, size, date, a format tag and a checkbox, with the date text built
 * by a static method on the view model. Each bean carries its own selected flag. A row tap or a
 * checkbox tap changes that flag, rebinds the row and notifies the listener. Nothing clears other
 * rows, so any number of files can be selected.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ImgFileBean;
import com.example.ourom.databinding.ItemImgFileBinding;
import com.example.ourom.viewmodel.SelectImgFileActivityViewModel;

public class SelectImgFileAdapter extends BaseViewBindingAdapter<ImgFileBean, BaseViewBindHolder<ItemImgFileBinding>> {
    private OnSelectionChangedListener selectionChangedListener;

    /**
     * Fired after every toggle with no arguments, so the owner must read the beans' flags again to
     * count or collect the selection.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    @Override
    protected BaseViewBindHolder<ItemImgFileBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemImgFileBinding binding = ItemImgFileBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemImgFileBinding> holder, int position, ImgFileBean item) {
        if (item == null) {
            return;
        }

        ItemImgFileBinding binding = holder.getViewBind();

        binding.tvFileName.setText(item.getFileName());

        binding.tvFileSize.setText(item.getFormattedSize());

        binding.tvFileDate.setText(SelectImgFileActivityViewModel.formatDate(item.getLastModified()));

        // Set from the bean on every bind so a recycled row never shows a stale check.
        binding.cbSelect.setChecked(item.isSelected());

        // 显示图片格式标签
        String format = item.getImgFormat();
        binding.tvImgTag.setText(format);

        // 点击整行 切换选中状态
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time; -1 or out-of-range positions are ignored.
            int pos = holder.getLayoutPosition();
            if (pos < 0 || pos >= getItemCount()) return;
            ImgFileBean img = getItem(pos);
            if (img != null) {
                // A row tap flips the flag.
                img.setSelected(!img.isSelected());
                notifyItemChanged(pos);
                if (selectionChangedListener != null) {
                    selectionChangedListener.onSelectionChanged();
                }
            }
        });

        binding.cbSelect.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (pos < 0 || pos >= getItemCount()) return;
            ImgFileBean img = getItem(pos);
            if (img != null) {
                // The CheckBox has already toggled itself before this listener runs, so its new
                // state is copied rather than flipped; flipping here would undo the user's tap.
                img.setSelected(binding.cbSelect.isChecked());
                // The rebind sets the checkbox again from the bean, which keeps the view and the
                // data in agreement.
                notifyItemChanged(pos);
                if (selectionChangedListener != null) {
                    selectionChangedListener.onSelectionChanged();
                }
            }
        });
    }
}
