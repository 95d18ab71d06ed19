package com.base.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.base.common.R;
import com.base.common.base.BaseApplication;
import com.base.common.bean.SectorsInfoBean;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Device state checks and set-up steps shared by the screens and services.
 */
public class MethodStatusUtils {

    private static final String TAG = "MethodStatusUtils";

    /**
     * Copies every file at the top of the app's assets (the tools busybox, toybox, 7z ... and the
     * scripts and templates) into files/nitiFile/ and makes each one executable. Entries that
     * cannot be opened as files, such as folders, are skipped. Each file is written beside its
     * target and then renamed over it, so a tool that is running while this repeats is not hit.
     */
    public static void echoAssetsFile() {
        AssetManager assetManager = BaseApplication.getInstance().getAssets();
        String nitiFile = DataConstants.getNitiFile();
        String[] names;
        try {
            names = assetManager.list("");
        } catch (IOException e) {
            MethodUtils.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            return;
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            File target = new File(nitiFile + name);
            File part = new File(nitiFile + name + ".part");
            try (InputStream in = assetManager.open(name); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                part.delete();
                continue;
            }
            part.setExecutable(true, false);
            if (!part.renameTo(target)) {
                part.delete();
            }
        }
    }

    /**
     * Asks bootctl for the current slot: 0 gives "a", 1 gives "b", anything else (no bootctl, no
     * A/B slots) gives "".
     */
    public static String handanBootctl() {
        List<String> out = Shell.cmd("bootctl get-current-slot").exec().getOut();
        if (!out.isEmpty()) {
            String slot = out.get(0).trim();
            if ("0".equals(slot)) {
                return "a";
            }
            if ("1".equals(slot)) {
                return "b";
            }
        }
        return "";
    }

    /**
     * Partitions that a full backup leaves out: userdata (the user's own data, as large as the
     * storage) and the app's own multi-system partitions rtempi and rannki.
     */
    public static List<String> getZikuBackSkipList() {
        return Arrays.asList("userdata", "rtempi", "rannki");
    }

    /**
     * Files of a backup folder that a restore does not write to a partition: the images of the
     * partitions in getZikuBackSkipList() (with the suffix of the backup's compression, "." for
     * plain images) and the files the backup writes beside its images.
     */
    public static List<String> huifuZikuList(String suffix, Context context) {
        String extension = ".".equals(suffix) ? "" : suffix;
        List<String> list = new ArrayList<>();
        for (String name : getZikuBackSkipList()) {
            list.add(name + ".img" + extension);
        }
        list.add("md5.txt");
        list.add("slot.txt");
        list.add("flashAll.bat");
        list.add(context.getString(R.string.base_common_compression_file));
        return list;
    }

    /**
     * Reads the partition tables of the phone's disks (UFS sda..sdz, eMMC mmcblkN) with
     * sgdisk --print off the main thread and fills MutableLiveDataConstants.sectorsInfoAllMap, one
     * entry per partition name (number, start, end, size in sectors, type code, disk). Posts
     * sectorsInfoAllMapSuccessful true when a partition was read. Runs once per process.
     */
    public static void addTotalSectorsInfo() {
        if (!MutableLiveDataConstants.sectorsInfoAllMapStarted.compareAndSet(false, true)) {
            return;
        }
        ThreadUtils.execute(() -> {
            for (String disk : Shell.cmd("ls /dev/block/").exec().getOut()) {
                if (!disk.matches("sd[a-z]|mmcblk\\d+")) {
                    continue;
                }
                for (String line : Shell.cmd(DataConstants.getSgdisk() + "--print /dev/block/" + disk).exec().getOut()) {
                    String[] row = line.trim().split("\\s+");
                    // Number  Start (sector)  End (sector)  Size  Unit  Code  Name
                    if (row.length < 7 || !row[0].matches("\\d+") || !row[1].matches("\\d+") || !row[2].matches("\\d+")) {
                        continue;
                    }
                    SectorsInfoBean bean = new SectorsInfoBean();
                    bean.setSectorsNumber(row[0]);
                    bean.setSectorsStart(row[1]);
                    bean.setSectorsEnd(row[2]);
                    bean.setSectorsSize(String.valueOf(Long.parseLong(row[2]) - Long.parseLong(row[1]) + 1));
                    bean.setSectorsCode1(row[5]);
                    bean.setSectorsName(row[6]);
                    bean.setSectors(disk);
                    MutableLiveDataConstants.sectorsInfoAllMap.put(row[6], bean);
                }
            }
            MutableLiveDataConstants.sectorsInfoAllMapSuccessful.postValue(!MutableLiveDataConstants.sectorsInfoAllMap.isEmpty());
        });
    }

    /** Sets the number of partition entries the table of /dev/block/sectors holds (sgdisk --resize-table). */
    public static Shell.Result setResizeTable(String count, String sectors) {
        return Shell.cmd(DataConstants.getSgdisk() + "--resize-table=" + count + " /dev/block/" + sectors).exec();
    }

    /** Deletes partition number sectorsNumber from /dev/block/sectors. */
    public static Shell.Result deleteSector(String sectorsNumber, String sectors) {
        return Shell.cmd(DataConstants.getSgdisk() + "--delete=" + sectorsNumber + " /dev/block/" + sectors).exec();
    }

    /**
     * Creates the bean's partition (its number, name and type code) on its disk, from start to
     * end; end may be relative ("+80gib") or "0" for the end of the free space.
     */
    public static Shell.Result newSector(SectorsInfoBean bean, String start, String end) {
        String number = bean.getSectorsNumber();
        String typeCode = TextUtils.isEmpty(bean.getSectorsCode1()) ? "" : " --typecode=" + number + ":" + bean.getSectorsCode1();
        return Shell.cmd(DataConstants.getSgdisk() + "--new=" + number + ":" + start + ":" + end
                + " --change-name=" + number + ":" + bean.getSectorsName() + typeCode + " /dev/block/" + bean.getSectors()).exec();
    }

    /** Creates the rtempi or rannki partition the bean names (a Linux data partition, type 8300). */
    public static Shell.Result newRtempiRannkiSector(SectorsInfoBean bean, String start, String end) {
        SectorsInfoBean copy = MethodUtils.copySectorsInfo(bean);
        copy.setSectorsCode1("8300");
        return newSector(copy, start, end);
    }

    /** Whether partition number sectorsNumber exists on /dev/block/sectors. */
    public static boolean isSonZaiSector(String sectors, String sectorsNumber) {
        return !MethodUtils.hanDanSectors3(sectors, sectorsNumber);
    }

    /** The last sector of partition number sectorsNumber on /dev/block/sectors, "0" when unknown. */
    public static String getSectorsEnd(String sectorsNumber, String sectors) {
        for (String line : Shell.cmd(DataConstants.getSgdisk() + "/dev/block/" + sectors + " --info=" + sectorsNumber).exec().getOut()) {
            if (line.startsWith("Last sector:")) {
                return line.substring("Last sector:".length()).trim().split("\\s+")[0];
            }
        }
        return "0";
    }

    /**
     * Splits each GPT backup in outputDir (an sgdisk --backup file: protective MBR, primary header,
     * backup header, 16 KiB of entries) into the two images written back to the disk:
     * name_main.img (MBR, primary header, entries) and name_backup.img (entries, backup header).
     * outputDir is in shell form (escaped spaces).
     */
    public static void splitPartitionTableFile(String outputDir) {
        int sector = (int) DataConstants.getSectorsSize();
        File[] files = new File(outputDir.replaceAll("\\\\(.)", "$1")).listFiles();
        if (files == null || sector <= 0) {
            return;
        }
        for (File file : files) {
            if (!file.isFile() || file.length() != 3L * sector + 16384) {
                continue;
            }
            try {
                byte[] data = Files.readAllBytes(file.toPath());
                String name = file.getName().replaceFirst("\\.[^.]*$", "");
                try (OutputStream out = new FileOutputStream(new File(file.getParent(), name + "_main.img"))) {
                    out.write(data, 0, 2 * sector);
                    out.write(data, 3 * sector, 16384);
                }
                try (OutputStream out = new FileOutputStream(new File(file.getParent(), name + "_backup.img"))) {
                    out.write(data, 3 * sector, 16384);
                    out.write(data, 2 * sector, sector);
                }
            } catch (IOException e) {
                MethodUtils.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Creates relativePath under rootDir as an empty file, with its parent folders, so a module
     * overrides the file of that path with an empty one. "/vendor/etc/a.conf" and
     * "vendor/etc/a.conf" both give rootDir/vendor/etc/a.conf.
     */
    public static void mkdirPath(String rootDir, String relativePath) {
        String target = rootDir + "/" + relativePath.replaceAll("^/+", "");
        String parent = target.substring(0, target.lastIndexOf('/'));
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + MethodUtils.shellHandle(parent),
                DataConstants.getBusybox() + "touch " + MethodUtils.shellHandle(target)).exec();
    }

    /**
     * Copies the by-name partition into workDir (which ends with '/') and unpacks it with
     * magiskboot. Returns the partition name when the image unpacks to a ramdisk that holds a
     * recovery, else "". workDir is left holding the unpacked image.
     */
    public static String unpackRec(String partitionName, String workDir) {
        String dir = MethodUtils.shellHandle(workDir);
        boolean ok = Shell.cmd("rm -rf " + dir,
                DataConstants.getBusybox() + "mkdir -p " + dir,
                "cd " + dir,
                DataConstants.getBusybox() + "dd if=" + MethodUtils.shellHandle(DataConstants.getByName() + partitionName)
                        + " of=" + dir + "boot.img",
                DataConstants.getNitiFile() + "magiskboot unpack " + dir + "boot.img",
                DataConstants.getNitiFile() + "magiskboot cpio " + dir + "ramdisk.cpio \"exists system/bin/recovery\"")
                .exec().isSuccess();
        return ok ? partitionName : "";
    }

    /**
     * Whether a service of this app with the given class name is running now.
     */
    public static boolean isRunningService(Context context, String className) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a search command (such as a find piped into grep) and returns the first path it prints,
     * or "" when it prints none.
     */
    public static String getChargerSuspend(String command) {
        for (String line : Shell.cmd(command).exec().getOut()) {
            if (!TextUtils.isEmpty(line.trim())) {
                return line.trim();
            }
        }
        return "";
    }

    /**
     * The device's IPv4 address on its network (Wi-Fi first), the one other machines reach its
     * SMB share at; "0.0.0.0" when it has none.
     */
    public static String getIPAddress() {
        String found = "0.0.0.0";
        try {
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                    if (address instanceof java.net.Inet4Address && !address.isLoopbackAddress()) {
                        if (nif.getName().startsWith("wlan")) {
                            return address.getHostAddress();
                        }
                        if ("0.0.0.0".equals(found)) {
                            found = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MethodUtils.log(Log.ERROR, TAG, Log.getStackTraceString(e));
        }
        return found;
    }

    /**
     * True while a charger is plugged in and the battery is charging or full, read from the last
     * sticky battery broadcast; false when there is none.
     */
    public static boolean checkBatteryCharger(Context context) {
        android.content.Intent batteryIntent = context.registerReceiver(null, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            return false;
        }
        int status = batteryIntent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
        return status == android.os.BatteryManager.BATTERY_STATUS_CHARGING || status == android.os.BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Battery current in mA from BatteryManager (which reports microamperes); its sign is the
     * kernel's, so callers take the absolute value. 0 when it can't be read.
     */
    public static int getBatteryCurrentNew(Context context) {
        android.os.BatteryManager batteryManager = (android.os.BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (batteryManager == null) {
            return 0;
        }
        int microAmps = batteryManager.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        return microAmps == Integer.MIN_VALUE ? 0 : microAmps / 1000;
    }

    /**
     * Mounts the virtual SD partition rannki (ext4) at /mnt/rannki and binds it to
     * /sdcard/RannkiSD, in the global mount namespace (the toybox prefix) so every app sees it.
     * With closeSelinux, SELinux is set permissive first, so apps can read the ext4 files.
     */
    public static void mountRannkiSD(boolean closeSelinux) {
        String global = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + DataConstants.getBusybox();
        List<String> commands = new ArrayList<>();
        if (closeSelinux) {
            commands.add("setenforce 0");
        }
        commands.add(global + "mkdir -p /mnt/rannki /sdcard/RannkiSD");
        commands.add(global + "mount -t ext4 " + DataConstants.getByName() + "rannki /mnt/rannki");
        commands.add(global + "mount --bind /mnt/rannki /sdcard/RannkiSD");
        Shell.cmd(commands.toArray(new String[0])).exec();
    }

    /** Undoes mountRannkiSD: unbinds /sdcard/RannkiSD, then unmounts /mnt/rannki. */
    public static void unMountRannkiSD() {
        String global = DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + DataConstants.getBusybox();
        Shell.cmd(global + "umount /sdcard/RannkiSD", global + "umount /mnt/rannki").exec();
    }

    /**
     * Checks a multi-system configuration folder (made by the partition make screen) against its
     * fileList.txt, whose first line is the AES-encrypted JSON list of the folder's entries,
     * fileList.txt included. Shows why and returns false when the folder is empty, the list is
     * missing or unreadable, or the entries differ from it.
     */
    public static boolean checkPartitionFile(String dirPath) {
        Context context = BaseApplication.getInstance();
        String dir = MethodUtils.shellHandle(dirPath);
        List<String> entries = Shell.cmd("ls " + dir).exec().getOut();
        if (entries.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.show126));
            return false;
        }
        List<String> fileList = Shell.cmd(DataConstants.getBusybox() + "cat " + dir + "/fileList.txt").exec().getOut();
        if (fileList.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.show125));
            return false;
        }
        List<String> origin;
        try {
            origin = new com.google.gson.Gson().fromJson(AESUtils.decrypt(fileList.get(0)), new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
        } catch (RuntimeException e) {
            origin = null;
        }
        if (origin == null) {
            MethodUtils.showSnackbar(context.getString(R.string.show130));
            return false;
        }
        if (entries.size() != origin.size()) {
            MethodUtils.showSnackbar(context.getString(R.string.show129));
            return false;
        }
        for (String entry : entries) {
            if (!origin.contains(entry)) {
                MethodUtils.showSnackbar(context.getString(R.string.show128, entry));
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the clone step has set up rtempi: mounts it and looks for the system1 start folder
     * that the clone makes in it.
     */
    public static boolean checkRtempi() {
        MethodUtils.mountRtempi();
        return Shell.cmd("[ -d /mnt/rtempi/system_rom/system1/start ]").exec().isSuccess();
    }
}
