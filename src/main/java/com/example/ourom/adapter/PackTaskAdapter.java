/*
 * Binds image packing task rows showing the file name and format, the source path, the elapsed
 * time and a status line. The status line's text, color and circular progress follow the task
 * status. RUNNING is the only status that shows the circle and appends a percentage. DONE and
 * FAILED each have their own text and color, and every other status shows as waiting in gray.
 */
package com.example.ourom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseViewBindHolder;
import com.base.common.base.BaseViewBindingAdapter;
import com.example.ourom.R;
import com.example.ourom.bean.PackTaskBean;
import com.example.ourom.databinding.ItemPackTaskBinding;

/**
 * 打包任务列表 Adapter
 */
public class PackTaskAdapter extends BaseViewBindingAdapter<PackTaskBean, BaseViewBindHolder<ItemPackTaskBinding>> {
    @Override
    protected BaseViewBindHolder<ItemPackTaskBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewBindHolder<>(ItemPackTaskBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewBindHolder<ItemPackTaskBinding> holder, int position, PackTaskBean item) {
        if (item == null) {
            return;
        }
        ItemPackTaskBinding binding = holder.getViewBind();
        Context context = binding.getRoot().getContext();

        // The output name is used when set, and otherwise the source file name. For example,
        // output "boot" with format "img" shows "boot(img)", and with no format it shows just
        // "boot".
        String outputFileName = TextUtils.isEmpty(item.getOutputFileName()) ? item.getFileName() : item.getOutputFileName();
        String format = item.getFileFormat();
        if (!TextUtils.isEmpty(format)) {
            binding.tvFileName.setText(outputFileName + "(" + format + ")");
        } else {
            binding.tvFileName.setText(outputFileName);
        }

        binding.tvFilePath.setText(item.getSourcePath());
        // An empty elapsed time shows the placeholder --:--:--.
        binding.tvTaskTime.setText(TextUtils.isEmpty(item.getElapsedTime()) ? "--:--:--" : item.getElapsedTime());

        // 根据状态设置颜色和状态文本
        switch (item.getStatus()) {
            // Each branch sets the circle's visibility explicitly, because a recycled row may
            // still show the circle from a RUNNING task.
            case DONE:
                binding.tvTaskStatus.setText(context.getString(R.string.img_pack_task_status_done));
                binding.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_C_398E43));
                binding.progressCircle.setVisibility(View.GONE);
                break;
            case RUNNING:
                // 显示百分比进度
                String statusText = context.getString(R.string.img_pack_task_status_running);
                // For example, progress 37 produces the running text followed by " 37%", and the
                // same value drives the circle below.
                statusText += " " + item.getProgress() + "%";
                binding.tvTaskStatus.setText(statusText);
                binding.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_C_2979FF));
                // 显示并设置进度
                binding.progressCircle.setVisibility(View.VISIBLE);
                binding.progressCircle.setProgress(item.getProgress());
                break;
            case FAILED:
                binding.tvTaskStatus.setText(context.getString(R.string.img_pack_task_status_failed));
                binding.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_C_E53935));
                binding.progressCircle.setVisibility(View.GONE);
                break;
            // Any status other than DONE, RUNNING and FAILED is shown as waiting, in gray and
            // without the circle.
            default:
                binding.tvTaskStatus.setText(context.getString(R.string.img_pack_task_status_waiting));
                binding.tvTaskStatus.setTextColor(context.getColor(com.base.common.R.color.base_common_gray));
                binding.progressCircle.setVisibility(View.GONE);
                break;
        }
    }
}
