/*
 * Lists candidate paths for deletion with checkboxes, keeps a count and a proportional title bar
 * in step with the selection, and returns the checked paths through a fragment result. The
 * caller's paths are read in initArgs and handed to the adapter in initView. From then on the
 * adapter owns the selection state and reports changes through its selection listener to
 * updateSelectionUi. Cancel reports confirmed false, while confirm needs at least one checked
 * path.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.JunkCleanPendingDeleteAdapter;
import com.example.ourom.databinding.DialogJunkCleanPendingDeleteBinding;

import java.util.ArrayList;

public class JunkCleanPendingDeleteDialog extends BaseDialogFragment<DialogJunkCleanPendingDeleteBinding, BaseViewModel> {

    private static final String ARG_DELETE_PATHS = "delete_paths";

    public static final String FRAGMENT_RESULT_PENDING_DELETE = "JunkCleanPendingDeleteDialog_pending_delete";
    public static final String KEY_CONFIRMED = "confirmed";
    public static final String KEY_DELETE_PATHS = "delete_paths";

    /**
     * Starts empty so that a missing argument still gives the adapter a list to show.
     */
    private ArrayList<String> deletePaths = new ArrayList<>();
    private final JunkCleanPendingDeleteAdapter pendingDeleteAdapter = new JunkCleanPendingDeleteAdapter();

    public static JunkCleanPendingDeleteDialog newInstance(ArrayList<String> deletePaths) {
        JunkCleanPendingDeleteDialog dialog = new JunkCleanPendingDeleteDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_DELETE_PATHS, deletePaths);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogJunkCleanPendingDeleteBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogJunkCleanPendingDeleteBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        ArrayList<String> args = arguments.getStringArrayList(ARG_DELETE_PATHS);
        if (args != null) {
            deletePaths = args;
        }
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        binding.rvPendingDelete.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPendingDelete.setHasFixedSize(true);
        binding.rvPendingDelete.setAdapter(pendingDeleteAdapter);
        // The listener is registered before the paths are submitted so that later selection
        // changes refresh the count, and the explicit call after submitting sets the initial
        // state.
        pendingDeleteAdapter.setOnSelectionChangedListener(this::updateSelectionUi);
        pendingDeleteAdapter.submitDeletePaths(deletePaths);
        updateSelectionUi();
    }

    private void updateSelectionUi() {
        binding.tvCount.setText(getString(
                R.string.junk_clean_pending_delete_count,
                pendingDeleteAdapter.getSelectedCount()));
        updateTitleLineProgress();
    }

    private void updateTitleLineProgress() {
        int total = pendingDeleteAdapter.getTotalCount();
        int selected = pendingDeleteAdapter.getSelectedCount();
        // Posting defers the measurement until the view has been laid out; before that its width
        // is 0 and the update is skipped. total and selected are read now, not when the runnable
        // runs.
        binding.vTitleLineBg.post(() -> {
            int bgWidth = binding.vTitleLineBg.getWidth();
            if (bgWidth <= 0) {
                return;
            }
            // Example: 3 of 10 selected on a 200 px track gives a ratio of 0.3 and a 60 px bar,
            // while with no items the ratio is 0 and the bar is hidden.
            float ratio = total <= 0 ? 0f : (float) selected / (float) total;
            // min keeps rounding from pushing the bar past the track width.
            int progressWidth = Math.min(Math.round(bgWidth * ratio), bgWidth);
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.vTitleLine.getLayoutParams();
            if (progressWidth <= 0) {
                binding.vTitleLine.setVisibility(View.GONE);
            } else {
                binding.vTitleLine.setVisibility(View.VISIBLE);
                params.width = progressWidth;
            }
            binding.vTitleLine.setLayoutParams(params);
        });
    }

    @Override
    protected void initListener() {
        // Toggles the selection: when every path is checked the click clears them all, otherwise
        // it checks them all.
        binding.tvSelectAll.setOnClickListener(v -> pendingDeleteAdapter.selectAll(!pendingDeleteAdapter.isAllSelected()));
        binding.tvCancel.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, false);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_PENDING_DELETE, result);
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            ArrayList<String> selectedPaths = pendingDeleteAdapter.getSelectedPaths();
            // An empty selection shows a toast and leaves the dialog open without sending a
            // result.
            if (selectedPaths.isEmpty()) {
                MethodUtils.showToast(getString(com.base.common.R.string.base_common_multi_select_dialog_empty));
                return;
            }
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putStringArrayList(KEY_DELETE_PATHS, selectedPaths);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_PENDING_DELETE, result);
            dismiss();
        });
    }

    @Override
    protected void initData() {
    }

}
