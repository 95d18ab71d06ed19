/*
 * Presents a list of CPU core counts from 1 up to a maximum, lets the user mark one, and on
 * confirm sends the chosen count back through a fragment result. The caller passes a maximum, a
 * current count and a position as arguments, and initArgs clamps them. initView then builds the
 * 1..maxCore list from those values, so it expects initArgs to have run first. The position is not
 * shown anywhere; it is echoed back in the result so the listener can tell which entry the choice
 * belongs to. Closing or cancelling dismisses without sending any result.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.adapter.CpuCoreAdapter;
import com.example.ourom.databinding.DialogCpuCoreSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class CpuCoreSelectDialog extends BaseDialogFragment<DialogCpuCoreSelectBinding, BaseViewModel> {

    private static final String ARG_DEFAULT_CORE = "default_core";

    private static final String ARG_MAX_CORE = "max_core";
    private static final String ARG_POSITION = "position";
    public static final String FRAGMENT_RESULT_CPU_CORE = "CpuCoreSelectDialog_result";
    public static final String KEY_CONFIRMED = "confirmed";
    public static final String KEY_CORE = "core";
    public static final String KEY_POSITION = "position";

    private int maxCore;
    private int defaultCore;
    /**
     * Caller-supplied tag returned unchanged under KEY_POSITION; it is -1 when the argument is
     * absent.
     */
    private int position;
    private CpuCoreAdapter adapter;

    public static CpuCoreSelectDialog newInstance(int maxCore, int currentCore, int position) {
        CpuCoreSelectDialog dialog = new CpuCoreSelectDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MAX_CORE, maxCore);
        args.putInt(ARG_DEFAULT_CORE, currentCore);
        args.putInt(ARG_POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogCpuCoreSelectBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCpuCoreSelectBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
        // These fallbacks apply only when a key is missing: 8 cores, 1 selected, position -1.
        maxCore = arguments.getInt(ARG_MAX_CORE, 8);
        defaultCore = arguments.getInt(ARG_DEFAULT_CORE, 1);
        position = arguments.getInt(ARG_POSITION, -1);
        // Keep both values at least 1 and the default within the maximum
        if (maxCore < 1) maxCore = 1;
        if (defaultCore < 1) defaultCore = 1;
        // Example: maxCore 4 with currentCore 6 gives a default of 4, and maxCore 0 becomes 1,
        // which also pulls the default to 1.
        if (defaultCore > maxCore) defaultCore = maxCore;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        adapter = new CpuCoreAdapter(defaultCore);
        binding.rvCores.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCores.setAdapter(adapter);

        // With maxCore 4 the list is [1, 2, 3, 4], so each adapter row index is one less than the
        // core count it shows.
        List<Integer> cores = new ArrayList<>(maxCore);
        for (int i = 1; i <= maxCore; i++) {
            cores.add(i);
        }
        adapter.submitList(cores);
    }

    @Override
    protected void initListener() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // The lambda's position parameter shadows the field: here it is the tapped adapter row,
        // while the field is still what goes into the result.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Integer selected = adapter.getItem(position);
            if (selected == null) return;
            adapter.setSelectedCore(selected);
        });
        binding.tvConfirm.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean(KEY_CONFIRMED, true);
            result.putInt(KEY_CORE, adapter.getSelectedCore());
            result.putInt(KEY_POSITION, position);
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_CPU_CORE, result);
            dismiss();
        });
    }

    @Override
    protected void initData() {
    }
}
