/*
 * Shows each UnpackTaskBean as one list row. onCreateViewHolder inflates the ItemUnpackTaskBinding
 * layout into a BaseViewBindHolder, and onBindViewHolder copies the bean's file name, source path,
 * progress, image format and status into that binding. The status label takes both its text and
 * its colour from the status, so the two change together.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.UnpackTaskBean;
import com.example.ourom.databinding.ItemUnpackTaskBinding;

public class UnpackTaskAdapter extends BaseViewBindingAdapter<UnpackTaskBean, BaseViewBindHolder<ItemUnpackTaskBinding>> {
    @Override
    protected BaseViewBindHolder<ItemUnpackTaskBinding> onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        // Inflating with the parent and attach set to false gives the row the parent's layout
        // parameters without adding the row to the parent at this point.
        return new BaseViewBindHolder<>(ItemUnpackTaskBinding.inflate(
                LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemUnpackTaskBinding> viewHolder, int position, UnpackTaskBean data) {
        // A null bean leaves the row's views as they were and skips every setter below.
        if (data == null) {
            return;
        }
        ItemUnpackTaskBinding viewBind = viewHolder.getViewBind();
        Context context = viewBind.getRoot().getContext();
        viewBind.tvTaskFileName.setText(data.getFileName());
        viewBind.tvTaskPath.setText(data.getSourcePath().replace("/",
                "/" + '\u2060'));
        viewBind.progressBar.setProgress(data.getProgress());
        // One progress value feeds both the bar and the label, so 42 sets the bar to 42 and the
        // label to "42%".
        viewBind.tvTaskProgress.setText(data.getProgress() + "%");
        viewBind.tvImgFormat.setText(data.getImgFormat());
        // Only these five statuses set the label. Each pairs a string resource with a colour from
        // the common library, and WAITING and PAUSED share base_common_gray.
        switch (data.getStatus()) {
            case WAITING:
                viewBind.tvTaskStatus.setText(context.getString(R.string.img_unpack_task_status_waiting));
                viewBind.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_gray));
                break;
            case RUNNING:
                viewBind.tvTaskStatus.setText(context.getString(R.string.img_unpack_task_status_running));
                viewBind.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_color_00BC1B5));
                break;
            case PAUSED:
                viewBind.tvTaskStatus.setText(context.getString(R.string.img_unpack_task_status_paused));
                viewBind.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_gray));
                break;
            case FAILED:
                viewBind.tvTaskStatus.setText(context.getString(R.string.img_unpack_task_status_failed));
                viewBind.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_C_E53935));
                break;
            case DONE:
                viewBind.tvTaskStatus.setText(context.getString(R.string.img_unpack_task_status_done));
                viewBind.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_C_398E43));
                break;
        }
    }
}
