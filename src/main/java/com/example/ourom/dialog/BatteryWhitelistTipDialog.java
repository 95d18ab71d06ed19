/*
 * Asks the user to exempt this app from battery optimization. On confirm with root, it runs a
 * shell command built from the decoded string returned by NativeMethodUtils.getShell60 with the
 * package name appended. It then checks the exemption through PowerManager and either shows a
 * success toast or opens system settings. Without root, or when the command fails, it goes
 * straight to settings.
 */
package com.example.ourom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.databinding.DialogBatteryWhitelistTipBinding;
import com.topjohnwu.superuser.Shell;

public class BatteryWhitelistTipDialog extends BaseDialogFragment<DialogBatteryWhitelistTipBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_KEY = "BatteryWhitelistTipDialog_result";
    public static final String KEY_CONFIRMED = "confirmed";

    public static BatteryWhitelistTipDialog newInstance() {
        BatteryWhitelistTipDialog dialog = new BatteryWhitelistTipDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected DialogBatteryWhitelistTipBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogBatteryWhitelistTipBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // The activity is taken before dismiss, so the asynchronous shell callback works with
            // the activity rather than the dismissed fragment.
            addWhiteList(requireActivity());
            dismiss();
        });
    }

    private void addWhiteList(Activity activity) {
        if (DataConstants.isIsRoot()) {
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell60()) + activity.getPackageName()).submit(result -> {
                if (result.isSuccess()) {
                    PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                    // Command success alone is not taken as proof; the exemption is checked, and
                    // if it is missing the user is sent to settings.
                    if (powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                        MethodUtils.showToast(activity.getString(R.string.base_common_add_white_list));
                    } else {
                        goSettingsActivity(activity);
                    }
                } else {
                    goSettingsActivity(activity);
                }
            });
        } else {
            goSettingsActivity(activity);
        }
    }

    /**
     * First tries the per-app exemption request for this package. If starting it throws, it opens
     * the general battery optimization list, and if that also throws, it shows an error toast.
     */
    private void goSettingsActivity(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception exception) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                activity.startActivity(intent);
            } catch (Exception e) {
                MethodUtils.showToast(activity.getString(R.string.base_common_add_white_list_error));
            }
        }
    }
}
