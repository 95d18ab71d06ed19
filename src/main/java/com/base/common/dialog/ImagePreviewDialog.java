/*
 * Shows one drawable resource with a title and a save button that writes the image to the device
 * gallery. newInstance stores the resource id, title and file name as arguments; initArgs reads
 * them back and initView displays them. A tap on save disables the button, then converts the
 * drawable to a Bitmap and saves it inside a task handed to ThreadUtils.execute. notifySaveResult
 * then re-enables the button and shows a success or failure toast through
 * ThreadUtils.runOnUiThread.
 */
package com.base.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogImagePreviewBinding;
import com.base.common.utils.ImgSaveUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;

/**
 * 图片预览对话框
 * 支持图片加载、标题显示、保存到相册
 */
public class ImagePreviewDialog extends BaseDialogFragment<BaseCommonDialogImagePreviewBinding, BaseViewModel> {

    private static final String ARG_DRAWABLE_RES = "drawable_res";
    private static final String ARG_TITLE = "title";
    private static final String ARG_FILE_NAME = "file_name";
    
    /**
     * Resource id 0 is treated as no image: nothing is displayed and saving fails at once.
     */
    private int drawableRes;
    private String title;
    private String fileName;

    /**
     * 创建图片预览对话框实例
     *
     * @param drawableResId 图片资源ID
     * @param title         标题
     * @param fileName      保存时的文件名（不含后缀）
     * @return ImagePreviewDialog 实例
     */
    public static ImagePreviewDialog newInstance(int drawableResId, String title, String fileName) {
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_RES, drawableResId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_FILE_NAME, fileName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected BaseCommonDialogImagePreviewBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BaseCommonDialogImagePreviewBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    protected void initArgs(@NonNull Bundle args, @Nullable Bundle savedInstanceState) {
        drawableRes = args.getInt(ARG_DRAWABLE_RES, 0);
        title = args.getString(ARG_TITLE, "");
        // The fallback name is built when the arguments are read, as image_ followed by the
        // current milliseconds, and it is also used when null was passed for fileName.
        fileName = args.getString(ARG_FILE_NAME, "image_" + System.currentTimeMillis());
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        
        // 加载图片
        if (drawableRes != 0) {
            binding.ivPreview.setImageResource(drawableRes);
        }
    }

    @Override
    protected void initListener() {
        // 保存按钮点击事件
        binding.tvSave.setOnClickListener(v -> saveImageToGallery());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    /**
     * 保存图片到相册（异步在子线程执行，主线程回调结果）
     */
    private void saveImageToGallery() {
        // This guard runs before the button is disabled, so a missing image only shows the failure
        // toast and leaves the button usable.
        if (drawableRes == 0) {
            MethodUtils.showToast(getString(R.string.base_common_save_failed));
            return;
        }
        // Stays disabled until notifySaveResult turns it back on, so repeated taps cannot start
        // overlapping saves.
        binding.tvSave.setEnabled(false);
        // The task captures the application context rather than the dialog's, so it does not keep
        // the fragment or activity reachable while it runs; requireContext throws if the fragment
        // is not attached at tap time.
        Context appContext = requireContext().getApplicationContext();
        ThreadUtils.execute(() -> {
            Bitmap bitmap = getBitmapFromDrawable(appContext, drawableRes);
            if (bitmap == null) {
                // Every path through the task ends in notifySaveResult, which is the only place
                // the button is enabled again.
                notifySaveResult(false);
                return;
            }
            boolean ok = ImgSaveUtils.saveImageToGallery(appContext, bitmap, fileName);
            notifySaveResult(ok);
        });
    }

    /**
     * 主线程上通知保存结果（避免子线程操作UI或在主线程保存）
     */
    private void notifySaveResult(boolean success) {
        ThreadUtils.runOnUiThread(() -> {
            // The task can finish after the dialog's views are gone; when binding is null the
            // button update and toast are skipped.
            if (binding == null) {
                return;
            }
            binding.tvSave.setEnabled(true);
            MethodUtils.showToast(getString(success ? R.string.base_common_save_success : R.string.base_common_save_failed));
        });
    }

    /**
     * 从 Drawable 资源获取 Bitmap
     */
    private Bitmap getBitmapFromDrawable(Context context, int drawableResId) {
        try {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
            if (drawable == null) {
                return null;
            }
            // A BitmapDrawable already holds a Bitmap, which is returned directly instead of being
            // redrawn.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Drawables with no intrinsic size report -1, e.g. a ColorDrawable, so either
            // dimension falls back to 512, giving a 512x512 canvas for such a drawable.
            if (width <= 0) {
                width = 512;
            }
            if (height <= 0) {
                height = 512;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception ignored) {
            // Any failure while loading or drawing yields null, which saveImageToGallery reports
            // as a failed save.
            return null;
        }
    }
}
