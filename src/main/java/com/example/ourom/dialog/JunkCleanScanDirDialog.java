/*
 * Lets the user pick one of three scan targets, phone storage, user apps or system apps, and
 * returns the choice as a type string through a fragment result. Each row calls selectScanDir with
 * its constant, which sends the result and dismisses in one step. Cancel dismisses without a
 * result, so a listener only ever receives one of the three TYPE values.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.DialogJunkCleanScanDirBinding;

public class JunkCleanScanDirDialog extends BaseDialogFragment<DialogJunkCleanScanDirBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_SCAN_DIR = "JunkCleanScanDirDialog_scan_dir";
    /**
     * Holds one of the TYPE constants below; listeners compare against them to tell the targets
     * apart.
     */
    public static final String KEY_SCAN_DIR_TYPE = "scan_dir_type";
    public static final String TYPE_PHONE_STORAGE = "phone_storage";
    public static final String TYPE_USER_APP = "user_app";
    public static final String TYPE_SYSTEM_APP = "system_app";

    public static JunkCleanScanDirDialog newInstance() {
        JunkCleanScanDirDialog dialog = new JunkCleanScanDirDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected DialogJunkCleanScanDirBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogJunkCleanScanDirBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        binding.clPhoneStorage.setOnClickListener(v -> selectScanDir(TYPE_PHONE_STORAGE));
        binding.clUserApp.setOnClickListener(v -> selectScanDir(TYPE_USER_APP));
        binding.clSystemApp.setOnClickListener(v -> selectScanDir(TYPE_SYSTEM_APP));
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * There is no confirmation step: a single tap on a row both reports the choice and closes the
     * dialog.
     */
    private void selectScanDir(String type) {
        Bundle result = new Bundle();
        result.putString(KEY_SCAN_DIR_TYPE, type);
        getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_SCAN_DIR, result);
        dismiss();
    }

    @Override
    protected void initData() {
    }
}
