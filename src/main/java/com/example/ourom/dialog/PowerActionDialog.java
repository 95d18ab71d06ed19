/*
 * Shows a sheet of six power actions, each tied to a fixed position code from 0 to 5. A tap first
 * checks the root flag in DataConstants, then opens a ConfirmDialog on the child fragment manager
 * with that position and the matching title and message strings. When a confirmed result comes
 * back, the listener reads the position from the result and executeAction runs the matching root
 * shell command and closes this dialog. Confirmations reach this dialog only through the listener
 * registered in initListener, so its request key and bundle keys must match what ConfirmDialog
 * posts.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogPowerActionBinding;
import com.topjohnwu.superuser.Shell;

/**
 * 电源操作对话框
 */
public class PowerActionDialog extends BaseDialogFragment<DialogPowerActionBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_POWER_ACTION = "PowerActionDialog_power_action";
    public static final String KEY_ACTION = "action";

    public static final String ACTION_RECOVERY = "recovery";
    public static final String ACTION_FASTBOOT = "fastboot";
    public static final String ACTION_FASTBOOTD = "fastbootd";
    public static final String ACTION_EDL = "edl";
    public static final String ACTION_POWER_OFF = "power_off";
    public static final String ACTION_REBOOT = "reboot";

    /**
     * Position codes passed to ConfirmDialog and read back from its result. Each must have a case
     * in executeAction, getConfirmTitleRes and getConfirmContentRes, or the action gets the
     * default strings and runs nothing.
     */
    private static final int POS_RECOVERY = 0;
    private static final int POS_FASTBOOT = 1;
    private static final int POS_FASTBOOTD = 2;
    private static final int POS_EDL = 3;
    private static final int POS_POWER_OFF = 4;
    private static final int POS_REBOOT = 5;

    /**
     * Attaches an empty arguments bundle, since the dialog takes no parameters.
     */
    public static PowerActionDialog newInstance() {
        PowerActionDialog dialog = new PowerActionDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogPowerActionBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with no parent view; the passed container is not used.
        return DialogPowerActionBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Listens on the child fragment manager because ConfirmDialog is shown there. Tying the
        // listener to the view lifecycle owner removes it when this dialog's view is destroyed.
        getChildFragmentManager().setFragmentResultListener(
                "ConfirmDialog_result",
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    // A confirmation that is declined or has no confirmed flag ends here, because
                    // getBoolean returns false for a missing key.
                    if (!result.getBoolean("confirmed")) {
                        return;
                    }
                    // A missing position becomes -1, which matches no case in executeAction, so
                    // only the dismiss happens.
                    int position = result.getInt("position", -1);
                    executeAction(position);
                }
        );

        // Tapping the backdrop closes the dialog. The empty listener on the card consumes taps
        // inside it so they do not reach the backdrop.
        binding.clContent.setOnClickListener(v -> dismiss());
        binding.clCard.setOnClickListener(v -> {
        });

        binding.flClose.setOnClickListener(v -> dismiss());

        binding.clRecovery.setOnClickListener(v -> confirmAction(POS_RECOVERY));

        binding.clFastboot.setOnClickListener(v -> confirmAction(POS_FASTBOOT));

        binding.clFastbootd.setOnClickListener(v -> confirmAction(POS_FASTBOOTD));

        binding.clEdl.setOnClickListener(v -> confirmAction(POS_EDL));

        binding.clPowerOff.setOnClickListener(v -> confirmAction(POS_POWER_OFF));

        binding.clReboot.setOnClickListener(v -> confirmAction(POS_REBOOT));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        // Returns null, because this dialog keeps no view model state.
        return null;
    }

    // ===== 私有方法 =====

    private void confirmAction(int position) {
        // Without root, shows a snackbar instead of opening any ConfirmDialog.
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        // Passes the position through ConfirmDialog so the result listener knows which action was
        // confirmed.
        ConfirmDialog.newInstance(
                getString(getConfirmTitleRes(position)),
                getString(getConfirmContentRes(position)),
                position,
                Gravity.CENTER
        ).show(getChildFragmentManager());
    }

    /**
     * Reads the root flag from DataConstants again when the action is confirmed, rather than
     * relying on the check in confirmAction.
     */
    private void executeAction(int position) {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        switch (position) {
            case POS_RECOVERY:
                // Each command string comes Base64-encoded from NativeMethodUtils and is decoded
                // just before use. submit hands it to libsu without waiting for the output.
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell205())).submit();
                break;
            case POS_FASTBOOT:
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell203())).submit();
                break;
            case POS_FASTBOOTD:
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell204())).submit();
                break;
            case POS_EDL:
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell232())).submit();
                break;
            case POS_POWER_OFF:
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell110())).submit();
                break;
            case POS_REBOOT:
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell231())).submit();
                break;
        }
        // Closes the dialog for every position, including ones that match no case.
        dismiss();
    }

    /**
     * Maps a position to its title string. Unknown positions get the generic tip title.
     */
    private int getConfirmTitleRes(int position) {
        switch (position) {
            case POS_RECOVERY:
                return R.string.power_action_recovery_title;
            case POS_FASTBOOT:
                return R.string.power_action_fastboot_title;
            case POS_FASTBOOTD:
                return R.string.power_action_fastbootd_title;
            case POS_EDL:
                return R.string.power_action_edl_title;
            case POS_POWER_OFF:
                return R.string.power_action_power_off_title;
            case POS_REBOOT:
                return R.string.power_action_reboot_title;
            default:
                return R.string.main_tip_title;
        }
    }

    /**
     * Maps a position to its confirmation message. Unknown positions fall back to the same generic
     * tip string used for titles.
     */
    private int getConfirmContentRes(int position) {
        switch (position) {
            case POS_RECOVERY:
                return R.string.power_action_confirm_recovery;
            case POS_FASTBOOT:
                return R.string.power_action_confirm_fastboot;
            case POS_FASTBOOTD:
                return R.string.power_action_confirm_fastbootd;
            case POS_EDL:
                return R.string.power_action_confirm_edl;
            case POS_POWER_OFF:
                return R.string.power_action_confirm_power_off;
            case POS_REBOOT:
                return R.string.power_action_confirm_reboot;
            default:
                return R.string.main_tip_title;
        }
    }
}
