/*
 * Lets the user pick a zram or swap size in whole gigabytes from a list built from the device's
 * total RAM. It posts the chosen type and size to the parent fragment manager under
 * FRAGMENT_RESULT_SIZE and then closes. The type decides both the title and the upper limit of the
 * list, and the current size is shown as the highlighted entry. Labels are strings like "4GB", and
 * parseSizeGb turns them back into numbers.
 */
package com.example.ourom.dialog;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogRamSizeSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RAM管理 - 选择zram/swap大小对话框
 */
public class RamSizeSelectDialog extends BaseDialogFragment<DialogRamSizeSelectBinding, BaseViewModel> {

    private static final String ARG_TYPE = "type";
    private static final String ARG_CURRENT_SIZE = "current_size";

    public static final String FRAGMENT_RESULT_SIZE = "RamSizeSelectDialog_result";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SIZE = "size";

    /**
     * initView treats every type other than TYPE_ZRAM as swap for the title. The size limit uses
     * the swap rule only for TYPE_SWAP.
     */
    public static final int TYPE_ZRAM = 1;
    public static final int TYPE_SWAP = 2;

    private int type;
    private int currentSize;

    public static RamSizeSelectDialog newInstance(int type, int currentSize) {
        RamSizeSelectDialog dialog = new RamSizeSelectDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_CURRENT_SIZE, currentSize);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogRamSizeSelectBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogRamSizeSelectBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {
        // Defaults to the zram type and 4 GB when the arguments lack them.
        type = bundle.getInt(ARG_TYPE, TYPE_ZRAM);
        currentSize = bundle.getInt(ARG_CURRENT_SIZE, 4);
    }

    @Override
    protected void initView() {
        if (type == TYPE_ZRAM) {
            binding.tvDialogTitle.setText(R.string.ram_manage_select_zram_size);
        } else {
            binding.tvDialogTitle.setText(R.string.ram_manage_select_swap_size);
        }

        List<String> options = generateSizeOptions();
        binding.rvSizeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The highlight appears only if currentSize + "GB" is in the list. A current size of 9,
        // which sits between the steps 8 and 10, highlights nothing.
        RamSizeAdapter adapter = new RamSizeAdapter(options, currentSize + "GB");
        binding.rvSizeList.setAdapter(adapter);
        adapter.setOnItemClickListener((pos, option) -> {
            // The label is parsed back to a number, so "12GB" gives 12.
            int newSize = parseSizeGb(option);
            Bundle result = new Bundle();
            result.putInt(KEY_TYPE, type);
            result.putInt(KEY_SIZE, newSize);
            // The result goes to the parent fragment manager, where the caller listens for
            // FRAGMENT_RESULT_SIZE.
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_SIZE, result);
            dismiss();
        });
    }

    @Override
    protected void initListener() {
        // Tapping the backdrop dismisses the dialog. The empty listener on clContent consumes taps
        // inside the content.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.clContent.setOnClickListener(v -> {
        });
    }

    private List<String> generateSizeOptions() {
        ActivityManager activityManager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Long division truncates to whole GiB, so 7.6 GiB of total memory counts as 7.
        int totalRamGb = (int) (memoryInfo.totalMem / (1024 * 1024 * 1024));

        int maxSize;
        // Swap may go up to twice the RAM and zram up to one less than the RAM, and both are at
        // least 1. With 7 GB this gives swap 14 and zram 6; with 1 GB, zram is max(1, 0) = 1.
        if (type == TYPE_SWAP) {
            maxSize = Math.max(1, totalRamGb * 2);
        } else {
            maxSize = Math.max(1, totalRamGb - 1);
        }

        // The sizes are in ascending order, so the loop can stop at the first size above the
        // limit.
        int[] standardSizes = {1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 20, 24, 28, 32, 40, 48, 56, 64};
        List<String> options = new ArrayList<>();

        for (int size : standardSizes) {
            if (size <= maxSize) {
                options.add(size + "GB");
            } else {
                break;
            }
        }

        // Appends the limit itself when it falls between steps. Swap with 11 GB of RAM has a limit
        // of 22: the steps stop at 20, and 22GB is added. A limit of 14 is already in the list and
        // is not repeated.
        if (!options.isEmpty()) {
            int lastSize = parseSizeGb(options.get(options.size() - 1));
            if (lastSize < maxSize) {
                options.add(maxSize + "GB");
            }
        } else {
            options.add(maxSize + "GB");
        }

        return options;
    }

    /**
     * Strips the unit and parses the rest. Any label that does not parse gives 4.
     */
    private int parseSizeGb(String sizeStr) {
        try {
            return Integer.parseInt(sizeStr.replace("GB", "").trim());
        } catch (Exception e) {
            return 4;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
