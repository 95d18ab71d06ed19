/*
 * Keeps a list of KernelPartitionBean entries, which hold found block partitions and files the
 * user adds, along with an output directory and a task-started flag. loadDefaultPartitions finds
 * at most one partition in the background from a fixed list of candidate names. It then merges
 * that partition on the main thread with any entries already present. addCustomFile and
 * setPartitions change the list directly with setValue, so they must be called on the main thread.
 * getPrimaryPartitionPath reads the first entry, which is where the default load puts the
 * partition it found.
 */
package com.example.ourom.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.KernelPartitionBean;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;

public class RecRootActivityViewModel extends BaseViewModel {
    private final MutableLiveData<List<KernelPartitionBean>> partitionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();
    /**
     * A plain field, not exposed as LiveData; it is only set and read through the three methods
     * below.
     */
    private boolean taskStarted = false;

    public MutableLiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    public void setOutputDir(String path) {
        outputDirLiveData.setValue(path);
    }

    public MutableLiveData<List<KernelPartitionBean>> getPartitionsLiveData() {
        return partitionsLiveData;
    }

    /**
     * Returns "" when the list is null or empty, and otherwise the first entry's path.
     */
    public String getPrimaryPartitionPath() {
        List<KernelPartitionBean> list = partitionsLiveData.getValue();
        if (list != null && !list.isEmpty()) return list.get(0).getPath();
        return "";
    }

    public void setPartitions(List<KernelPartitionBean> list) {
        // Stores a copy, so later changes to the caller's list do not change the LiveData value.
        partitionsLiveData.setValue(new ArrayList<>(list));
    }

    public void markTaskStarted() { taskStarted = true; }
    public void resetTaskStarted() { taskStarted = false; }
    public boolean isTaskStarted() { return taskStarted; }

    /**
     * Works on a copy and skips paths already present, so adding the same file twice leaves the
     * list unchanged. New entries go at the end with both flags false.
     */
    public void addCustomFile(String path) {
        List<KernelPartitionBean> current = partitionsLiveData.getValue();
        List<KernelPartitionBean> updated = current != null ? new ArrayList<>(current) : new ArrayList<>();
        for (KernelPartitionBean b : updated) {
            if (b.getPath().equals(path)) return;
        }
        updated.add(new KernelPartitionBean(path, false, false));
        partitionsLiveData.setValue(updated);
    }

    private static boolean containsPath(List<KernelPartitionBean> list, String path) {
        for (KernelPartitionBean b : list) {
            if (b.getPath().equals(path)) return true;
        }
        return false;
    }

    /**
     * Returns at once when entries already exist. The check runs on the calling thread, before any
     * work is queued.
     */
    public void loadDefaultPartitions() {
        List<KernelPartitionBean> current = partitionsLiveData.getValue();
        if (current != null && !current.isEmpty()) return;
        ThreadUtils.execute(() -> {
            String blockPath = DataConstants.getByName();
            // With no block path nothing is posted and the list keeps its current value.
            if (TextUtils.isEmpty(blockPath)) return;
            String slot = DataConstants.getSlot();
            List<KernelPartitionBean> result = new ArrayList<>();
            String primaryPartition = "";
            String[] namesToCheck;
            // With a slot, each name is tried with the slot suffix before the plain name; for
            // example slot "a" gives recovery_a, recovery, boot_a, boot, and so on.
            if (!TextUtils.isEmpty(slot)) {
                namesToCheck = new String[]{
                        "recovery_" + slot, "recovery",
                        "boot_" + slot, "boot",
                        "vendor_boot_" + slot, "vendor_boot",
                        "int_boot_" + slot, "int_boot",
                        "recovery_ramdisk_" + slot, "recovery_ramdisk"
                };
            } else {
                namesToCheck = new String[]{
                        "recovery", "boot", "vendor_boot", "int_boot", "recovery_ramdisk"
                };
            }
            for (String name : namesToCheck) {
                // The loop stops after the first name for which unpackRec returns a non-empty
                // partition. If a file exists but unpackRec gives an empty result, the search goes
                // on.
                if (!TextUtils.isEmpty(primaryPartition)) break;
                SuFile file = new SuFile(blockPath + name);
                if (file.exists()) {
                    String partition = MethodStatusUtils.unpackRec(name, BaseApplication.getInstance().getString(R.string.show92));
                    if (!TextUtils.isEmpty(partition)) {
                        primaryPartition = partition;
                        // The entry's path uses the name that unpackRec returned, which can differ
                        // from the name that was probed.
                        result.add(new KernelPartitionBean(blockPath + partition, true, true));
                    }
                }
            }

            // The merge runs on the main thread. Entries added while the scan ran, for example
            // through addCustomFile, are kept after the found partition, and duplicates by path
            // are dropped.
            new Handler(Looper.getMainLooper()).post(() -> {
                List<KernelPartitionBean> latest = partitionsLiveData.getValue();
                if (latest != null) {
                    for (KernelPartitionBean b : latest) {
                        if (!containsPath(result, b.getPath())) result.add(b);
                    }
                }
                partitionsLiveData.setValue(result);
            });
        });
    }
}
