/*
 * Unpacks a batch of selected partition images with root shell commands on a worker thread, as a
 * foreground service. Each image's format string picks the unpack routine. RUNNING, DONE or FAILED
 * status and fixed percentages go out on EventBus, keyed by the image's index in the list, and the
 * notification text names the current image. A successful image gets a config.txt; a failed one
 * has its output directory removed. Each accepted start call runs its own batch, and activeBatches
 * counts them so that only the last batch to finish posts allDone and stops the service.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.ImgUnpackTaskActivity;
import com.example.ourom.bean.SelectedImgBean;
import com.example.ourom.bean.UnpackTaskBean;
import com.example.ourom.eventbusbean.ImgUnpackProgressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 前台服务：解包 img 文件
 */
public class ImgUnpackService extends BaseService {

    /**
     * Intent keys shared by start(), which writes the extras, and onStartCommand(), which reads
     * them back.
     */
    public static final String EXTRA_TASKS = "extra_img_tasks";
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";

    private NotificationManager notificationManager;

    /**
     * Number of batches still running. It is only read or changed while holding the service's
     * monitor, so a start that arrives during a batch keeps it above zero.
     */
    private int activeBatches;
    /**
     * Start id of the newest accepted request. stopSelf(int) only stops the service when this id
     * is the newest start, so a request delivered after it keeps the service alive.
     */
    private int lastStartId;

    /**
     * Because this uses startForegroundService, onCreate must reach startForeground promptly,
     * which it does before any work starts.
     */
    public static void start(Context context, ArrayList<SelectedImgBean> imgTasks, String outputDir) {
        Intent intent = new Intent(context, ImgUnpackService.class);
        intent.putParcelableArrayListExtra(EXTRA_TASKS, imgTasks);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The timeout passed is 10 * 60 * 1000 = 600000 ms, ten minutes.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id must match the one in buildNotificationWithText. Sound and vibration are
        // off, so the per-image notify calls stay silent at default importance.
        NotificationChannel channel = new NotificationChannel(
                "img_unpack_channel",
                getString(R.string.img_unpack_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_IMG_UNPACK, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there is no task list, so the request ends without counting a batch.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ArrayList<SelectedImgBean> tasks = intent.getParcelableArrayListExtra(EXTRA_TASKS);
        String outputDir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
        // An absent or empty list also ends here, before activeBatches is raised, so no allDone is
        // posted for it.
        if (tasks == null || tasks.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Images are handled one by one on a worker thread. allDone is posted after the last
        // running batch's loop whether or not single images failed.
        synchronized (this) {
            activeBatches++;
            lastStartId = startId;
        }
        ThreadUtils.execute(() -> {
            doUnpack(tasks, outputDir);
            synchronized (ImgUnpackService.this) {
                // The decrement happens under the same lock as the increment. With two batches
                // running, the first to finish takes the count from 2 to 1 and stops nothing; only
                // the second reaches 0.
                if (--activeBatches == 0) {
                    EventBus.getDefault().post(ImgUnpackProgressBean.allDone());
                    stopSelf(lastStartId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_IMG_UNPACK);
        super.onDestroy();
    }

    /**
     * The per-image directory is built by plain concatenation, so unpack_outdir_path is expected
     * to end with "/". For example, "/sdcard/out/" with image "/sdcard/vendor.img" gives
     * "/sdcard/out/vendor/". replace drops every ".img" in the name, not just the extension.
     */
    private void doUnpack(List<SelectedImgBean> img_file_list, String unpack_outdir_path) {
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + MethodUtils.shellHandle(unpack_outdir_path)).exec();

        for (int i = 0; i < img_file_list.size(); i++) {
            SelectedImgBean selectedImgBean = img_file_list.get(i);
            String img_full_path = selectedImgBean.getAbsolutePath();
            String img_format = selectedImgBean.getImgFormat();
            // The name is the text after the last '/', or the whole path when it has no slash.
            String img_file_name = img_full_path.contains("/")
                    ? img_full_path.substring(img_full_path.lastIndexOf('/') + 1)
                    : img_full_path;
            // 每个 img 的输出目录
            String img_outdir_path = unpack_outdir_path + img_file_name.replace(".img", "") + "/";
            // 通知开始解包
            EventBus.getDefault().post(ImgUnpackProgressBean.status(i, UnpackTaskBean.Status.RUNNING.name()));
            // Using the foreground notification's id replaces its text, rather than adding a
            // second notification.
            notificationManager.notify(NotificationConstants.NOTIFICATION_ID_IMG_UNPACK,
                    buildNotificationWithText(getString(R.string.img_unpack_service_running, img_file_name)));
            // 执行解包（直接阻塞等待 Shell 完成）
            boolean success = runUnpack(img_full_path, img_format, img_outdir_path, i);
            // 更新最终状态
            String final_status = success ? UnpackTaskBean.Status.DONE.name() : UnpackTaskBean.Status.FAILED.name();
            // DONE or FAILED is posted before the 100% progress, so on success listeners see the
            // status change first.
            EventBus.getDefault().post(ImgUnpackProgressBean.status(i, final_status));

            // 成功时写入 config.txt，失败时删除输出目录
            if (success) {
                EventBus.getDefault().post(ImgUnpackProgressBean.progress(i, 100));
                writeConfigFile(img_outdir_path, img_format);
            } else {
                // Only the per-image directory is removed, along with any partial output in it;
                // the batch directory and earlier images stay.
                Shell.cmd("rm -rf " + MethodUtils.shellHandle(img_outdir_path)).exec();
            }
        }
    }

    /**
     * 执行解包，同步阻塞，返回是否成功
     */
    private boolean runUnpack(String img_file_path, String img_format, String img_outdir_path, int taskIndex) {
        // Paths are quoted once here. The routines below receive the quoted strings and append
        // file names such as "boot.img" or "raw.img" directly to them.
        String img_file_quoted = MethodUtils.shellHandle(img_file_path);
        String nitiFile = DataConstants.getNitiFile();
        String img_outdir_quoted = MethodUtils.shellHandle(img_outdir_path);

        // The image's directory is wiped and recreated so that leftovers from an earlier run
        // cannot count toward the magiskboot success check or mix with new output.
        Shell.cmd("rm -rf " + img_outdir_quoted,
                DataConstants.getBusybox() + "mkdir -p " + img_outdir_quoted
        ).exec();
        // 模拟进度：解包开始 5%
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 5));

        // Matching is by exact string. An unknown format returns false, which makes doUnpack mark
        // the image FAILED and delete its directory. A null format throws NullPointerException in
        // the String switch.
        switch (img_format) {
            case "ext4(raw)":
                return runExt4RawUnpack(img_file_quoted, img_outdir_quoted, taskIndex);

            case "ext4(sparse)":
                return runSimg2imgUnpack(img_file_quoted, img_outdir_quoted, nitiFile, taskIndex);

            case "erofs":
                return runErofsUnpack(img_file_quoted, img_outdir_quoted, nitiFile, taskIndex);

            case "twrp":
            case "kernel":
                return runMagiskbootUnpack(img_file_quoted, img_outdir_quoted, nitiFile, taskIndex);

            default:
                return false;
        }
    }

    /**
     * 用 magiskboot 解包 twrp recovery 或 boot.img kernel
     */
    private boolean runMagiskbootUnpack(String img_file_path, String img_outdir_path, String nitiFile, int taskIndex) {
        // The magiskboot path reports fixed steps of 20, then 60, then 90 percent, not measured
        // progress.
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 20));
        // The image is copied with dd to boot.img in the output directory, with a suffix decoded
        // from getShell39. The shell then changes into that directory and runs a command built
        // from the nitiFile prefix plus the text decoded from getShell40. Because all three lines
        // are in one Shell.cmd call, the cd applies to the last one.
        Shell.cmd(DataConstants.getBusybox() + "dd if=" + img_file_path
                        + " of=" + img_outdir_path + "boot.img"
                        + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
                "cd " + img_outdir_path,
                nitiFile + MethodUtils.decodeBase64(NativeMethodUtils.getShell40())
        ).exec();
        // 粗略进度
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 60));
        // 存在 ramdisk.cpio 时先按压缩格式解压，再展开到 ramdisk 目录
        if (Shell.cmd("[ -f " + img_outdir_path + "ramdisk.cpio ]").exec().isSuccess()) {
            // comp is taken from the output of a command built from getShell41: lines containing
            // 'raw' are dropped and sed keeps the text inside square brackets. If a line ends in
            // "[xz]", comp becomes "xz" and the file is renamed ramdisk.cpio.xz. The script then
            // tries the decoded getShell42 command, and if that exits non-zero and a binary named
            // $comp answers --help, it writes that binary's output back to ramdisk.cpio. All names
            // in the script are relative to the current directory.
            String script = "comp=$(" + nitiFile + MethodUtils.decodeBase64(NativeMethodUtils.getShell41())
                    + " | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n"
                    + "if [ \"$comp\" ]; then\n"
                    + "    mv -f ramdisk.cpio ramdisk.cpio.$comp\n"
                    + "    " + nitiFile + MethodUtils.decodeBase64(NativeMethodUtils.getShell42()) + " 2>&1\n"
                    + "    if [ $? != 0 ] && $comp --help 2>/dev/null; then\n"
                    + "    $comp " + MethodUtils.decodeBase64(NativeMethodUtils.getShell43()) + " > ramdisk.cpio\n"
                    + "    fi\n"
                    + "fi\n";
            // The ramdisk is copied into a ramdisk/ subdirectory, expanded there with the busybox
            // command decoded from getShell44, and then the copy is deleted. The top-level
            // ramdisk.cpio stays in place.
            Shell.cmd(script,
                    DataConstants.getBusybox() + "mkdir -p " + img_outdir_path + "ramdisk",
                    DataConstants.getBusybox() + "dd if=" + img_outdir_path + "ramdisk.cpio"
                            + " of=" + img_outdir_path + "ramdisk/ramdisk.cpio"
                            + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
                    "cd " + img_outdir_path + "ramdisk",
                    DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell44()),
                    "rm -rf " + img_outdir_path + "ramdisk/ramdisk.cpio"
            ).exec();
        }
        // 输出目录中除 boot.img 副本外还有文件即视为成功
        boolean success = !Shell.cmd("ls " + img_outdir_path + " | grep -v '^boot.img$'").exec().getOut().isEmpty();
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 90));
        return success;
    }

    /**
     * ext4 sparse → simg2img → ext4 raw → debugfs rdump
     */
    private boolean runSimg2imgUnpack(String img_file_path, String img_outdir_path, String nitiFile, int taskIndex) {
        // The sparse path reports 15 and 40 percent, then runExt4RawUnpack adds 50 and 90, giving
        // the sequence 15, 40, 50, 90.
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 15));
        // The temporary raw image sits inside the image's own output directory, next to the files
        // rdump writes.
        String tmpRaw = img_outdir_path + "raw.img";
        String simg2imgBin = nitiFile + "simg2img";
        // 步骤1：转换
        boolean converted = Shell.cmd(simg2imgBin + " " + img_file_path + " " + tmpRaw).exec().isSuccess();
        // On a failed conversion, any partial raw.img is left here; doUnpack's rm -rf of the
        // output directory removes it.
        if (!converted) return false;
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 40));
        // 步骤2：解包转换后的 raw
        boolean result = runExt4RawUnpack(tmpRaw, img_outdir_path, taskIndex);
        // 清理临时文件
        Shell.cmd("rm -f " + tmpRaw).exec();
        // The result is that of the rdump step; deleting raw.img does not affect it.
        return result;
    }

    /**
     * ext4 raw → debugfs rdump
     */
    private boolean runExt4RawUnpack(String img_file_path, String img_outdir_path, int taskIndex) {
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 50));
        // debugfs dumps the filesystem root recursively into the output directory. stderr is
        // discarded, and success is debugfs's exit status alone.
        Shell.Result r = Shell.cmd("debugfs -R 'rdump / " + img_outdir_path + "' " + img_file_path + " 2>/dev/null").exec();
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 90));
        return r.isSuccess();
    }

    private boolean runErofsUnpack(String img_file_path, String img_outdir_path, String nitiFile, int taskIndex) {
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 20));
        String erofsBin = nitiFile + "extract.erofs";
        // extract.erofs is run from the nitiFile prefix with -i for the image, -o for the output
        // directory and -x. Success is its exit status.
        Shell.Result r = Shell.cmd(erofsBin + " -i " + img_file_path + " -o " + img_outdir_path + " -x").exec();
        EventBus.getDefault().post(ImgUnpackProgressBean.progress(taskIndex, 90));
        return r.isSuccess();
    }

    /**
     * 写入 config.txt
     */
    private void writeConfigFile(String img_outdir_path, String img_format) {
        // The result is one JSON object, for example {"imgFormat":"kernel","comp":"xz"}. The comp
        // key is only added for kernel and twrp images, when the detection below prints a value.
        JsonObject config_json = new JsonObject();
        config_json.addProperty("imgFormat", img_format);
        if ("kernel".equals(img_format) || "twrp".equals(img_format)) {
            // This reruns the same bracket-extraction pipeline used in runMagiskbootUnpack, inside
            // the output directory, and echoes comp so it can be read back as output.
            List<String> compList = Shell.cmd(
                    "cd " + MethodUtils.shellHandle(img_outdir_path) + "\n"
                            + "comp=$(" + DataConstants.getNitiFile()
                            + MethodUtils.decodeBase64(NativeMethodUtils.getShell41())
                            + " | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n"
                            + "echo \"$comp\"\n"
            ).exec().getOut();
            // Only the first output line is used, after trimming. No output, or a blank line,
            // leaves the comp key out.
            if (!compList.isEmpty()) {
                String comp = compList.get(0).trim();
                if (!TextUtils.isEmpty(comp)) {
                    config_json.addProperty("comp", comp);
                }
            }
        }
        String config_txt_path = img_outdir_path + "config.txt";
        Gson gson = new Gson();
        // The JSON is quoted as a single shell word, and > overwrites any existing config.txt.
        Shell.cmd("echo " + MethodUtils.shellHandle(gson.toJson(config_json))
                + " > " + MethodUtils.shellHandle(config_txt_path)).exec();
    }

    /**
     * Supplies the generic text for the notification shown in onCreate, before any image name is
     * known.
     */
    private Notification buildNotification() {
        return buildNotificationWithText(getString(R.string.img_unpack_service_running_default));
    }

    private Notification buildNotificationWithText(String text) {
        // Tapping the notification opens ImgUnpackTaskActivity. SINGLE_TOP reuses that activity if
        // it is already on top.
        Intent intent = new Intent(this, ImgUnpackTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means each rebuild updates the same
        // PendingIntent. FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setProgress(0, 0, true) shows an indeterminate bar, since the real percentages go only
        // to EventBus.
        return new NotificationCompat.Builder(this, "img_unpack_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.img_unpack_task_title))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
