/*
 * Shows the SSID, password and security mode from a WifiInfoBean passed as a Parcelable argument.
 * It can copy either the password alone or all three fields to the clipboard. initArgs reads the
 * bean out of the arguments, and initData fills the text views or closes the dialog when the bean
 * is absent. Both copy methods check the same field for null again before using it. Each
 * successful copy shows the same show28 toast.
 */
package com.example.ourom.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.bean.WifiInfoBean;
import com.example.ourom.databinding.DialogWifiInfoBinding;

/**
 * WIFI信息弹窗
 */
public class WifiInfoDialog extends BaseDialogFragment<DialogWifiInfoBinding, BaseViewModel> {

    private static final String ARG_WIFI_INFO = "wifi_info";

    private WifiInfoBean wifiInfoBean;

    public static WifiInfoDialog newInstance(WifiInfoBean wifiInfoBean) {
        WifiInfoDialog dialog = new WifiInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WIFI_INFO, wifiInfoBean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogWifiInfoBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogWifiInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // The bean is null when the key is missing or null was passed to newInstance.
        wifiInfoBean = arguments.getParcelable(ARG_WIFI_INFO);
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // 显示 SSID、密码与加密方式，无数据时直接关闭
        if (wifiInfoBean == null) {
            // The return is needed because dismiss does not stop this method; without it, the
            // getters below would be called on null.
            dismiss();
            return;
        }
        binding.tvWifiName.setText(wifiInfoBean.getSsid());
        binding.tvWifiPassword.setText(wifiInfoBean.getPreSharedKey());
        binding.tvSecurity.setText(wifiInfoBean.getSecurityMode());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // 关闭按钮
        binding.tvClose.setOnClickListener(v -> dismiss());
        // 取消按钮
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // 复制密码小图标
        binding.ivCopySmall.setOnClickListener(v -> copyPassword());
        // 复制全部 WIFI 信息
        binding.tvCopyPassword.setOnClickListener(v -> copyWifiInfo());
    }

    /**
     * 复制密码
     */
    private void copyPassword() {
        // A null or empty password copies nothing and shows no toast.
        if (wifiInfoBean == null || TextUtils.isEmpty(wifiInfoBean.getPreSharedKey())) {
            return;
        }
        // If the clipboard service is unavailable (null), nothing is copied and no toast is shown.
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(getString(R.string.wifi_info_password),
                    wifiInfoBean.getPreSharedKey());
            clipboard.setPrimaryClip(clip);
            MethodUtils.showToast(getString(R.string.show28));
        }
    }

    /**
     * 复制全部Wifi信息
     */
    private void copyWifiInfo() {
        if (wifiInfoBean == null) {
            return;
        }
        // Builds three lines of label, full-width colon and value, joined by newlines. Unlike
        // copyPassword, the fields are not checked, so an empty password still produces its line.
        String wifiInfoText = getString(R.string.wifi_info_name) + "：" + wifiInfoBean.getSsid() + "\n"
                + getString(R.string.wifi_info_password) + "：" + wifiInfoBean.getPreSharedKey() + "\n"
                + getString(R.string.wifi_info_security) + "：" + wifiInfoBean.getSecurityMode();
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip is labelled with the wifi_info_title string, while the password-only copy
            // uses the wifi_info_password label.
            ClipData clip = ClipData.newPlainText(getString(R.string.wifi_info_title), wifiInfoText);
            clipboard.setPrimaryClip(clip);
            MethodUtils.showToast(getString(R.string.show28));
        }
    }
}
