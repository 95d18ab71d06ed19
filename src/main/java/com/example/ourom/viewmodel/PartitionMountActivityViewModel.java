/*
 * Builds a searchable list of partitions, tracks which one is selected, and mounts or unmounts it
 * under /mnt/ through root shell scripts. loadFromCache rebuilds allPartitions from the cached
 * sector map and marks mounted entries using parseMountedNames. postFiltered then publishes a
 * keyword-filtered copy. mountSelected and unmountSelected work on the bean from getSelected, so
 * selectPartition must run first. Each writes a one-line script, runs it, deletes it, re-reads the
 * mount table and reports through the result and loading LiveData. allPartitions is read and
 * written both inside the ThreadUtils.execute lambdas and by direct callers, so every access locks
 * on the list itself.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.PartitionMountBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PartitionMountActivityViewModel extends BaseViewModel {

    /**
     * Parent of the per-partition mount points, so a partition named "vendor" is mounted at
     * /mnt/vendor.
     */
    public static final String MOUNT_ROOT = "/mnt/";

    public enum OperationType {
        MOUNT, UMOUNT
    }

    /**
     * 操作结果。noop==true 表示“已经是目标状态，无需执行”（例如重复挂载、或对未挂载项卸载）。
     */
    public static class OperationResult {
        /**
         * When nothing is selected, name is null and success is false.
         */
        public final OperationType type;
        public final boolean success;
        public final String name;
        public final boolean noop;

        public OperationResult(OperationType type, boolean success, String name, boolean noop) {
            this.type = type;
            this.success = success;
            this.name = name;
            this.noop = noop;
        }
    }

    /**
     * Unfiltered master list, sorted by name ignoring case; it is also the lock object for every
     * access.
     */
    private final List<PartitionMountBean> allPartitions = new ArrayList<>();
    private final MutableLiveData<List<PartitionMountBean>> partitionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> operationResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Holds the trimmed, Locale.US-lowercased keyword set by setSearchKeyword; empty means no
     * filtering.
     */
    private String searchKeyword = "";

    public MutableLiveData<List<PartitionMountBean>> getPartitionsLiveData() {
        return partitionsLiveData;
    }

    public MutableLiveData<OperationResult> getOperationResultLiveData() {
        return operationResultLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setLoading(boolean isShow) {
        loadingLiveData.setValue(isShow);
    }

    /**
     * 根据缓存的分区信息构建分区列表，并结合当前挂载状态与之前的选中项。
     */
    public void loadFromCache() {
        // Raised with setValue before the work is handed to ThreadUtils.execute, so loadFromCache
        // must be called on the main thread.
        loadingLiveData.setValue(true);
        ThreadUtils.execute(() -> {
            // If this prefix is empty, every path is empty and parseMountedNames returns an empty
            // set, so every entry shows as unmounted.
            String prefix = DataConstants.getByName();
            // 记录当前选中项名字（loadFromCache 重建列表时清空 selected 状态，需要保留）。
            String previousSelected = "";
            // Rebuilt beans start unselected, so the old selection is read under the lock first;
            // only the first selected name is kept.
            synchronized (allPartitions) {
                for (PartitionMountBean bean : allPartitions) {
                    if (bean.isSelected()) {
                        previousSelected = bean.getName();
                        break;
                    }
                }
            }
            Set<String> mounted = parseMountedNames();
            long sectorSize = DataConstants.getSectorsSize();
            List<PartitionMountBean> built = new ArrayList<>();
            // Entries with a null bean or an empty name are skipped rather than shown.
            for (Map.Entry<String, SectorsInfoBean> entry : MutableLiveDataConstants.sectorsInfoAllMap.entrySet()) {
                SectorsInfoBean sectors = entry.getValue();
                if (sectors == null) {
                    continue;
                }
                String name = sectors.getSectorsName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // rtempi 分区仅在 Rannki 状态下才展示。
                if ("rtempi".equals(name) && !DataConstants.isIsRannki()) {
                    continue;
                }
                // For example, a count of "2048" with a sector size of 4096 gives 8388608 bytes; a
                // missing or non-numeric count gives 0.
                long sizeBytes = parseLong(sectors.getSectorsSize()) * sectorSize;
                // The name is appended directly to the prefix with no separator added, which
                // matches how parseMountedNames cuts names out of mount output.
                String path = TextUtils.isEmpty(prefix) ? "" : prefix + name;
                boolean isMounted = mounted.contains(name);
                boolean isSelected = name.equals(previousSelected);
                built.add(new PartitionMountBean(name, path, sizeBytes, isMounted, isSelected));
            }
            Collections.sort(built, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            // Contents are swapped under one lock, so getSelected and postFiltered never see a
            // half-filled list.
            synchronized (allPartitions) {
                allPartitions.clear();
                allPartitions.addAll(built);
            }
            // postFiltered uses postValue, so it can run here off the main thread.
            postFiltered();
            loadingLiveData.postValue(false);
        });
    }

    /**
     * 执行 mount 命令，解析输出中紧跟在 prefix 之后的 token（分区名）。
     */
    private Set<String> parseMountedNames() {
        Set<String> mounted = new HashSet<>();
        String prefix = DataConstants.getByName();
        if (TextUtils.isEmpty(prefix)) {
            return mounted;
        }
        // The busybox mount call goes into a temporary script that is run through toybox plus the
        // decoded prefix and sh; only stdout is read, and the script is deleted afterwards.
        SuFile script = new SuFile(DataConstants.getNitiFile() + "PartitionMountVM_mount.sh");
        MethodUtils.fileWriter(script.getPath(), DataConstants.getBusybox() + "mount");
        String command = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + script.getPath();
        List<String> outputLines = Shell.cmd(command).exec().getOut();
        script.delete();
        for (String line : outputLines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            // Only the first occurrence of the prefix in a line is used.
            int idx = line.indexOf(prefix);
            if (idx < 0) {
                continue;
            }
            // The name runs up to the first space, or to the line end if there is none. For
            // example, "<prefix>system on /mnt/system" gives "system".
            String tail = line.substring(idx + prefix.length());
            int space = tail.indexOf(' ');
            if (space > 0) {
                tail = tail.substring(0, space);
            }
            if (!TextUtils.isEmpty(tail)) {
                mounted.add(tail);
            }
        }
        return mounted;
    }

    /**
     * Null, empty or non-numeric input gives 0, so one bad entry shows a zero size instead of
     * failing the whole load.
     */
    private long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void setSearchKeyword(String keyword) {
        // The keyword is normalized once here so that postFiltered can compare it with lowercased
        // names; null clears the filter.
        this.searchKeyword = keyword == null ? "" : keyword.trim().toLowerCase(Locale.US);
        postFiltered();
    }

    private void postFiltered() {
        // A fresh list is posted so observers never hold allPartitions itself, but the beans
        // inside are the same objects. Matching is a substring test, so "sys" keeps both "system"
        // and "system_ext".
        List<PartitionMountBean> tmp;
        synchronized (allPartitions) {
            if (TextUtils.isEmpty(searchKeyword)) {
                tmp = new ArrayList<>(allPartitions);
            } else {
                tmp = new ArrayList<>();
                for (PartitionMountBean bean : allPartitions) {
                    if (bean.getName().toLowerCase(Locale.US).contains(searchKeyword)) {
                        tmp.add(bean);
                    }
                }
            }
        }
        partitionsLiveData.postValue(tmp);
    }

    /**
     * Returns the first selected bean or null; selectPartition leaves at most one selected.
     */
    public PartitionMountBean getSelected() {
        synchronized (allPartitions) {
            for (PartitionMountBean bean : allPartitions) {
                if (bean.isSelected()) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void selectPartition(String name) {
        synchronized (allPartitions) {
            for (PartitionMountBean bean : allPartitions) {
                // Every bean is reset, so a null or unknown name clears the selection.
                bean.setSelected(bean.getName().equals(name));
            }
        }
        postFiltered();
    }

    /**
     * 在后台线程内确保挂载点目录存在，若尚未挂载则执行挂载，最后通过
     * {@link #getOperationResultLiveData()} 通知调用方。不在主线程阻塞。
     * <p>
     * 已挂载时直接返回 success(noop)；否则 mount 命令成功或重新解析后已挂载即视为成功。
     */
    public void mountSelected() {
        // The selection is read once on the calling thread; selecting another partition later does
        // not change this run.
        PartitionMountBean selected = getSelected();
        if (selected == null) {
            // Posted without toggling loading, since no background work starts.
            operationResultLiveData.postValue(new OperationResult(OperationType.MOUNT, false, null, false));
            return;
        }
        // setValue requires the main thread.
        loadingLiveData.setValue(true);
        ThreadUtils.execute(() -> {
            String name = selected.getName();
            String target = MOUNT_ROOT + name;

            // The partition name is in the script file name, so runs for different partitions
            // write separate files.
            SuFile mkdirScript = new SuFile(DataConstants.getNitiFile() + "PartitionMountVM_mkdir_" + name + ".sh");
            // mkdir -p does not fail if the directory already exists; its result is not checked.
            MethodUtils.fileWriter(mkdirScript.getPath(), DataConstants.getBusybox() + "mkdir -p " + target);
            String mkdirCmd = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + mkdirScript.getPath();
            Shell.cmd(mkdirCmd).exec();
            mkdirScript.delete();

            // 已挂载 -> 幂等成功。
            Set<String> mounted = parseMountedNames();
            // Already mounted, so the result is a successful noop and no mount command runs.
            if (mounted.contains(name)) {
                selected.setMounted(true);
                postFiltered();
                operationResultLiveData.postValue(new OperationResult(OperationType.MOUNT, true, name, true));
                loadingLiveData.postValue(false);
                return;
            }

            SuFile mountScript = new SuFile(DataConstants.getNitiFile() + "PartitionMountVM_mount_" + name + ".sh");
            // Mounts the device path read-write onto /mnt/<name>.
            MethodUtils.fileWriter(mountScript.getPath(), DataConstants.getBusybox() + "mount -o rw " + selected.getPath() + " " + target);
            String mountCmd = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + mountScript.getPath();
            Shell.Result result = Shell.cmd(mountCmd).exec();
            mountScript.delete();

            // 重新解析实际挂载状态。
            boolean mountedAfter = parseMountedNames().contains(name);
            selected.setMounted(mountedAfter);
            postFiltered();
            // Either a zero exit status or the name showing in the re-read mount table counts as
            // success.
            boolean success = result.isSuccess() || mountedAfter;
            operationResultLiveData.postValue(new OperationResult(OperationType.MOUNT, success, name, false));
            loadingLiveData.postValue(false);
        });
    }

    /**
     * @see #mountSelected()
     */
    public void unmountSelected() {
        // Same precondition as mountSelected: a partition must be selected.
        PartitionMountBean selected = getSelected();
        if (selected == null) {
            operationResultLiveData.postValue(new OperationResult(OperationType.UMOUNT, false, null, false));
            return;
        }
        loadingLiveData.setValue(true);
        ThreadUtils.execute(() -> {
            String name = selected.getName();
            String target = MOUNT_ROOT + name;

            // 未挂载 -> 视为无需操作的成功。
            Set<String> mounted = parseMountedNames();
            // Not mounted, so the result is a successful noop and no umount command runs.
            if (!mounted.contains(name)) {
                selected.setMounted(false);
                postFiltered();
                operationResultLiveData.postValue(new OperationResult(OperationType.UMOUNT, true, name, true));
                loadingLiveData.postValue(false);
                return;
            }

            SuFile umountScript = new SuFile(DataConstants.getNitiFile() + "PartitionMountVM_umount_" + name + ".sh");
            // The first attempt unmounts by mount point.
            MethodUtils.fileWriter(umountScript.getPath(), DataConstants.getBusybox() + "umount " + target);
            String umountCmd = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + umountScript.getPath();
            Shell.Result result = Shell.cmd(umountCmd).exec();
            umountScript.delete();

            boolean stillMounted;
            // Only if that fails, a second umount by device path is tried; its exit status is
            // ignored.
            if (!result.isSuccess()) {
                SuFile umountPathScript = new SuFile(DataConstants.getNitiFile() + "PartitionMountVM_umount2_" + name + ".sh");
                MethodUtils.fileWriter(umountPathScript.getPath(), DataConstants.getBusybox() + "umount " + selected.getPath());
                String umountCmdByPath = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + umountPathScript.getPath();
                Shell.cmd(umountCmdByPath).exec();
                umountPathScript.delete();
            }
            stillMounted = parseMountedNames().contains(name);
            selected.setMounted(stillMounted);
            postFiltered();
            // Unlike mount, success here comes only from the re-read mount table and not from any
            // exit status.
            boolean success = !stillMounted;
            operationResultLiveData.postValue(new OperationResult(OperationType.UMOUNT, success, name, false));
            loadingLiveData.postValue(false);
        });
    }
}
