/*
 * Tells the user the app version is too old, showing the current and latest versions, and offers
 * to download an update. The version strings, APK URL and mandatory flag arrive as arguments.
 * initArgs reads them and initView displays them. Confirm starts DownloadApkService only when a
 * URL is present and DataConstants reports root; without root it shows a snackbar. In mandatory
 * mode the skip button is hidden, isCancel blocks outside taps and back, and confirm locks itself
 * instead of closing.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogVersionTooLowBinding;
import com.example.ourom.service.DownloadApkService;

/**
 * 版本过低提示弹窗
 */
public class VersionTooLowDialog extends BaseDialogFragment<DialogVersionTooLowBinding, BaseViewModel> {

    private static final String ARG_CURRENT_VERSION = "current_version";
    private static final String ARG_LATEST_VERSION = "latest_version";
    private static final String ARG_APK_URL = "apk_url";
    private static final String ARG_MANDATORY = "mandatory";

    private String currentVersion;
    private String latestVersion;
    private String apkUrl;
    private boolean mandatory;

    public static VersionTooLowDialog newInstance(String currentVersion, String latestVersion,
                                                  String apkUrl, boolean mandatory) {
        VersionTooLowDialog dialog = new VersionTooLowDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CURRENT_VERSION, currentVersion);
        args.putString(ARG_LATEST_VERSION, latestVersion);
        args.putString(ARG_APK_URL, apkUrl);
        args.putBoolean(ARG_MANDATORY, mandatory);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogVersionTooLowBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogVersionTooLowBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // Bundle.getString with a default also returns the default when null was stored, so these
        // fields are never null, only possibly empty.
        currentVersion = arguments.getString(ARG_CURRENT_VERSION, "");
        latestVersion = arguments.getString(ARG_LATEST_VERSION, "");
        apkUrl = arguments.getString(ARG_APK_URL, "");
        // A missing flag is treated as mandatory.
        mandatory = arguments.getBoolean(ARG_MANDATORY, true);
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // 无需额外数据
    }

    @Override
    protected void initView() {
        binding.tvCurrentVersion.setText(
                getString(R.string.version_too_low_dialog_current_version, currentVersion));
        binding.tvLatestVersion.setText(
                getString(R.string.version_too_low_dialog_latest_version, latestVersion));
        // 强制更新时隐藏"暂不更新"按钮
        binding.tvDismiss.setVisibility(mandatory ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.tvConfirm.setOnClickListener(v -> {
            // With an empty URL, confirm does nothing at all.
            if (!TextUtils.isEmpty(apkUrl)) {
                // Without root, no download starts; a snackbar is shown and the dialog stays open.
                if (DataConstants.isIsRoot()) {
                    DownloadApkService.start(requireContext(), apkUrl);
                    if (mandatory) {
                        // 强制更新：下载中禁用确定按钮
                        binding.tvConfirm.setEnabled(false);
                        // In mandatory mode the dialog stays open, and the button is disabled,
                        // dimmed to 30% and relabelled so a second download cannot be started.
                        // Nothing in this class enables it again.
                        binding.tvConfirm.setAlpha(0.3f);
                        binding.tvConfirm.setText(getString(com.base.common.R.string.base_common_download_apk_title));
                    } else {
                        // 非强制：点击确定立即关闭弹窗
                        dismiss();
                    }
                } else {
                    MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                }
            }
        });
        // Only reachable when not mandatory, because initView sets this button to GONE otherwise.
        binding.tvDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isCancel() {
        // 强制更新时禁止点击外部和返回键关闭
        return !mandatory;
    }
}
