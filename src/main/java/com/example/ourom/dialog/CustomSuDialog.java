/*
 * Shows an editable shell command prefilled from the caller and returns the trimmed text through a
 * fragment result when the user confirms. Confirmation comes from either the confirm button or the
 * keyboard's Done action, and both go through confirmCommand. Cancel dismisses without a result.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.databinding.DialogCustomSuBinding;

public class CustomSuDialog extends BaseDialogFragment<DialogCustomSuBinding, BaseViewModel> {

    private static final String ARG_COMMAND = "command";

    public static final String FRAGMENT_RESULT_CUSTOM_SU = "CustomSuDialog_custom_su";
    public static final String KEY_COMMAND = "command";

    private String command;

    public static CustomSuDialog newInstance(String command) {
        CustomSuDialog dialog = new CustomSuDialog();
        Bundle args = new Bundle();
        args.putString(ARG_COMMAND, command);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogCustomSuBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCustomSuBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // Bundle.getString with a default yields an empty string when the argument is missing or
        // null, so setText below never receives null.
        command = arguments.getString(ARG_COMMAND, "");
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        binding.etCommand.setText(command);
        // Places the cursor after the prefilled text so that typing appends to it.
        binding.etCommand.setSelection(binding.etCommand.getText().length());
    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> confirmCommand());
        binding.etCommand.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the framework handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            confirmCommand();
            return true;
        });
    }

    private void confirmCommand() {
        Bundle result = new Bundle();
        // Only surrounding whitespace is removed, so an empty or blank field is sent as an empty
        // string and left for the listener to handle.
        result.putString(KEY_COMMAND, binding.etCommand.getText().toString().trim());
        getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_CUSTOM_SU, result);
        dismiss();
    }

    @Override
    protected void initData() {
    }
}
