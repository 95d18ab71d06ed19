/*
 * Shows a static scrollable panel that runs entry and exit helpers on nsvContent. The dialog
 * closes on a backdrop tap or on release of the back key, and both go through the overridden
 * dismiss. The isDismissing flag lets the exit animation start only once before the real
 * dismissal.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.databinding.DialogMultiSystemStepsBinding;

public class MultiSystemStepsDialog extends BaseDialogFragment<DialogMultiSystemStepsBinding, BaseViewModel> {
    /**
     * Set when the exit helper starts and never reset, so repeated dismiss calls are ignored.
     */
    private boolean isDismissing;

    public static MultiSystemStepsDialog newInstance() {
        MultiSystemStepsDialog fragment = new MultiSystemStepsDialog();
        // Attaches an empty Bundle so getArguments() is non-null for this instance.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected DialogMultiSystemStepsBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogMultiSystemStepsBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initView() {
        MethodUtils.rootViewTranslationY(binding.nsvContent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Passing null still makes the panel clickable, so taps inside it are consumed and don't
        // reach the root's dismiss listener.
        binding.nsvContent.setOnClickListener(null);
    }

    // 拦截返回键，走带动画的关闭流程
    @Override
    public void onStart() {
        super.onStart();
        // 获取当前对话框实例
        if (getDialog() == null) {
            return;
        }
        // Consuming only the back-key release keeps the default cancel from closing the dialog
        // without the exit animation.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        // With no binding there is nothing to animate, so the framework dismissal runs
        // immediately.
        if (binding == null) {
            super.dismiss();
            return;
        }
        isDismissing = true;
        // The real dismissal runs as the exit helper's callback.
        MethodUtils.rootViewTranslationYDismiss(binding.nsvContent, () -> super.dismiss());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

}
