/*
 * Collects one line of text from the user and returns it through the Fragment Result API.
 * newInstance stores title, hint, prefilled text and a caller-chosen position as arguments;
 * initArgs reads them into fields and initView fills the title, hint and input box. Confirm posts
 * the trimmed text with the position under FRAGMENT_RESULT_INPUT on the parent FragmentManager,
 * cancel posts only a false flag, and both then dismiss.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogInputBinding;

/**
 * 输入弹框（使用 FragmentResult 返回输入结果）。
 *
 * <p>使用示例：
 * <pre>
 * // 1. 在页面（Fragment）中注册 FragmentResult 监听
 * getParentFragmentManager().setFragmentResultListener(
 *     InputDialog.FRAGMENT_RESULT_INPUT, this,
 *     (key, bundle) -> {
 *         boolean confirmed = bundle.getBoolean(InputDialog.KEY_CONFIRMED);
 *         if (confirmed) {
 *             String text = bundle.getString(InputDialog.KEY_INPUT_TEXT);
 *             int position = bundle.getInt(InputDialog.KEY_POSITION);
 *         }
 *     });
 *
 * // 2. 显示输入弹框
 * InputDialog.newInstance("标题", "请输入内容", "", 0)
 *     .show(getChildFragmentManager(), "InputDialog");
 * </pre>
 */
public class InputDialog extends BaseDialogFragment<BaseCommonDialogInputBinding, BaseViewModel> {

    /** FragmentResult Key（回调时使用） */
    public static final String FRAGMENT_RESULT_INPUT = "InputDialog_result";
    /** Bundle Key：是否确认（boolean） */
    public static final String KEY_CONFIRMED = "confirmed";
    /** Bundle Key：输入文本（String） */
    public static final String KEY_INPUT_TEXT = "input_text";
    /** Bundle Key：position（int） */
    public static final String KEY_POSITION = "position";

    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";
    private static final String ARG_DEFAULT_TEXT = "default_text";
    private static final String ARG_POSITION = "position";

    private String title;
    private String hint;
    private String defaultText;
    private int position;

    @Override
    protected BaseCommonDialogInputBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The supplied inflater and container are unused; the layout is inflated with no parent.
        return BaseCommonDialogInputBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * 创建输入弹框实例
     *
     * @param title       标题
     * @param hint        输入框提示文本
     * @param defaultText 默认输入文本，传 null 或空串表示无默认值
     * @param position    操作标识（回调时返回，用于区分是哪一项操作）
     */
    public static InputDialog newInstance(String title, String hint, @Nullable String defaultText, int position) {
        InputDialog dialog = new InputDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_DEFAULT_TEXT, defaultText);
        args.putInt(ARG_POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initArgs(@NonNull Bundle args, @Nullable Bundle savedInstanceState) {
        title = args.getString(ARG_TITLE, "");
        hint = args.getString(ARG_HINT, "");
        // getString with a default also maps an explicitly stored null to the default, so
        // defaultText is never null here, which initView relies on when it calls length(); a
        // missing position reads as -1.
        defaultText = args.getString(ARG_DEFAULT_TEXT, "");
        position = args.getInt(ARG_POSITION, -1);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        binding.etInput.setHint(hint);
        binding.etInput.setText(defaultText);
        // Places the cursor after the prefilled text, e.g. at 5 for hello, so typing appends
        // instead of inserting at the start.
        binding.etInput.setSelection(defaultText.length());
    }

    @Override
    protected void initListener() {
        // The cancel result carries only KEY_CONFIRMED=false; a listener reading KEY_INPUT_TEXT
        // gets null and KEY_POSITION gets the getInt default of 0, not this dialog's position.
        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_INPUT, result);
            dismiss();
        });

        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            // Text is trimmed before it is posted, so "  abc " arrives as "abc" and
            // whitespace-only input arrives as an empty string; nothing blocks confirm on empty
            // input.
            result.putString(KEY_INPUT_TEXT, binding.etInput.getText().toString().trim());
            result.putInt(KEY_POSITION, position);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_INPUT, result);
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
