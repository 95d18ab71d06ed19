/*
 * Holds process-wide device and path facts for a root-based disk tool: command prefixes for
 * bundled binaries, block-device layout, sector size, root and slot state, device identifiers and
 * app directories. Most getters are synchronized static methods that work out a value on first
 * call and keep it in a volatile field, so later calls return the cached value. Several getters
 * build on each other: getBusybox, getToybox, getLosetup and the sgdisk fallback build on
 * getNitiFile, which builds on getFileDir, so BaseApplication.getInstance() must be ready before
 * any of them is first called. File checks and commands go through libsu's SuFile and Shell, so
 * their results depend on root access. The identifier getters also keep their values in
 * MMKVStorageUtils, so a value found once is reused on later launches.
 */
package com.base.common.utils;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.base.common.base.BaseApplication;
import com.base.common.bean.SystemInitBean;
import com.qq.e.comm.managers.GDTAdSdk;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.List;

public class DataConstants {

    /**
     * Stays null until getIsTablet computes it, and is then never recomputed.
     */
    public static volatile Boolean IS_TABLET;
    private static volatile String sgdisk;
    private static volatile String losetup;
    private static volatile boolean isUFS;
    private static volatile Boolean ddBlocked;
    private static volatile String cacheFileDir;
    private static volatile String fileDir;
    private static volatile boolean isOld;
    private static volatile int systemStatus = 7;
    /**
     * Starts empty and is only changed through setDevices.
     */
    private static volatile String devices = "";
    private static volatile Boolean isDynamic;
    private static volatile String byName;
    private static volatile boolean existRtempi;
    private static volatile boolean existRannki;
    private static volatile String toybox;
    private static volatile boolean isKaiin;
    private static volatile String nitiFile;
    private static volatile String systemImage;
    private static volatile String busybox;
    private static volatile boolean isRannki;
    private static volatile Boolean isMtkCPU;
    private static volatile String cpu_id = "";
    private static volatile String serialNumber = "";
    private static volatile String serialNumber2 = "";
    private static volatile boolean isRoot;
    private static volatile String slot;
    private static volatile SystemInitBean systemInitBean;
    private static volatile long sectorsSize;
    /**
     * Capacity steps in GB; getInternalStorageVersion rounds the measured /data size up to the
     * first step that fits.
     */
    private static final long[] STORAGE_VERSIONS = {8L, 16L, 32L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L};
    private static volatile String unpackImgPath;
    private static volatile String loopPath;
    private static volatile long dataAvailableSpace;

    /**
     * Builds the bean on the first call or whenever isReset is true. Each switchN flag is true
     * when the matching /mnt/rtempi/system_rom/systemN/init file is absent. With isReset false,
     * the earlier bean is returned even if those files have changed since.
     */
    public synchronized static SystemInitBean getSystemInitBean(boolean isReset) {
        if (systemInitBean == null || isReset) {
            systemInitBean = new SystemInitBean();
            systemInitBean.setSwitch2(!new SuFile("/mnt/rtempi/system_rom/system2/init").exists());
            systemInitBean.setSwitch3(!new SuFile("/mnt/rtempi/system_rom/system3/init").exists());
            systemInitBean.setSwitch4(!new SuFile("/mnt/rtempi/system_rom/system4/init").exists());
            systemInitBean.setSwitch5(!new SuFile("/mnt/rtempi/system_rom/system5/init").exists());
        }
        return systemInitBean;
    }

    /**
     * Not cached, so /data is measured on every call. Example: 119 GB passes 8, 16, 32 and 64,
     * stops at 128 and returns 128. A size above 4096 is returned as measured.
     */
    public static synchronized long getInternalStorageVersion() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The bytes are a long product, and the divisor 1073741824 still fits in an int. Integer
        // division truncates, so 127.9 GiB counts as 127.
        long totalGB = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / (1024 * 1024 * 1024);

        for (long version : STORAGE_VERSIONS) {
            if (totalGB <= version) {
                return version;
            }
        }

        return totalGB;
    }

    /**
     * Recomputed on every call from the blocks available to applications times the block size, in
     * bytes. The field only keeps the last result.
     */
    public static synchronized long getDataAvailableSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        dataAvailableSpace = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        return dataAvailableSpace;
    }

    /**
     * The native flag decides first, and a false result is cached as false. When it is true and
     * root is available, the answer narrows to whether a "super" entry exists under the by-name
     * directory. Without root, the native true is kept.
     */
    public synchronized static Boolean getIsDynamic() {
        if (isDynamic == null) {
            isDynamic = NativeMethodUtils.getShell184();
            if (isDynamic) {
                if (isIsRoot()) {
                    isDynamic = new SuFile(getByName() + "super").exists();
                } else {
                    isDynamic = true;
                }
            }
        }
        return isDynamic;
    }

    /**
     * Returns the path only; unlike getLoopPath, this does not create the directory.
     */
    public synchronized static String getUnpackImgPath() {
        if (TextUtils.isEmpty(unpackImgPath)) {
            unpackImgPath = DataConstants.getFileDir() + "/unpackImg/";
        }
        return unpackImgPath;
    }

    /**
     * Like the other tool getters, returns a prefix that ends in a space, so callers append
     * arguments directly, e.g. getToybox() + "ls".
     */
    public synchronized static String getToybox() {
        if (TextUtils.isEmpty(toybox)) {
            toybox = getNitiFile() + "toybox ";
        }
        return toybox;
    }

    /**
     * Zero means not loaded yet. loadDeviceSectorSize never returns 0 because it falls back to
     * 512, so the probe runs once.
     */
    public synchronized static long getSectorsSize() {
        if (sectorsSize == 0) {
            sectorsSize = loadDeviceSectorSize();
        }
        return sectorsSize;
    }

    /**
     * Walks sda to sdf, then mmcblk0, and skips nodes that do not exist. For the first device
     * present it tries sysfs logical_block_size, then blockdev --getss, and returns the first
     * positive answer. If no device gives one, 512 bytes is assumed.
     */
    private static long loadDeviceSectorSize() {
        String[] devices = {"sda", "sdb", "sdc", "sdd", "sde", "sdf", "mmcblk0"};
        for (String device : devices) {
            String devicePath = "/dev/block/" + device;
            if (!new SuFile(devicePath).exists()) {
                continue;
            }

            long queueSectorSize = readSectorSizeFromCommand(
                    DataConstants.getBusybox() + "cat /sys/block/" + device + "/queue/logical_block_size");
            if (queueSectorSize > 0) {
                return queueSectorSize;
            }

            long blockdevSectorSize = readSectorSizeFromCommand(
                    DataConstants.getBusybox() + "blockdev --getss " + devicePath);
            if (blockdevSectorSize > 0) {
                return blockdevSectorSize;
            }
        }
        return 512;
    }

    /**
     * Parses the first output line as a number. Empty output, a non-numeric line or any exception
     * gives 0, which callers read as no answer.
     */
    private static long readSectorSizeFromCommand(String command) {
        try {
            List<String> out = Shell.cmd(command).exec().getOut();
            if (!out.isEmpty()) {
                return Long.parseLong(out.get(0).trim());
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * The existence check runs on every call, not only on first caching, so mkdirs recreates the
     * directory and its parents if they were removed later.
     */
    public synchronized static String getLoopPath() {
        if (TextUtils.isEmpty(loopPath)) {
            loopPath = DataConstants.getFileDir() + "/loop/";
        }
        File file = new File(loopPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return loopPath;
    }

    /**
     * Prefers an sgdisk installed in /system/bin or /bin, called by bare name, over the copy in
     * the nitiFile directory.
     */
    public synchronized static String getSgdisk() {
        if (TextUtils.isEmpty(sgdisk)) {
            if (new SuFile("/system/bin/sgdisk").exists()) {
                sgdisk = "sgdisk ";
            } else if (new SuFile("/bin/sgdisk").exists()) {
                sgdisk = "sgdisk ";
            } else {
                sgdisk = getNitiFile() + "sgdisk ";
            }
        }
        return sgdisk;
    }

    public synchronized static String getLosetup() {
        if (TextUtils.isEmpty(losetup)) {
            losetup = getNitiFile() + "losetup ";
        }
        return losetup;
    }

    /**
     * Only a true result is cached, so while it is false each call probes the sda to sdf nodes
     * again. isIsRannki, isExistRtempi, isExistRannki and isIsRoot cache the same way.
     */
    public synchronized static boolean isIsUFS() {
        if (!isUFS) {
            isUFS = new SuFile("/dev/block/sda").exists() || new SuFile("/dev/block/sdb").exists()
                    || new SuFile("/dev/block/sdc").exists() || new SuFile("/dev/block/sdd").exists()
                    || new SuFile("/dev/block/sde").exists() || new SuFile("/dev/block/sdf").exists();
        }
        return isUFS;
    }

    /**
     * Runs only with UFS and root. For each sdX, dd copies one byte into the cache directory, and
     * the first non-empty copy ends the loop with ddBlocked false. If none of the six yields a
     * byte, ddBlocked becomes true. Before the probe has run, or without UFS or root, false is
     * returned and nothing is cached.
     */
    public synchronized static Boolean getDdBlocked() {
        if (isIsUFS() && isIsRoot()) {
            if (ddBlocked == null) {
                String[] devices = {"sda", "sdb", "sdc", "sdd", "sde", "sdf"};
                boolean nothingRead = true;
                for (String device : devices) {
                    String imagePath = getCacheFileDir() + "/" + device + ".img";
                    Shell.cmd(getBusybox() + "dd if=/dev/block/" + device + " of=" + imagePath + " bs=1 count=1").exec();
                    File file = new File(imagePath);
                    if (file.exists() && file.length() > 0) {
                        // The temporary image is deleted on both paths, so the probe leaves no
                        // files in the cache directory.
                        file.delete();
                        nothingRead = false;
                        break;
                    }
                    file.delete();
                }
                ddBlocked = nothingRead;
            }
        }
        return ddBlocked == null ? false : ddBlocked;
    }

    /**
     * Computed once, because Build.HARDWARE is fixed for the life of the process.
     */
    public synchronized static Boolean getIsMtkCPU() {
        if (isMtkCPU == null) {
            // This is a case-insensitive prefix test on the hardware name.
            isMtkCPU = Build.HARDWARE.regionMatches(true, 0, "mt", 0, 2);
        }
        return isMtkCPU;
    }

    /**
     * Checks in this order: the field, the MMKV key "cpu_id", the native source, and then a
     * busybox command whose text is Base64-decoded from the native layer. If that command prints
     * nothing and exits non-zero, the same command runs again in one shell call after a second
     * decoded command. A non-empty result is written back to MMKV.
     */
    public static synchronized String getCpu_id() {
        if (!TextUtils.isEmpty(cpu_id)) {
            return cpu_id;
        }
        cpu_id = MMKVStorageUtils.getString("cpu_id");
        if (!TextUtils.isEmpty(cpu_id)) {
            return cpu_id;
        }
        cpu_id = NativeMethodUtils.getShell18();
        if (TextUtils.isEmpty(cpu_id)) {
            Shell.Result result = Shell.cmd(getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell19())).exec();
            if (!result.getOut().isEmpty()) {
                cpu_id = result.getOut().get(0);
            } else if (result.getCode() != 0) {
                List<String> out = Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell20()),
                        getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell19())).exec().getOut();
                if (!out.isEmpty()) {
                    cpu_id = out.get(0);
                }
            }
        }
        if (!TextUtils.isEmpty(cpu_id)) {
            MMKVStorageUtils.put("cpu_id", cpu_id);
        }
        return cpu_id;
    }

    /**
     * Follows the same field, MMKV and shell order as getCpu_id, but runs one decoded command and
     * trims its first line. Nothing is stored when the result is empty, so the next call runs the
     * shell again.
     */
    public static synchronized String getSerialNumber2() {
        if (!TextUtils.isEmpty(serialNumber2)) {
            return serialNumber2;
        }
        serialNumber2 = MMKVStorageUtils.getString("serialNumber2");
        if (!TextUtils.isEmpty(serialNumber2)) {
            return serialNumber2;
        }
        List<String> out = Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell17())).exec().getOut();
        if (!out.isEmpty()) {
            serialNumber2 = out.get(0).trim();
        }
        if (!TextUtils.isEmpty(serialNumber2)) {
            MMKVStorageUtils.put("serialNumber2", serialNumber2);
        }
        return serialNumber2;
    }

    /**
     * The branch depends on whether a path from the native layer exists. If it does, a decoded
     * command runs, with the same single retry as getCpu_id. If not, the first file under /sys
     * whose name ends in "serial" is found and its first line is read.
     */
    public static synchronized String getSerialNumber() {
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }
        serialNumber = MMKVStorageUtils.getString("serialNumber");
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }
        if (new SuFile(MethodUtils.decodeBase64(NativeMethodUtils.getShell14())).exists()) {
            Shell.Result result = Shell.cmd(getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell15())).exec();
            if (!result.getOut().isEmpty()) {
                serialNumber = result.getOut().get(0);
            } else if (result.getCode() != 0) {
                List<String> out = Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell16()),
                        getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell15())).exec().getOut();
                if (!out.isEmpty()) {
                    serialNumber = out.get(0);
                }
            }
        } else {
            List<String> out = Shell
                    .cmd(DataConstants.getBusybox() + "find /sys/ -type f 2>/dev/null | grep serial$").exec().getOut();
            if (!out.isEmpty()) {
                List<String> out2 = Shell.cmd(DataConstants.getBusybox() + "cat " + out.get(0)).exec().getOut();
                if (!out2.isEmpty()) {
                    serialNumber = out2.get(0);
                }
            }
        }
        MMKVStorageUtils.put("serialNumber", serialNumber);
        return serialNumber;
    }

    /**
     * Looks for a file in the app files directory whose name comes Base64-decoded from the native
     * layer.
     */
    public synchronized static boolean isIsRannki() {
        if (!isRannki) {
            isRannki = new File(getFileDir() + MethodUtils.decodeBase64(NativeMethodUtils.getShell13())).exists();
        }
        return isRannki;
    }

    public static synchronized boolean isIsKaiin() {
        return isKaiin;
    }

    /**
     * When that file exists, isKaiin is forced to true whatever was passed, so setIsKaiin(false)
     * has no effect.
     */
    public synchronized static void setIsKaiin(boolean isKaiin) {
        DataConstants.isKaiin = isKaiin;
        if (isIsRannki()) {
            DataConstants.isKaiin = true;
        }
    }

    public synchronized static String getBusybox() {
        if (TextUtils.isEmpty(busybox)) {
            busybox = getNitiFile() + "busybox ";
        }
        return busybox;
    }

    public synchronized static boolean isExistRtempi() {
        if (!existRtempi) {
            existRtempi = new SuFile(getByName() + "rtempi").exists();
        }
        return existRtempi;
    }

    public synchronized static boolean isExistRannki() {
        if (!existRannki) {
            existRannki = new SuFile(getByName() + "rannki").exists();
        }
        return existRannki;
    }

    /**
     * Prefers /dev/block/by-name/, then /dev/block/bootdevice/by-name/. The trailing slash lets
     * callers append a partition name, e.g. getByName() + "rtempi". When neither exists, byName is
     * empty and the isEmpty test probes again on the next call.
     */
    public synchronized static String getByName() {
        if (!TextUtils.isEmpty(byName)) {
            return byName;
        }
        if (!new SuFile("/dev/block/by-name/").exists()) {
            if (new SuFile("/dev/block/bootdevice/by-name/").exists()) {
                byName = "/dev/block/bootdevice/by-name/";
            } else {
                byName = "";
            }
        } else {
            byName = "/dev/block/by-name/";
        }
        return byName;
    }

    /**
     * Only a successful check is cached, so root granted later is picked up on a later call.
     */
    public synchronized static boolean isIsRoot() {
        if (!isRoot) {
            isRoot = MethodUtils.checkRoot();
        }
        return isRoot;
    }

    /**
     * Tries the native slot first, then MethodStatusUtils.handanBootctl if the slot is still empty
     * and root is available. An empty result is not cached, so both sources are asked again on
     * each call.
     */
    public synchronized static String getSlot() {
        if (TextUtils.isEmpty(slot)) {
            slot = NativeMethodUtils.getCurrentSlot();
        }
        if (TextUtils.isEmpty(slot)) {
            if (isIsRoot()) {
                slot = MethodStatusUtils.handanBootctl();
            }
        }
        return slot;
    }

    /**
     * mkdir creates only the last level, which relies on the files directory already existing. The
     * directory is only created when the path is first cached.
     */
    public synchronized static String getSystemImage() {
        if (TextUtils.isEmpty(systemImage)) {
            systemImage = DataConstants.getFileDir() + "/systemImage/";
            File file = new File(systemImage);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        return systemImage;
    }

    /**
     * Directory whose executables the tool getters run as command prefixes.
     */
    public synchronized static String getNitiFile() {
        if (TextUtils.isEmpty(nitiFile)) {
            nitiFile = DataConstants.getFileDir() + "/nitiFile/";
            File file = new File(nitiFile);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        return nitiFile;
    }

    /**
     * True when the screen size class is large or bigger, or the smallest width is at least 600dp.
     * Example: a normal-layout phone at 411dp gives false. Because the value is cached, later
     * configuration changes are not reflected.
     */
    public synchronized static Boolean getIsTablet() {
        if (IS_TABLET == null) {
            IS_TABLET = (BaseApplication.getInstance().getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ||
                    BaseApplication.getInstance().getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }
        return IS_TABLET;
    }

    /**
     * Absolute path of the app-private cache directory; getDdBlocked writes its probe images here.
     */
    public synchronized static String getCacheFileDir() {
        if (TextUtils.isEmpty(cacheFileDir)) {
            cacheFileDir = BaseApplication.getInstance().getCacheDir().getAbsolutePath();
        }
        return cacheFileDir;
    }

    public synchronized static String getFileDir() {
        if (TextUtils.isEmpty(fileDir)) {
            fileDir = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
        }
        return fileDir;
    }

    public synchronized static boolean isIsOld() {
        return DataConstants.isOld;
    }

    /**
     * Not synchronized, but the field is volatile, so the write is still visible to isIsOld.
     */
    public static void setIsOld(boolean isOld) {
        DataConstants.isOld = isOld;
    }

    public synchronized static String getDevices() {
        return DataConstants.devices;
    }

    public static void setDevices(String devices) {
        DataConstants.devices = devices;
    }

    public synchronized static int getSystemStatus() {
        return DataConstants.systemStatus;
    }

    public synchronized static void setSystemStatus(int systemStatus) {
        DataConstants.systemStatus = systemStatus;
    }

    /**
     * Initializes the GDT ad SDK, starts it with listeners that ignore both success and failure,
     * and then calls MethodStatusUtils.echoAssetsFile.
     */
    public static void initAppData() {
        // GDT
        GDTAdSdk.initWithoutStart(BaseApplication.getInstance(), "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onStartFailed(Exception e) {
            }
        });
        MethodStatusUtils.echoAssetsFile();
    }
}
