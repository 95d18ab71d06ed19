/*
 * Shows a scrollable panel of tutorial rows, each of which opens the browser at an address. Entry
 * and exit helpers run on nsvContent. A backdrop tap and the back-key release both go through the
 * overridden dismiss, where isDismissing lets the exit animation start only once. Each address is
 * read from NativeMethodUtils and decoded by MethodUtils.decodeBase64 at click time, so nothing is
 * decoded until a row is tapped.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.databinding.DialogMultiSystemVideoTutorialBinding;

public class MultiSystemVideoTutorialDialog extends BaseDialogFragment<DialogMultiSystemVideoTutorialBinding, BaseViewModel> {
    /**
     * Set once the exit helper starts and never reset, so later dismiss calls return early.
     */
    private boolean isDismissing;

    public static MultiSystemVideoTutorialDialog newInstance() {
        MultiSystemVideoTutorialDialog fragment = new MultiSystemVideoTutorialDialog();
        // An empty Bundle keeps getArguments() non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected DialogMultiSystemVideoTutorialBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogMultiSystemVideoTutorialBinding.inflate(inflater, null, false);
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
        // Each of the five rows uses the same pattern with its own native getter. It decodes the
        // returned string and passes it to openBrowser, and the dialog stays open afterwards.
        binding.clMakeVideo.setOnClickListener(v -> MethodUtils.openBrowser(requireContext(), MethodUtils.decodeBase64(NativeMethodUtils.getShell206())));
        binding.clInstallVideoOne.setOnClickListener(v -> MethodUtils.openBrowser(requireContext(), MethodUtils.decodeBase64(NativeMethodUtils.getShell207())));
        binding.clInstallVideoTwo.setOnClickListener(v -> MethodUtils.openBrowser(requireContext(), MethodUtils.decodeBase64(NativeMethodUtils.getShell208())));
        binding.clRestoreVideo.setOnClickListener(v -> MethodUtils.openBrowser(requireContext(), MethodUtils.decodeBase64(NativeMethodUtils.getShell209())));
        binding.clRecPatchVideo.setOnClickListener(v -> MethodUtils.openBrowser(requireContext(),MethodUtils.decodeBase64(NativeMethodUtils.getShell210())));
    }

    // 拦截返回键，走带动画的关闭流程
    @Override
    public void onStart() {
        super.onStart();
        // 获取当前对话框实例
        if (getDialog() == null) {
            return;
        }
        // Handles only the back-key release and consumes it, so the dialog's default cancel can't
        // bypass the animated dismiss.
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
        // Without a binding, the framework dismissal runs at once.
        if (binding == null) {
            super.dismiss();
            return;
        }
        isDismissing = true;
        // The real dismissal is deferred to the exit helper's completion callback.
        MethodUtils.rootViewTranslationYDismiss(binding.nsvContent, () -> super.dismiss());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

}
