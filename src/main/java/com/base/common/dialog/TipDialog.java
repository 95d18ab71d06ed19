/*
 * Shows a one-button tip dialog whose title, content and content gravity come from its arguments.
 * Pressing the confirm view sets a fragment result on the parent FragmentManager and then
 * dismisses the dialog, so a caller learns of the confirmation by registering a result listener
 * for FRAGMENT_RESULT_TIP on that same manager.
 */
package com.base.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.databinding.BaseCommonDialogTipBinding;

/**
 * 描述：全局提示
 */
public class TipDialog extends BaseDialogFragment<BaseCommonDialogTipBinding, BaseViewModel> {

    /**
     * The result bundle only ever carries KEY_CONFIRMED set to true. Closing the dialog any other
     * way sets no result at all.
     */
    public static final String FRAGMENT_RESULT_TIP = "TipDialog_result";
    public static final String KEY_CONFIRMED = "confirmed";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_GRAVITY = "gravity";

    private String title;
    private String content;
    private int contentGravity;

    public static TipDialog newInstance(String title, String content, int gravity) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putInt(ARG_GRAVITY, gravity);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected BaseCommonDialogTipBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return BaseCommonDialogTipBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {
        this.title = args.getString(ARG_TITLE, "");
        this.content = args.getString(ARG_CONTENT, "");
        // A missing title or content becomes empty text, and content gravity defaults to
        // Gravity.START.
        this.contentGravity = args.getInt(ARG_GRAVITY, Gravity.START);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvContent.setGravity(contentGravity);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.tvConfirm.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_CONFIRMED, true);
            // The result is set on the parent FragmentManager before dismiss runs, and the key
            // must match the one the caller listens for.
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_TIP, bundle);
            dismiss();
        });
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
