package com.base.common.utils;

import android.content.res.AssetManager;
import android.util.Log;

import com.base.common.base.BaseApplication;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
