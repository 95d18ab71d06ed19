package com.base.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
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
     * Reads the partition tables of the UFS disks sda to sdf (sgdisk --print) on a worker thread
     * into MutableLiveDataConstants.sectorsInfoAllMap, one SectorsInfoBean per named partition,
     * keyed by name. sectorsSize is the partition's sector count (end - start + 1). Only one read
     * runs at a time; when it found partitions it posts true to sectorsInfoAllMapSuccessful.
     */
    public static void addTotalSectorsInfo() {
        if (!MutableLiveDataConstants.sectorsInfoAllMapStarted.compareAndSet(false, true)) {
            return;
        }
        ThreadUtils.execute(() -> {
            for (String disk : new String[]{"sda", "sdb", "sdc", "sdd", "sde", "sdf"}) {
                for (String line : Shell.cmd(DataConstants.getSgdisk() + "/dev/block/" + disk + " --print").exec().getOut()) {
                    // Number, start, end, size, unit, code, name.
                    String[] columns = line.trim().split("\\s+");
                    if (columns.length < 7 || !columns[0].matches("\\d+")) {
                        continue;
                    }
                    SectorsInfoBean bean = new SectorsInfoBean();
                    bean.setSectors(disk);
                    bean.setSectorsNumber(columns[0]);
                    bean.setSectorsStart(columns[1]);
                    bean.setSectorsEnd(columns[2]);
                    bean.setSectorsCode1(columns[5]);
                    bean.setSectorsName(columns[6]);
                    bean.setSectorsSize(String.valueOf(Long.parseLong(columns[2]) - Long.parseLong(columns[1]) + 1));
                    MutableLiveDataConstants.sectorsInfoAllMap.put(columns[6], bean);
                }
            }
            MutableLiveDataConstants.sectorsInfoAllMapStarted.set(false);
            if (!MutableLiveDataConstants.sectorsInfoAllMap.isEmpty()) {
                MutableLiveDataConstants.sectorsInfoAllMapSuccessful.postValue(true);
            }
        });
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
}
