/*
 * Checks the preconditions for enlarging a partition, validates a user-chosen directory, and then
 * runs root shell scripts against that directory. An instance holds only the target partition
 * name. That name is looked up, together with the "userdata" entry, in the shared
 * MutableLiveDataConstants.sectorsInfoAllMap when sizes are checked. The check methods return null
 * on success and a localized error string otherwise, and getGenerateConfigCheckMessage runs
 * getBaseCheckMessage first. installKaisi and modoruKaisi follow the same path: list the
 * directory, verify its contents either against an encrypted file list or against fixed sets of
 * expected names, then run two Base64 scripts from NativeMethodUtils with the directory
 * substituted in. Every Shell.cmd(...).exec() call blocks the calling thread until the command
 * finishes.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.AESUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.SectorsUtils;
import com.example.ourom.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.List;
import java.util.regex.Matcher;

/**
 * 扩容分区页的业务逻辑工具类。封装前置条件检查、输出目录生成、目录扫描、kaisi/modoru 安装/恢复。
 * <p>命令均以阻塞式 {@code Shell.cmd(...).exec()} 执行，错误通过 {@link MethodUtils#showSnackbar} 提示。</p>
 */
public class ExpandPartitionActivityUtils {

    /**
     * 当前操作目标的分区名，用于从 sectorsInfoAllMap 取对应扇区信息。
     */
    private final String partitionName;

    /**
     * The partition name is read only by getGenerateConfigCheckMessage; the directory checks and
     * the two install/restore methods do not use it.
     */
    public ExpandPartitionActivityUtils(String partitionName) {
        this.partitionName = partitionName;
    }

    /**
     * 通用预检：依次判定 root / UFS / 是否已存在 Rtempi。
     *
     * @return 错误说明字符串；通过返回 null。
     */
    public String getBaseCheckMessage(Context context) {
        // The three checks run in a fixed order and the first failure wins. A device without root
        // therefore gets the root message even if it is also not UFS or already has Rtempi.
        if (!DataConstants.isIsRoot()) {
            return context.getResources().getString(R.string.main_disclaimer_item1);
        } else if (!DataConstants.isIsUFS()) {
            return context.getResources().getString(R.string.main_disclaimer_not_ufs);
        } else if (DataConstants.isExistRtempi()) {
            return context.getResources().getString(R.string.show111);
        }
        return null;
    }

    /**
     * 生成配置前置条件：基础检查 + 输入非空 + userdata 余量检查 + 目标分区大小检查。
     *
     * @param desiredGbStr 用户输入的目标 GB（仅数字串）
     * @return 错误说明；通过返回 null。
     */
    public String getGenerateConfigCheckMessage(Context context, String desiredGbStr) {
        // Reusing the base check means every generate request must pass the root, UFS and Rtempi
        // checks before the input is looked at.
        String baseError = getBaseCheckMessage(context);
        if (baseError != null) return baseError;
        // Both null and "" are rejected here with show112, before any parsing is attempted.
        if (TextUtils.isEmpty(desiredGbStr)) {
            return context.getResources().getString(R.string.show112);
        }
        // Both beans come from the shared map. If either key is absent, for example because sector
        // info has not been loaded yet, the method returns show118 formatted with the argument 1
        // instead of failing on null.
        SectorsInfoBean userdataSectorsInfoBean = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
        SectorsInfoBean targetSectorsInfoBean = MutableLiveDataConstants.sectorsInfoAllMap.get(partitionName);
        if (userdataSectorsInfoBean == null || targetSectorsInfoBean == null) {
            return context.getResources().getString(R.string.show118, 1);
        }
        // Sector counts are stored as strings and parsed to long here; the result is converted to
        // whole GB through SectorsUtils.sectorsToGB below.
        long userdataSectors = Long.parseLong(userdataSectorsInfoBean.getSectorsSize());
        int desiredGb;
        try {
            // Input that is not a plain integer, or that is outside the int range, returns
            // show113. This is the same message used when the request would consume all of
            // userdata.
            desiredGb = Integer.parseInt(desiredGbStr);
        } catch (NumberFormatException e) {
            return context.getResources().getString(R.string.show113);
        }
        // The remaining userdata in GB is the current userdata size minus the request. For
        // example, with 100 GB of userdata: a request of 100 leaves 0 and returns show113, a
        // request of 96 leaves 4 and returns show114 (at most 5 GB left), and a request of 90
        // leaves 10 and continues.
        int userdataSectorsGb = SectorsUtils.sectorsToGB(userdataSectors) - desiredGb;
        if (userdataSectorsGb <= 0) {
            return context.getResources().getString(R.string.show113);
        } else if (userdataSectorsGb <= 5) {
            return context.getResources().getString(R.string.show114);
        }
        // The target partition's current size goes through the same sector-to-GB conversion, so
        // the comparison below is between whole-GB values.
        long targetSectorsGb = SectorsUtils.sectorsToGB(Long.parseLong(targetSectorsInfoBean.getSectorsSize()));
        // The request must be strictly larger than the current size. With a target of 8 GB, a
        // request of 8 returns show115 and a request of 9 passes. desiredGbStr is parsed again as
        // long here, after it has already parsed as int above.
        if (Long.parseLong(desiredGbStr) <= targetSectorsGb) {
            return context.getResources().getString(R.string.show115);
        }
        return null;
    }

    /**
     * 检测 {@code rootDir} 下是否已经存在名称包含 show121 文案的目录。
     */
    public boolean isConfigAlreadyGenerated(Context context, String rootDir) {
        // SuFile lists the directory through the root shell. listFiles yields null when the
        // directory cannot be listed, and that case falls through to false.
        SuFile folder = new SuFile(rootDir);
        SuFile[] files = folder.listFiles();
        if (files != null) {
            for (SuFile file : files) {
                // Only directories count, and the match is a substring test on the localized
                // show121 text, so any directory whose name contains that text returns true on the
                // first hit.
                if (file.isDirectory() && file.getName().contains(context.getResources().getString(R.string.show121))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 拼装带时间戳的输出目录路径。
     */
    public String buildOutputDirPath(Context context, String rootDir) {
        // The name comes from the show120 format string with the current time in milliseconds as
        // its argument. Repeated calls therefore give distinct names unless two calls land in the
        // same millisecond.
        String configDirName = context.getResources().getString(R.string.show120, System.currentTimeMillis());
        return rootDir + "/" + configDirName;
    }

    /**
     * 安装扩容配置：列目录 + 校验 fileList.txt（缺失时检查 Rannki 文件）+ 执行 kaisi 脚本。
     */
    public boolean installKaisi(Context context, String rootDir) {
        // The handled path is pasted directly into every shell command in this method, including
        // the scripts at the end.
        String shellRootDir = MethodUtils.shellHandle(rootDir);
        // Only stdout is read, so an empty list covers both an empty directory and a path that ls
        // could not list.
        List<String> lsOutput = Shell.cmd("ls " + shellRootDir).exec().getOut();
        if (lsOutput.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.show126));
            return false;
        }
        // A listing whose sole entry is named Rannki, compared case-insensitively, is rejected
        // with show127 before any file checks run.
        if (lsOutput.size() == 1 && "Rannki".equalsIgnoreCase(lsOutput.get(0))) {
            MethodUtils.showSnackbar(context.getString(R.string.show127));
            return false;
        }
        // The busybox prefix from DataConstants is joined directly to "cat". An empty result means
        // fileList.txt is missing or has no content, and that selects the name-based check below;
        // otherwise the first line is decrypted in the else branch.
        List<String> fileListLs = Shell.cmd(DataConstants.getBusybox() + "cat " + shellRootDir + "/fileList.txt").exec().getOut();
        // If fileList.txt is missing or empty, the method checks the expected files under rootDir
        // instead.
        if (fileListLs.isEmpty()) {
            // The script sets a to 存在 and every failed -d or -f test overwrites it with 不存在. The
            // single echoed line is therefore 存在 only when every test passes. The MTK variant
            // tests the directory plus 5 files; the other variant tests 24 lettered files plus
            // deviceID.txt.
            String shellCommand = "a=\"存在\"\n";
            if (DataConstants.getIsMtkCPU()) {
                shellCommand = shellCommand + "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
            } else {
                shellCommand = shellCommand + "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itid ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itie ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itif ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nid ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nie ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nif ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sand ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sane ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanf ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yond ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yone ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonf ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
            }
            String shellResult = "";
            // Every /sdcard/Rannki in the script is rewritten to the chosen directory.
            // Matcher.quoteReplacement keeps any $ or backslash in the path from being read as a
            // group reference by replaceAll.
            List<String> shellOutput = Shell.cmd(shellCommand.replaceAll("/sdcard/Rannki", Matcher.quoteReplacement(shellRootDir))).exec().getOut();
            if (!shellOutput.isEmpty()) {
                shellResult = shellOutput.get(0);
            }
            // No output leaves shellResult as "", which fails this comparison just like 不存在. On
            // MTK devices there is no second chance, and the method stops with show125.
            if (!"存在".equals(shellResult)) {
                if (DataConstants.getIsMtkCPU()) {
                    MethodUtils.showSnackbar(context.getString(R.string.show125));
                    return false;
                }
                // Non-MTK devices get a second, smaller test of 13 names: itia to itic, nia to
                // nic, sana to sanc, yona to yonc, and deviceID.txt. The directory is rewritten
                // the same way as in the first script.
                List<String> fallbackLs = Shell.cmd(("a=\"存在\"\n" +
                        "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a").replaceAll("/sdcard/Rannki", Matcher.quoteReplacement(shellRootDir))).exec().getOut();
                String fallbackResult = "";
                if (!fallbackLs.isEmpty()) {
                    fallbackResult = fallbackLs.get(0);
                }
                // A fresh listing is taken so that the number of entries can be checked alongside
                // the fallback script's result.
                Shell.Result tempResult = Shell.cmd("ls " + shellRootDir).exec();
                if ("存在".equals(fallbackResult)) {
                    // The fallback passes only if all 13 names exist and the directory holds
                    // exactly 13 or 17 entries. For example, the 13 checked files plus 2 extra
                    // entries gives 15, which is rejected with show125.
                    if (tempResult.getOut().size() == 13 || tempResult.getOut().size() == 17) {
                        // Rannki 文件存在，继续执行后续逻辑
                    } else {
                        MethodUtils.showSnackbar(context.getString(R.string.show125));
                        return false;
                    }
                } else {
                    MethodUtils.showSnackbar(context.getString(R.string.show125));
                    return false;
                }
            }
        } else {
            // Any failure in decryption, JSON parsing or the comparison is caught below and
            // reported as show130. This includes a null list, whose size() call throws inside the
            // try.
            try {
                String decryptedContent;
                // Only the first output line of fileList.txt is decrypted. It must hold a JSON
                // array of strings naming the directory entries.
                decryptedContent = AESUtils.decrypt(fileListLs.get(0));
                Gson gson = new Gson();
                List<String> originList = gson.fromJson(decryptedContent, new TypeToken<List<String>>(){}.getType());
                // The counts must match exactly. For example, one extra or one missing file
                // returns show129 before any names are compared.
                if (lsOutput.size() != originList.size()) {
                    MethodUtils.showSnackbar(context.getString(R.string.show129));
                    return false;
                }
                // Each listed entry must appear in the decrypted list. The first entry that does
                // not appear is named in the show128 message, and the method stops there.
                for (String value : lsOutput) {
                    if (!originList.contains(value)) {
                        MethodUtils.showSnackbar(context.getString(R.string.show128, value));
                        return false;
                    }
                }
            } catch (Exception e) {
                MethodUtils.showSnackbar(context.getString(R.string.show130));
                return false;
            }
        }
        // The quoted directory is computed once and substituted into both scripts that follow.
        String scriptRootDir = Matcher.quoteReplacement(shellRootDir);
        // The first script is decoded from Base64, every /sdcard/Rannki in it is rewritten to the
        // chosen directory, and the literal "/data/assetsFairu/busybox " is replaced with the
        // configured busybox prefix. Its exit status and output are not read.
        String kaisStr = MethodUtils.decodeBase64(NativeMethodUtils.getShell199()).replaceAll("/sdcard/Rannki", scriptRootDir).replaceAll("/data/assetsFairu/busybox ", DataConstants.getBusybox());
        Shell.cmd(kaisStr).exec();
        // The second script only gets the directory rewrite, not the busybox rewrite, and runs
        // after the first has finished.
        kaisStr = MethodUtils.decodeBase64(NativeMethodUtils.getShell200()).replaceAll("/sdcard/Rannki", scriptRootDir);
        Shell.cmd(kaisStr).exec();
        // true means that validation passed and both scripts were run, not that the scripts
        // succeeded.
        return true;
    }

    /**
     * 还原扩容配置：列目录 + 校验 fileList.txt（缺失时检查 Rannki 文件）+ 执行 modoru 脚本。
     */
    public boolean modoruKaisi(Context context, String rootDir) {
        // The validation path matches installKaisi step for step; only the two scripts run at the
        // end differ.
        String shellRootDir = MethodUtils.shellHandle(rootDir);
        List<String> lsOutput = Shell.cmd("ls " + shellRootDir).exec().getOut();
        // An empty listing, whether from an empty directory or a path that cannot be listed, stops
        // with show126.
        if (lsOutput.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.show126));
            return false;
        }
        if (lsOutput.size() == 1 && "Rannki".equalsIgnoreCase(lsOutput.get(0))) {
            MethodUtils.showSnackbar(context.getString(R.string.show127));
            return false;
        }
        // An empty result means fileList.txt is missing or has no content, which selects the
        // name-based check below.
        List<String> fileListLs = Shell.cmd(DataConstants.getBusybox() + "cat " + shellRootDir + "/fileList.txt").exec().getOut();
        if (fileListLs.isEmpty()) {
            // The script echoes 存在 only if every -d or -f test passes. MTK devices test the
            // directory plus 5 files; other devices test 24 lettered files plus deviceID.txt.
            String shellCommand = "a=\"存在\"\n";
            if (DataConstants.getIsMtkCPU()) {
                shellCommand = shellCommand + "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
            } else {
                shellCommand = shellCommand + "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itid ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itie ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itif ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nid ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nie ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nif ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sand ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sane ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanf ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yond ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yone ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonf ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
            }
            String shellResult = "";
            // Quoting the replacement keeps $ or backslash characters in the directory path
            // literal when replaceAll substitutes it.
            List<String> shellOutput = Shell.cmd(shellCommand.replaceAll("/sdcard/Rannki", Matcher.quoteReplacement(shellRootDir))).exec().getOut();
            if (!shellOutput.isEmpty()) {
                shellResult = shellOutput.get(0);
            }
            // Empty output counts as a failure. MTK devices stop here with show125; other devices
            // try the 13-name test below.
            if (!"存在".equals(shellResult)) {
                if (DataConstants.getIsMtkCPU()) {
                    MethodUtils.showSnackbar(context.getString(R.string.show125));
                    return false;
                }
                // This test covers the same 13 names as the install fallback and, like it, ends
                // with one echoed line.
                List<String> fallbackLs = Shell.cmd(("a=\"存在\"\n" +
                        "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a").replaceAll("/sdcard/Rannki", Matcher.quoteReplacement(shellRootDir))).exec().getOut();
                String fallbackResult = "";
                if (!fallbackLs.isEmpty()) {
                    fallbackResult = fallbackLs.get(0);
                }
                // This second listing is only used for its entry count.
                Shell.Result tempResult = Shell.cmd("ls " + shellRootDir).exec();
                if ("存在".equals(fallbackResult)) {
                    // Both conditions must hold: all 13 names exist and the directory has exactly
                    // 13 or 17 entries. Any other combination returns show125.
                    if (tempResult.getOut().size() == 13 || tempResult.getOut().size() == 17) {
                        // Rannki 文件存在，继续执行后续逻辑
                    } else {
                        MethodUtils.showSnackbar(context.getString(R.string.show125));
                        return false;
                    }
                } else {
                    MethodUtils.showSnackbar(context.getString(R.string.show125));
                    return false;
                }
            }
        } else {
            // Any decryption, JSON or comparison error, including a null list from Gson, is caught
            // and reported as show130.
            try {
                String decryptedContent;
                decryptedContent = AESUtils.decrypt(fileListLs.get(0));
                Gson gson = new Gson();
                List<String> originList = gson.fromJson(decryptedContent, new TypeToken<List<String>>(){}.getType());
                // A count mismatch between the directory and the decrypted list is reported as
                // show129.
                if (lsOutput.size() != originList.size()) {
                    MethodUtils.showSnackbar(context.getString(R.string.show129));
                    return false;
                }
                // The first entry missing from the decrypted list is named in show128 and ends the
                // method.
                for (String value : lsOutput) {
                    if (!originList.contains(value)) {
                        MethodUtils.showSnackbar(context.getString(R.string.show128, value));
                        return false;
                    }
                }
            } catch (Exception e) {
                MethodUtils.showSnackbar(context.getString(R.string.show130));
                return false;
            }
        }
        // The quoted directory is shared by both restore scripts.
        String scriptRootDir = Matcher.quoteReplacement(shellRootDir);
        // The first restore script receives both the directory rewrite and the busybox rewrite
        // before it runs. Its result is not read.
        String modoruStr = MethodUtils.decodeBase64(NativeMethodUtils.getShell201()).replaceAll("/sdcard/Rannki", scriptRootDir).replaceAll("/data/assetsFairu/busybox ", DataConstants.getBusybox());
        Shell.cmd(modoruStr).exec();
        // The second restore script receives only the directory rewrite and runs after the first
        // one.
        modoruStr = MethodUtils.decodeBase64(NativeMethodUtils.getShell202()).replaceAll("/sdcard/Rannki", scriptRootDir);
        Shell.cmd(modoruStr).exec();
        // true here means that validation passed and both scripts were executed; their exit
        // statuses are not checked.
        return true;
    }
}
