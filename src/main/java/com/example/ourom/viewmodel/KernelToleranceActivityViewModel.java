/*
 * Holds the boot-related partitions and user-added files shown for selection, an output directory,
 * and a flag that marks a task as started. loadKernelPartitions probes device paths under the
 * DataConstants.getByName() prefix on a worker thread. postMerged then combines what was found
 * with the entries already held, on the main thread, and publishes the merged list. addCustomFile
 * appends entries on the caller's thread. getSelectedPartitions reads back the entries whose
 * selected flag is set.
 */
package com.example.ourom.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.KernelPartitionBean;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;

public class KernelToleranceActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<KernelPartitionBean>> partitionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();
    /**
     * Plain field, not LiveData, so observers are not told when it changes; only the mark, reset
     * and is methods touch it.
     */
    private boolean taskStarted = false;

    public MutableLiveData<List<KernelPartitionBean>> getPartitionsLiveData() {
        return partitionsLiveData;
    }

    public MutableLiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    public void setOutputDir(String outputDir) {
        outputDirLiveData.setValue(outputDir);
    }

    public void loadKernelPartitions() {
        // An empty list counts as not loaded, so a scan that found nothing runs again on the next
        // call.
        if (partitionsLiveData.getValue() != null && !partitionsLiveData.getValue().isEmpty()) {
            return;
        }
        // SuFile existence checks run on a worker thread, so results are handed back to the main thread.
        ThreadUtils.execute(() -> {
            // Partition names are appended straight onto byName, so it must already end with its
            // separator for the probed paths to be valid.
            final String byName = DataConstants.getByName();
            List<KernelPartitionBean> result = new ArrayList<>();
            if (byName != null && !byName.isEmpty()) {
                // Probe order fixes list order: vendor_boot, then boot, then init_boot, each as
                // _a, _b and plain. Every found path gets both flags true, whereas addCustomFile
                // passes false as the third argument.
                SuFile vendorBootA = new SuFile(byName + "vendor_boot_a");
                if (vendorBootA.exists()) {
                    result.add(new KernelPartitionBean(vendorBootA.getPath(), true, true));
                }
                SuFile vendorBootB = new SuFile(byName + "vendor_boot_b");
                if (vendorBootB.exists()) {
                    result.add(new KernelPartitionBean(vendorBootB.getPath(), true, true));
                }
                SuFile vendorBoot = new SuFile(byName + "vendor_boot");
                if (vendorBoot.exists()) {
                    result.add(new KernelPartitionBean(vendorBoot.getPath(), true, true));
                }
                SuFile bootA = new SuFile(byName + "boot_a");
                if (bootA.exists()) {
                    result.add(new KernelPartitionBean(bootA.getPath(), true, true));
                }
                SuFile bootB = new SuFile(byName + "boot_b");
                if (bootB.exists()) {
                    result.add(new KernelPartitionBean(bootB.getPath(), true, true));
                }
                SuFile boot = new SuFile(byName + "boot");
                if (boot.exists()) {
                    result.add(new KernelPartitionBean(boot.getPath(), true, true));
                }
                SuFile initBootA = new SuFile(byName + "init_boot_a");
                if (initBootA.exists()) {
                    result.add(new KernelPartitionBean(initBootA.getPath(), true, true));
                }
                SuFile initBootB = new SuFile(byName + "init_boot_b");
                if (initBootB.exists()) {
                    result.add(new KernelPartitionBean(initBootB.getPath(), true, true));
                }
                SuFile initBoot = new SuFile(byName + "init_boot");
                if (initBoot.exists()) {
                    result.add(new KernelPartitionBean(initBoot.getPath(), true, true));
                }
                // Both branches post, so observers get a value even when byName is missing; in
                // that case the list holds only entries that were already present.
                postMerged(result);
            } else {
                postMerged(result);
            }
        });
    }

    /**
     * Merging on the main thread reads and writes the LiveData on the same thread as
     * addCustomFile, so custom files added during the probe are kept. Held entries whose path is
     * not in result are appended after the probed ones. For example, held [boot_a, /sdcard/x.img]
     * and probed [boot_a, boot_b] give [boot_a, boot_b, /sdcard/x.img], and the probed boot_a
     * replaces the held bean.
     */
    private void postMerged(List<KernelPartitionBean> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<KernelPartitionBean> current = partitionsLiveData.getValue();
            if (current != null) {
                for (KernelPartitionBean item : current) {
                    boolean listed = false;
                    for (KernelPartitionBean bean : result) {
                        if (bean.getPath().equals(item.getPath())) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        result.add(item);
                    }
                }
            }
            partitionsLiveData.setValue(result);
        });
    }

    /**
     * Copies the list so the LiveData value is replaced, not mutated in place. A path that is
     * already present (exact string match) is ignored. Because it uses setValue, call it on the
     * main thread.
     */
    public void addCustomFile(String path) {
        List<KernelPartitionBean> current = partitionsLiveData.getValue();
        List<KernelPartitionBean> newList = current == null ? new ArrayList<>() : new ArrayList<>(current);
        for (KernelPartitionBean item : newList) {
            if (item.getPath().equals(path)) {
                return;
            }
        }
        newList.add(new KernelPartitionBean(path, true, false));
        partitionsLiveData.setValue(newList);
    }

    public void markTaskStarted() {
        taskStarted = true;
    }

    public void resetTaskStarted() {
        taskStarted = false;
    }

    public boolean isTaskStarted() {
        return taskStarted;
    }

    /**
     * Returns a new list, empty when nothing is loaded, that holds the same bean objects as the
     * LiveData list.
     */
    public List<KernelPartitionBean> getSelectedPartitions() {
        List<KernelPartitionBean> selected = new ArrayList<>();
        List<KernelPartitionBean> list = partitionsLiveData.getValue();
        if (list != null) {
            for (KernelPartitionBean bean : list) {
                if (bean.isSelected()) {
                    selected.add(bean);
                }
            }
        }
        return selected;
    }
}
