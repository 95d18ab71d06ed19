/*
 * Reads and changes the device's swap setup through root shell commands and reports the results to
 * the UI through LiveData. Every public action runs as a ThreadUtils background task, so results
 * are sent with postValue, and each change method ends by calling loadRamStatus. loadRamStatus
 * rebuilds a RamStatusBean from several shell reads that do not depend on each other. Turning off
 * ZRAM and turning off the swap file both go through isSwapTargetEnabled and runPreparedSwapoff.
 * runPreparedSwapoff wraps the swapoff in temporary writes and afterwards restores the value that
 * readSwappinessValue read. The Done LiveData fields only ever receive true.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.bean.RamStatusBean;
import com.topjohnwu.superuser.Shell;

import java.util.List;

public class RamManageActivityViewModel extends BaseViewModel {

    /**
     * Observers get one whole bean per load, not updates field by field.
     */
    private final MutableLiveData<RamStatusBean> ramStatusLiveData   = new MutableLiveData<>();
    private final MutableLiveData<Integer>       swappinessLiveData  = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       zramEnabledDoneLiveData  = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       zramDisabledDoneLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       swapCreatedDoneLiveData  = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       swapEnabledDoneLiveData  = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       swapDisabledDoneLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean>       swapDeletedDoneLiveData  = new MutableLiveData<>();

    public LiveData<RamStatusBean> getRamStatusLiveData() { return ramStatusLiveData; }
    public LiveData<Integer> getSwappinessLiveData() { return swappinessLiveData; }
    public LiveData<Boolean> getZramEnabledDoneLiveData() { return zramEnabledDoneLiveData; }
    public LiveData<Boolean> getZramDisabledDoneLiveData() { return zramDisabledDoneLiveData; }
    public LiveData<Boolean> getSwapCreatedDoneLiveData() { return swapCreatedDoneLiveData; }
    public LiveData<Boolean> getSwapEnabledDoneLiveData() { return swapEnabledDoneLiveData; }
    public LiveData<Boolean> getSwapDisabledDoneLiveData() { return swapDisabledDoneLiveData; }
    public LiveData<Boolean> getSwapDeletedDoneLiveData() { return swapDeletedDoneLiveData; }

    // ---------- 读取状态 ----------

    public void loadRamStatus() {
        // Each read below has its own try block, so a failed or unparsable command leaves only
        // that part of the bean at its defaults while the other parts still fill in.
        ThreadUtils.execute(() -> {
            RamStatusBean bean = new RamStatusBean();

            try {
                Integer val = readSwappinessValue();
                // readSwappinessValue returns null when there is no output or the parse fails;
                // then neither the bean nor swappinessLiveData is touched.
                if (val != null) {
                    bean.setSwappiness(val);
                    swappinessLiveData.postValue(val);
                }
            } catch (Exception ignored) {}

            try {
                List<String> out = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell80())
                        .exec().getOut();
                // Only the first output line is used, parsed as a byte count; for example a line
                // "2147483648" stores 2147483648 as the ZRAM total.
                if (!out.isEmpty()) {
                    String line = out.get(0).trim();
                    if (!TextUtils.isEmpty(line))
                        bean.setZramTotalBytes(Long.parseLong(line));
                }
            } catch (Exception ignored) {}

            try {
                List<String> out = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell81())
                        .exec().getOut();
                if (!out.isEmpty()) {
                    // The line is split on runs of whitespace and the third field (index 2) is
                    // taken as used bytes; a line with fewer than three fields leaves it unset.
                    String[] parts = out.get(0).trim().split("\\s+");
                    if (parts.length >= 3)
                        bean.setZramUsedBytes(Long.parseLong(parts[2]));
                }
            } catch (Exception ignored) {}

            try {
                List<String> out = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell214()))
                        .exec().getOut();
                if (out != null) {
                    for (String line : out) {
                        // Blank lines and header lines beginning with "Filename" are skipped. Each
                        // other line is read by column: path at index 0, size KB at index 2, used
                        // KB at index 3 and priority at index 4, with index 1 ignored.
                        if (TextUtils.isEmpty(line) || line.startsWith("Filename")) continue;
                        String[] parts = line.trim().split("\\s+");
                        if (parts.length < 5) continue;
                        String path = parts[0];
                        // A non-numeric column throws out of the whole loop, so any lines after it
                        // are not read.
                        long sizeKb = Long.parseLong(parts[2]);
                        long usedKb = Long.parseLong(parts[3]);
                        int priority = Integer.parseInt(parts[4]);

                        // An entry whose path contains "zram" fills the ZRAM fields and any other
                        // entry fills the swap fields; when a group has several entries, the last
                        // line read wins.
                        if (path.contains("zram")) {
                            bean.setZramEnabled(true);
                            bean.setZramSwapSizeKb(sizeKb);
                            bean.setZramSwapUsedKb(usedKb);
                            bean.setZramPriority(priority);
                        } else {
                            bean.setSwapEnabled(true);
                            bean.setSwapPath(path);
                            bean.setSwapSizeKb(sizeKb);
                            bean.setSwapUsedKb(usedKb);
                            bean.setSwapPriority(priority);
                        }
                    }
                }
            } catch (Exception ignored) {}

            try {
                List<String> out = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell82())
                        .exec().getOut();
                // The first output line is parsed as the swap file's size in bytes.
                if (!out.isEmpty())
                    bean.setSwapFileSizeBytes(Long.parseLong(out.get(0).trim()));
            } catch (Exception ignored) {}

            // postValue is used because this runs off the main thread; the bean is posted even if
            // every read failed.
            ramStatusLiveData.postValue(bean);
        });
    }

    /**
     * A lighter refresh that reruns only the swappiness read and posts nothing when the read gives
     * null.
     */
    public void loadSwappiness() {
        ThreadUtils.execute(() -> {
            Integer value = readSwappinessValue();
            if (value != null) swappinessLiveData.postValue(value);
        });
    }

    private Integer readSwappinessValue() {
        try {
            List<String> out = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell79())
                    .exec().getOut();
            if (!out.isEmpty()) {
                String line = out.get(0).trim();
                if (!TextUtils.isEmpty(line))
                    return Math.min(100, Math.max(0, Integer.parseInt(line)));
            }
        } catch (Exception ignored) {}
        return null;
    }

    // ---------- 调整 Swappiness ----------

    public void setSwappiness(int value) {
        ThreadUtils.execute(() -> {
            // All three values scale linearly with value/100. For value 50: swapCluster is 50,
            // freeKbytes is 1048576 − 262144 = 786432, and watermarkScale is 250. freeKbytes falls
            // from 1048576 at 0 to 524288 at 100.
            double ratio = value / 100.0;
            int swapCluster = (int) (ratio * 100);
            int freeKbytes   = 1048576 - (int) (ratio * 524288);
            int watermarkScale = (int) (ratio * 500);
            // The three echo commands go in one Shell.cmd call; only the derived numbers are
            // written, never the input value itself.
            Shell.cmd(
                    "echo " + swapCluster + " > " + NativeMethodUtils.getShell83(),
                    "echo " + freeKbytes  + " > " + NativeMethodUtils.getShell84(),
                    "echo " + watermarkScale + " > " + NativeMethodUtils.getShell85()
            ).exec();
            // loadRamStatus schedules its own ThreadUtils task, which rebuilds the status and
            // posts it.
            loadRamStatus();
        });
    }

    // ---------- ZRAM ----------

    /**
     * 开启/重设 ZRAM。
     * @param gbSize  ZRAM 大小（GB）
     */
    public void enableZram(int gbSize) {
        ThreadUtils.execute(() -> {
            // The device is stopped without resetting its size, because the next step writes a new
            // size.
            stopZramDevice(false);
            // 1024L makes the product long, so large sizes don't overflow int; for example 4 GB
            // gives 4294967296 bytes.
            long sizeBytes = gbSize * 1024L * 1024L * 1024L;
            Shell.cmd("echo " + sizeBytes + " > " + NativeMethodUtils.getShell86()).exec();
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell217())).exec();
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell218())).exec();
            // Posted once the commands have run; their exit status is not checked, so this marks
            // completion rather than success.
            zramEnabledDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }

    /** 关闭 ZRAM */
    public void disableZram() {
        ThreadUtils.execute(() -> {
            // Unlike enableZram, this passes true, so after the device stops its size is written
            // back to 0.
            stopZramDevice(true);
            zramDisabledDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }

    /**
     * Shared by enable and disable. The swapoff through runPreparedSwapoff runs only when the swap
     * list already shows a zram entry, but the command after it always runs.
     */
    private void stopZramDevice(boolean resetDisksize) {
        // Any zram entry in the swap list counts as a match, because isSwapTargetEnabled treats
        // two zram paths as equal.
        String zramPath = "/dev/block/zram0";
        if (isSwapTargetEnabled(zramPath))
            runPreparedSwapoff(MethodUtils.decodeBase64(NativeMethodUtils.getShell215()));
        Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell216())).exec();
        if (resetDisksize)
            Shell.cmd("echo 0 > " + NativeMethodUtils.getShell86()).exec();
    }

    /**
     * Reads the value from readSwappinessValue before any change, so it can be written back once
     * the swapoff attempt is over.
     */
    private void runPreparedSwapoff(String swapoffCommand) {
        Integer oldSwappiness = readSwappinessValue();
        try {
            Shell.cmd("echo 0 > " + NativeMethodUtils.getShell83()).exec();
            Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell219())).exec();
            Shell.cmd("echo 3 > " + MethodUtils.decodeBase64(NativeMethodUtils.getShell220())).exec();
            Shell.cmd("echo 1 > " + MethodUtils.decodeBase64(NativeMethodUtils.getShell221())).exec();
            Shell.cmd(swapoffCommand).exec();
        } finally {
            // This runs in finally, so the saved value is restored even if a command above throws.
            // When the first read failed (null), nothing is restored and the 0 written earlier
            // stays.
            if (oldSwappiness != null)
                Shell.cmd("echo " + oldSwappiness + " > " + NativeMethodUtils.getShell83()).exec();
        }
    }

    /**
     * Returns true when a listed path equals targetPath, or when both contain "zram". Null output
     * or any exception returns false, and callers then skip the swapoff.
     */
    private boolean isSwapTargetEnabled(String targetPath) {
        try {
            List<String> out = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell214()))
                    .exec().getOut();
            if (out == null) return false;
            for (String line : out) {
                if (TextUtils.isEmpty(line) || line.startsWith("Filename")) continue;
                String[] parts = line.trim().split("\\s+");
                if (parts.length <= 0) continue;
                String entryPath = parts[0];
                if (targetPath.equals(entryPath)
                        || (targetPath.contains("zram") && entryPath.contains("zram")))
                    return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Does nothing when the file is not in the swap list, so disabling or deleting an inactive
     * file runs no swapoff.
     */
    private void stopSwapFileIfEnabled(String swapfilePath) {
        if (!isSwapTargetEnabled(swapfilePath)) return;
        // Error output from swapoff is thrown away through 2>/dev/null.
        runPreparedSwapoff("swapoff " + swapfilePath + " 2>/dev/null");
    }

    // ---------- Swap ----------

    /**
     * 创建 Swap 文件。
     */
    public void createSwap(int mbSize) {
        ThreadUtils.execute(() -> {
            // Any active swap on the old file is turned off and the file removed, then a new one
            // is written at the same path.
            stopSwapFileIfEnabled("/data/swapfile");
            Shell.cmd("rm -f /data/swapfile").exec();
            // count is twice the megabyte size, so 512 gives 1024; the block-size part of the dd
            // arguments comes from NativeMethodUtils.getShell87().
            int count = mbSize * 2;
            Shell.cmd(
                    DataConstants.getBusybox() + "dd if=/dev/zero of=/data/swapfile"
                            + NativeMethodUtils.getShell87() + " count=" + count
            ).exec();
            // Access is limited to the owner before mkswap formats the file.
            Shell.cmd("chmod 600 /data/swapfile").exec();
            Shell.cmd(DataConstants.getBusybox() + "mkswap /data/swapfile").exec();
            swapCreatedDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }

    public void enableSwap() {
        ThreadUtils.execute(() -> {
            // Turns on the existing /data/swapfile with the fixed priority 32757; nothing here
            // checks that createSwap ran first.
            Shell.cmd("swapon /data/swapfile -p 32757").exec();
            swapEnabledDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }

    public void disableSwap() {
        ThreadUtils.execute(() -> {
            stopSwapFileIfEnabled("/data/swapfile");
            swapDisabledDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }

    public void deleteSwap() {
        ThreadUtils.execute(() -> {
            stopSwapFileIfEnabled("/data/swapfile");
            // Removal comes after stopSwapFileIfEnabled, so an active swap file is switched off
            // before it is deleted.
            Shell.cmd("rm -f /data/swapfile").exec();
            swapDeletedDoneLiveData.postValue(true);
            loadRamStatus();
        });
    }
}
