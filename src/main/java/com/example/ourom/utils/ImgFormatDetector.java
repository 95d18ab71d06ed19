package com.example.ourom.utils;

import android.text.TextUtils;

import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.topjohnwu.superuser.Shell;

import java.util.List;

/**
 * 镜像格式检测工具类。
 * <p>
 * 检测方式为读取镜像文件指定偏移处的字节并做 hex 比对：
 * <ul>
 *   <li>{@code 414e44524f494421} → "ANDROID!" 镜像头（kernel 或 TWRP recovery）</li>
 *   <li>{@code 564e4452424f4f54} → "VNDRBOOT" 镜像头（kernel）</li>
 *   <li>{@code 3aff26ed} → ext4 sparse 格式</li>
 *   <li>偏移 1024 开始的 {@code e2e1f5e0} → erofs 格式</li>
 *   <li>偏移 1080 开始的 {@code 53ef} → ext4 raw 格式</li>
 *   <li>其他 → unknown</li>
 * </ul>
 * 对 "ANDROID!" 头的镜像，路径包含 {@code recovery} 关键字时区分为 TWRP，
 * 否则标记为 kernel。
 */
public class ImgFormatDetector {

    /** 未知格式标记。 */
    public static final String FORMAT_UNKNOWN = "unknown";

    /**
     * The class is static only and is never instantiated.
     */
    private ImgFormatDetector() {
    }

    /**
     * 检测镜像格式。
     *
     * @param imgPath 镜像文件绝对路径（可为空，此时直接返回 {@link #FORMAT_UNKNOWN}）
     * @return 格式标识字符串：{@code "kernel"}、{@code "twrp"}、{@code "ext4(sparse)"}、
     *         {@code "ext4(raw)"}、{@code "erofs"} 或 {@link #FORMAT_UNKNOWN}
     */
    public static String detect(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return FORMAT_UNKNOWN;
        }

        String busybox = DataConstants.getBusybox();
        // The quoted path is used for dd. The recovery test uses the raw imgPath in Java,
        // lower-cased, and is inlined as a literal 1 or 0. It matches anywhere in the path, so
        // /sdcard/Recovery/boot.img with the "ANDROID!" header gives twrp.
        String shellImgPath = MethodUtils.shellHandle(imgPath);

        // 构造 shell 命令：
        // 1. 用 dd 读前 8 字节并转 hex
        // 2. 若为 ANDROID! 头：路径含 recovery → twrp，否则 → kernel
        // 3. 若为 VNDRBOOT：直接输出 kernel
        // 4. 否则按 ext4 sparse → erofs → ext4 raw 顺序探测
        String shellCmd = "h8=$(" + busybox + "dd if=" + shellImgPath
                + " bs=8 count=1 2>/dev/null | " + busybox + "xxd -p | " + busybox + "tr -d '\\n'); " +
                "if [ \"$h8\" = \"414e44524f494421\" ]; then " +
                "    if [ \"" + (imgPath.toLowerCase().contains("recovery") ? "1" : "0") + "\" = \"1\" ]; then " +
                "        echo twrp; " +
                "    else " +
                "        echo kernel; " +
                "    fi; " +
                "elif [ \"$h8\" = \"564e4452424f4f54\" ]; then " +
                "    echo kernel; " +
                "else " +
                "    h4=$(echo \"$h8\" | " + busybox + "cut -c1-8); " +
                "    if [ \"$h4\" = \"3aff26ed\" ]; then " +
                "        echo \"ext4(sparse)\"; " +
                "    else " +
                "        e=$(" + busybox + "dd if=" + shellImgPath + " bs=1 skip=1024 count=4 2>/dev/null | " +
                busybox + "xxd -p | " + busybox + "tr -d '\\n'); " +
                "        if [ \"$e\" = \"e2e1f5e0\" ]; then " +
                "            echo erofs; " +
                "        else " +
                "            r=$(" + busybox + "dd if=" + shellImgPath + " bs=1 skip=1080 count=2 2>/dev/null | " +
                busybox + "xxd -p | " + busybox + "tr -d '\\n'); " +
                "            if [ \"$r\" = \"53ef\" ]; then " +
                "                echo \"ext4(raw)\"; " +
                "            else " +
                "                echo unknown; " +
                "            fi; " +
                "        fi; " +
                "    fi; " +
                "fi";

        // The header tests run in a fixed order: the 8-byte headers first, then the first 4 of
        // those bytes (cut -c1-8 is 8 hex digits), then offset 1024, then offset 1080. A file too
        // short for an offset makes dd return nothing, and that probe fails.
        Shell.Result result = Shell.cmd(shellCmd).exec();
        // A non-zero exit is mapped to unknown, not to any partial result.
        if (!result.isSuccess()) {
            return FORMAT_UNKNOWN;
        }
        List<String> out = result.getOut();
        if (out.isEmpty()) {
            return FORMAT_UNKNOWN;
        }
        // Only the first output line counts. A blank line is also reported as unknown.
        String fmt = out.get(0).trim();
        return fmt.isEmpty() ? FORMAT_UNKNOWN : fmt;
    }
}
