/*
 * Shows APK files for batch install, with icon, app name, file name and a checkbox per row. An APK
 * whose package name equals this app's own gets a distinct background and a disabled box, and it
 * is forced unselected whenever it is bound. Row clicks and checkbox clicks both resolve the item
 * from the holder's current layout position, change its selected flag, refresh the row and notify
 * a listener. That listener carries no data, so it must read the list itself.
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
import com.base.common.utils.MethodUtils;
import com.example.ourom.bean.ApkFileBean;
import com.example.ourom.databinding.ItemBatchApkInstallBinding;

public class BatchApkInstallAdapter extends BaseViewBindingAdapter<ApkFileBean, BaseViewBindHolder<ItemBatchApkInstallBinding>> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private OnSelectionChangedListener selectionChangedListener;

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    @Override
    protected BaseViewBindHolder<ItemBatchApkInstallBinding> onCreateViewHolder(Context context, ViewGroup parent, int position) {
        ItemBatchApkInstallBinding binding = ItemBatchApkInstallBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseViewBindHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemBatchApkInstallBinding> holder, int position, ApkFileBean item) {
        if (null == item) {
            return;
        }

        Context context = holder.itemView.getContext();
        boolean isSelfApk = isSelfApk(context, item);
        // Binding clears any selection left on the app's own APK and reports the change, so the
        // listener's view of the selection matches the beans.
        if (isSelfApk && item.isSelected()) {
            item.setSelected(false);
            if (selectionChangedListener != null) {
                selectionChangedListener.onSelectionChanged();
            }
        }

        ItemBatchApkInstallBinding binding = holder.getViewBind();
        binding.ivIcon.setImageDrawable(item.getIcon());
        binding.tvAppName.setText(item.getAppName());
        binding.tvFileName.setText(item.getFileName());
        // Only the checkbox is disabled for the app's own APK. Clicks on the row itself are still
        // caught by the handler below, which shows a tip instead of toggling.
        binding.cbSelect.setEnabled(!isSelfApk);
        binding.cbSelect.setChecked(item.isSelected());

        if (isSelfApk) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_common_C_FFF7EA_night));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_common_white_night));
        }

        // The row handler checks again with the view's context at click time. Otherwise it defers
        // to toggleItem, which looks up the item by the holder's position rather than using the
        // captured bean.
        holder.itemView.setOnClickListener(v -> {
            if (isSelfApk(v.getContext(), item)) {
                MethodUtils.showToast(v.getContext().getString(com.example.ourom.R.string.batch_apk_install_self_apk_tip));
                return;
            }
            toggleItem(holder);
        });

        binding.cbSelect.setOnClickListener(v -> {
            int bindingPosition = holder.getLayoutPosition();
            // getLayoutPosition can be -1 or point past the end once the list has shrunk; in both
            // cases the click is ignored.
            if (bindingPosition < 0 || bindingPosition >= getItemCount()) {
                return;
            }
            ApkFileBean layoutItem = getItem(bindingPosition);
            if (layoutItem == null) {
                return;
            }
            if (isSelfApk(context, layoutItem)) {
                // The checkbox has already toggled itself by the time onClick runs, so it is reset
                // to unchecked here.
                binding.cbSelect.setChecked(false);
                MethodUtils.showToast(context.getString(com.example.ourom.R.string.batch_apk_install_self_apk_tip));
                return;
            }
            // The bean takes the checkbox's new value, which the widget set before this click
            // callback ran; the row is then rebound from the bean.
            layoutItem.setSelected(binding.cbSelect.isChecked());
            notifyItemChanged(bindingPosition);
            if (selectionChangedListener != null) {
                selectionChangedListener.onSelectionChanged();
            }
        });
    }

    /**
     * Flips the item at the holder's current position; an out-of-range position or a null item is
     * ignored.
     */
    private void toggleItem(BaseViewBindHolder<ItemBatchApkInstallBinding> holder) {
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        ApkFileBean item = getItem(position);
        if (item == null) {
            return;
        }
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged();
        }
    }

    /**
     * Returns false until the APK info is loaded and its package name is non-empty, so unparsed
     * files are never treated as the app's own. Otherwise it compares with
     * context.getPackageName(): a file whose package equals the running app's returns true.
     */
    public static boolean isSelfApk(Context context, ApkFileBean item) {
        if (item == null || !item.isApkInfoLoaded() || TextUtils.isEmpty(item.getPackageName())) {
            return false;
        }
        return TextUtils.equals(context.getPackageName(), item.getPackageName());
    }
}
