/*
 * Shows a title and message with cancel and confirm buttons, and reports which one was tapped
 * through the Fragment Result API. newInstance packs the caller's values into the arguments
 * Bundle, initArgs copies them into fields, and initView puts them on screen. initListener wires
 * both buttons to post one Bundle under FRAGMENT_RESULT_CONFIRM on the parent FragmentManager and
 * then dismiss. The caller's position value travels through unchanged, so a single listener can
 * tell which action was being confirmed.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogConfirmBinding;

/**
 * 二次确认对话框（静态方法，使用 FragmentResult）。
 *
 * <p>使用示例：
 * <pre>
 * // 1. 在页面（Fragment）中注册 FragmentResult 监听
 * getParentFragmentManager().setFragmentResultListener(
 *     ConfirmDialog.FRAGMENT_RESULT_CONFIRM, this,
 *     (key, bundle) -> {
 *         boolean confirmed = bundle.getBoolean(ConfirmDialog.KEY_CONFIRMED);
 *         if (confirmed) {
 *             // 用户点击了确认
 *         }
 *     });
 *
 * // 2. 显示对话框
 * ConfirmDialog.newInstance("标题", "内容", 0, Gravity.START)
 *     .show(getChildFragmentManager(), "ConfirmDialog");
 * </pre>
 */
public class ConfirmDialog extends BaseDialogFragment<BaseCommonDialogConfirmBinding, BaseViewModel> {

    /**
     * FragmentResult Key（回调时使用）
     */
    public static final String FRAGMENT_RESULT_CONFIRM = "ConfirmDialog_result";
    /**
     * Bundle Key：是否确认（boolean）
     */
    public static final String KEY_CONFIRMED = "confirmed";
    /**
     * Bundle Key：position（int）
     */
    public static final String KEY_POSITION = "position";

    /**
     * Argument keys stay private so callers go through newInstance; values kept in the arguments
     * Bundle survive the fragment being recreated, which constructor parameters would not.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_POSITION = "position";
    private static final String ARG_GRAVITY = "gravity";

    private String title;
    private String content;
    private int position;
    private int contentGravity;

    @Override
    protected BaseCommonDialogConfirmBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The supplied inflater and container are not used; the layout is inflated with no parent,
        // so the root's layout params are not resolved against a container.
        return BaseCommonDialogConfirmBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * 创建二次确认对话框实例
     *
     * @param title         标题
     * @param content       内容
     * @param position      操作标识（回调时返回，用于区分是哪一项操作）
     * @param contentGravity 内容对齐方式
     */
    public static ConfirmDialog newInstance(String title, String content, int position, int contentGravity) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_GRAVITY, contentGravity);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initArgs(@NonNull Bundle args, @Nullable Bundle savedInstanceState) {
        // Bundle.getString with a default also returns the default when null was stored, so a null
        // title or content becomes an empty string; a missing position reads as -1 and a missing
        // gravity as Gravity.START.
        title = args.getString(ARG_TITLE, "");
        content = args.getString(ARG_CONTENT, "");
        position = args.getInt(ARG_POSITION, -1);
        contentGravity = args.getInt(ARG_GRAVITY, Gravity.START);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        // contentGravity is a raw Gravity value such as Gravity.START or Gravity.CENTER, and it
        // applies only to the message text.
        binding.tvContent.setGravity(contentGravity);
    }

    @Override
    protected void initListener() {
        // Cancel and confirm post the same keys and differ only in KEY_CONFIRMED, so the listener
        // always gets position; these two buttons are the only places this class posts a result,
        // and closing the dialog any other way sends nothing.
        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            result.putInt(KEY_POSITION, position);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_CONFIRM, result);
            dismiss();
        });

        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putInt(KEY_POSITION, position);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_CONFIRM, result);
            dismiss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
