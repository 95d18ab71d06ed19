/*
 * Pages through drawable resources on a black background, with a close button and a position
 * counter. newInstance stores the id array and the starting page. initArgs clamps the page into
 * range, and initView installs a ViewPager2 with the nested adapter and jumps to that page. A
 * page-change callback keeps the counter in step, and onStart asks for light status bar icons to
 * suit the dark backdrop.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogMultiImagePreviewBinding;
import com.base.common.databinding.BaseCommonItemMultiImagePreviewBinding;

/**
 * 多图预览对话框
 */
public class MultiImagePreviewDialog extends BaseDialogFragment<BaseCommonDialogMultiImagePreviewBinding, BaseViewModel> {

    private static final String ARG_IMAGE_RES_IDS = "image_res_ids";
    private static final String ARG_START_POSITION = "start_position";

    /**
     * initArgs also replaces a missing array with an empty one, so this field is never null.
     */
    private int[] imageResIds = new int[0];
    private int startPosition;

    /**
     * 创建多图预览对话框实例
     *
     * @param imageResIds   图片资源ID数组
     * @param startPosition 初始页位置
     * @return MultiImagePreviewDialog 实例
     */
    public static MultiImagePreviewDialog newInstance(int[] imageResIds, int startPosition) {
        MultiImagePreviewDialog dialog = new MultiImagePreviewDialog();
        Bundle args = new Bundle();
        args.putIntArray(ARG_IMAGE_RES_IDS, imageResIds);
        args.putInt(ARG_START_POSITION, startPosition);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Passing false requests light status bar icons, which stay readable over the black
        // background; if there is no dialog or window yet, the call is skipped.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    @Override
    protected BaseCommonDialogMultiImagePreviewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // This dialog uses the supplied inflater and container, so the root's layout params come
        // from the container.
        return BaseCommonDialogMultiImagePreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initArgs(@NonNull Bundle args, @Nullable Bundle savedInstanceState) {
        int[] argsIds = args.getIntArray(ARG_IMAGE_RES_IDS);
        imageResIds = argsIds == null ? new int[0] : argsIds;
        // Clamps the start page to 0..length-1: with 5 ids a start of 9 becomes 4 and -3 becomes
        // 0; with no ids length-1 is -1, so the result is 0.
        startPosition = Math.max(0, Math.min(args.getInt(ARG_START_POSITION, 0), imageResIds.length - 1));
    }

    @Override
    protected void initView() {
        binding.getRoot().setBackgroundColor(getResources().getColor(R.color.base_common_black, null));
        binding.viewPager.setAdapter(new ImagePreviewAdapter(imageResIds));
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // false jumps without a scroll animation; the counter for the first page is set directly
        // below instead of waiting on the page-change callback.
        binding.viewPager.setCurrentItem(startPosition, false);
        updateCounter(startPosition);
    }

    @Override
    protected void initListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    private void updateCounter(int position) {
        // Shows a 1-based page over the total, e.g. position 0 of 3 reads 1/3.
        binding.tvCounter.setText((position + 1) + "/" + imageResIds.length);
    }

    private static class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewHolder> {

        /**
         * Keeps the array reference it was given and never changes it, so getItemCount stays fixed
         * for the adapter's life.
         */
        private final int[] imageResIds;

        private ImagePreviewAdapter(int[] imageResIds) {
            this.imageResIds = imageResIds;
        }

        @NonNull
        @Override
        public ImagePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseCommonItemMultiImagePreviewBinding binding = BaseCommonItemMultiImagePreviewBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ImagePreviewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ImagePreviewHolder holder, int position) {
            holder.binding.ivPreview.setImageResource(imageResIds[position]);
            // Called after every bind because a recycled holder's view may still carry the matrix
            // from the page it showed before.
            holder.binding.ivPreview.resetImageMatrix();
        }

        @Override
        public int getItemCount() {
            return imageResIds.length;
        }

        private static class ImagePreviewHolder extends RecyclerView.ViewHolder {

            private final BaseCommonItemMultiImagePreviewBinding binding;

            private ImagePreviewHolder(@NonNull BaseCommonItemMultiImagePreviewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
