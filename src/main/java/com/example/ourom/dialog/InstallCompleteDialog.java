/*
 * Shown after an install finishes, it fills its texts from optional caller strings and offers
 * three rows that each run a root shell command, plus a later button that closes it. The texts are
 * read in initArgs and replace the layout's own text only when they are non-empty. Each command
 * string comes from a native getter and is Base64-decoded before being passed to the libsu Shell.
 * The rows do not dismiss the dialog.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.R;
import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.databinding.DialogInstallCompleteBinding;
import com.topjohnwu.superuser.Shell;

public class InstallCompleteDialog extends BaseDialogFragment<DialogInstallCompleteBinding, BaseViewModel> {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_NOTICE_BACKUP = "notice_backup";
    private static final String KEY_NOTICE_DATA = "notice_data";

    private String title;
    private String desc;
    private String noticeBackup;
    private String noticeData;

    public static InstallCompleteDialog newInstance(String title, String desc, String noticeBackup, String noticeData) {
        InstallCompleteDialog dialog = new InstallCompleteDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESC, desc);
        args.putString(KEY_NOTICE_BACKUP, noticeBackup);
        args.putString(KEY_NOTICE_DATA, noticeData);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogInstallCompleteBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogInstallCompleteBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // Any of these may be null when the caller passed null for it.
        title = arguments.getString(KEY_TITLE);
        desc = arguments.getString(KEY_DESC);
        noticeBackup = arguments.getString(KEY_NOTICE_BACKUP);
        noticeData = arguments.getString(KEY_NOTICE_DATA);
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty treats null and empty alike, so a missing string leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }
        if (!TextUtils.isEmpty(noticeBackup)) {
            binding.tvNoticeBackup.setText(noticeBackup);
        }
        if (!TextUtils.isEmpty(noticeData)) {
            binding.tvNoticeData.setText(noticeData);
        }
    }

    @Override
    protected int getWindowAnimationsResId() {
        // Uses the common module's slide animation style for the dialog window.
        return R.style.base_common_BaseDialogFragmentSlideAnimations;
    }

    @Override
    protected void initListener() {
        // submit runs the command asynchronously with no callback, so the click returns at once
        // and the outcome is not checked here.
        binding.clFastboot.setOnClickListener(v -> Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell203())).submit());
        binding.clFastbootd.setOnClickListener(v -> Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell204())).submit());
        binding.clRecovery.setOnClickListener(v -> Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell205())).submit());
        binding.tvLater.setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isCancel() {
        return false;
    }

    @Override
    protected void initData() {
    }
}
