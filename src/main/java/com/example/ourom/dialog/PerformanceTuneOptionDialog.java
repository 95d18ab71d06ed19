/*
 * Single-choice option picker: tapping a row only moves the highlight, and Confirm reports the
 * choice as a fragment result. newInstance stores the title, type, options and current value in
 * the arguments, and initArgs restores them with defaults. Before the adapter is built,
 * findSelectedPosition turns the current value into an initial index. On Confirm the adapter's
 * selected index is checked against options, and the type, index and option text go to the parent
 * fragment manager under FRAGMENT_RESULT_OPTION. Cancel, or Confirm with no valid selection,
 * closes without a result.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.adapter.PerformanceTuneOptionAdapter;
import com.example.ourom.databinding.DialogPerformanceTuneOptionBinding;

import java.util.ArrayList;

public class PerformanceTuneOptionDialog extends BaseDialogFragment<DialogPerformanceTuneOptionBinding, BaseViewModel> {

    /**
     * Request key plus the keys inside the result Bundle. KEY_TYPE and ARG_TYPE are both "type"
     * but belong to different Bundles.
     */
    public static final String FRAGMENT_RESULT_OPTION = "PerformanceTuneOptionDialog_result";
    public static final String KEY_TYPE = "type";
    public static final String KEY_POSITION = "position";
    public static final String KEY_VALUE = "value";
    private static final String ARG_TITLE = "title";
    private static final String ARG_TYPE = "type";
    private static final String ARG_OPTIONS = "options";
    private static final String ARG_SELECTED_VALUE = "selected_value";

    private PerformanceTuneOptionAdapter adapter;
    private String title;
    private int type;
    private ArrayList<String> options;
    private String selectedValue;

    public static PerformanceTuneOptionDialog newInstance(String title, int type, ArrayList<String> options, String selectedValue) {
        PerformanceTuneOptionDialog dialog = new PerformanceTuneOptionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_TYPE, type);
        args.putStringArrayList(ARG_OPTIONS, options);
        args.putString(ARG_SELECTED_VALUE, selectedValue);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        title = arguments.getString(ARG_TITLE, "");
        // A missing type defaults to -1 and is echoed back in the result unchanged. A missing
        // selected value defaults to "".
        type = arguments.getInt(ARG_TYPE, -1);
        selectedValue = arguments.getString(ARG_SELECTED_VALUE, "");
        options = arguments.getStringArrayList(ARG_OPTIONS);
        if (options == null) {
            options = new ArrayList<>();
        }
    }

    @Override
    protected DialogPerformanceTuneOptionBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPerformanceTuneOptionBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(title);
        // The adapter is constructed with the initial index, so the highlight is correct on the
        // first bind.
        adapter = new PerformanceTuneOptionAdapter(findSelectedPosition());
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvOptions.setAdapter(adapter);
        // The adapter gets a copy, while Confirm reads values from options itself.
        adapter.submitList(new ArrayList<>(options));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // A row tap only updates the adapter's selected index; nothing is reported until Confirm.
        adapter.setOnItemClickListener((adapter1, view, position) -> this.adapter.setSelectedPosition(position));
        binding.tvConfirm.setOnClickListener(v -> {
            int position = adapter.getSelectedPosition();
            // The range check guards options.get. For example, an empty list gives -1, and the
            // dialog closes without sending a result.
            if (position >= 0 && position < options.size()) {
                Bundle result = new Bundle();
                result.putInt(KEY_TYPE, type);
                result.putInt(KEY_POSITION, position);
                result.putString(KEY_VALUE, options.get(position));
                getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_OPTION, result);
                dismiss();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Example: for options ["a","b","c"], "b" gives 1, and an unknown "x" falls back to 0, so the
     * first row is preselected. An empty list gives -1. With duplicate values, indexOf picks the
     * first match.
     */
    private int findSelectedPosition() {
        int position = options.indexOf(selectedValue);
        if (position >= 0) {
            return position;
        }
        return options.isEmpty() ? -1 : 0;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
