/*
 * Packs directories into image files inside a foreground service, taking a PackTaskBean list, an
 * output directory, a read-only flag and a format name from the start intent. Each start command
 * becomes one batch on a background thread. doPack walks the tasks in order, chooses a routine
 * through resolvePackFormat and runPack, and posts per-task status and percent events on EventBus
 * while it updates the notification. A shared counter of batches in flight detects when the last
 * batch finishes; that batch then posts an all-done event and stops the service with the latest
 * start id.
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
import com.example.ourom.activity.ImgPackTaskActivity;
import com.example.ourom.bean.PackTaskBean;
import com.example.ourom.eventbusbean.ImgPackProgressBean;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 镜像打包前台服务。
 * <p>
 * 通过 putParcelableArrayListExtra 传入 PackTaskBean 列表，
 * 逐项执行打包操作，并通过 EventBus 上报进度。
 * 完成后自动停止服务。
 */
public class ImgPackService extends BaseService {

    /**
     * start writes these keys, and onStartCommand reads them back.
     */
    public static final String EXTRA_TASKS = "extra_pack_tasks";
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    public static final String EXTRA_PACK_FORMAT = "extra_pack_format";
    public static final String EXTRA_READ_ONLY = "extra_read_only";

    private NotificationManager notificationManager;

    /**
     * Counts batches running across worker threads. lastStartId is volatile so that a worker reads
     * the id written by the main thread.
     */
    private final AtomicInteger activeBatches = new AtomicInteger();
    private volatile int lastStartId;

    /**
     * 启动服务。
     */
    public static void start(Context context, ArrayList<PackTaskBean> tasks,
                             String outputDir, boolean readOnly, String packFormat) {
        // startForegroundService requires the service to call startForeground shortly after
        // starting, which onCreate does.
        Intent intent = new Intent(context, ImgPackService.class);
        intent.putParcelableArrayListExtra(EXTRA_TASKS, tasks);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_READ_ONLY, readOnly);
        intent.putExtra(EXTRA_PACK_FORMAT, packFormat);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes a timeout of 600_000 ms, which is ten minutes.
        initWakeLock(600_000L);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                "img_pack_channel",
                getString(R.string.img_pack_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // The channel is silent and does not vibrate, so the per-task notification updates make no
        // sound.
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // Entering the foreground here satisfies the startForegroundService requirement before any
        // work begins.
        startForeground(NotificationConstants.NOTIFICATION_ID_IMG_PACK, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        ArrayList<PackTaskBean> tasks = intent.getParcelableArrayListExtra(EXTRA_TASKS);
        // The output directory is passed through shellHandle because it is concatenated into shell
        // commands later.
        String outputDir = MethodUtils.shellHandle(intent.getStringExtra(EXTRA_OUTPUT_DIR));
        // When the extra is absent, readOnly defaults to true.
        boolean readOnly = intent.getBooleanExtra(EXTRA_READ_ONLY, true);
        String packFormat = intent.getStringExtra(EXTRA_PACK_FORMAT);

        if (tasks == null || tasks.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // The counter is incremented before the job is submitted, so an earlier batch that
        // finishes meanwhile cannot drop it to zero while this batch is still queued.
        activeBatches.incrementAndGet();
        lastStartId = startId;
        ThreadUtils.execute(() -> {
            doPack(tasks, outputDir, readOnly, packFormat);
            // Only the worker that brings the count to zero reports completion. For example, with
            // starts 1 and 2, batch 1 finishing leaves 1, and batch 2 finishing leaves 0 and calls
            // stopSelf(2). stopSelf(int) does nothing if a newer start id has arrived since.
            if (activeBatches.decrementAndGet() == 0) {
                // 全部完成后通知
                EventBus.getDefault().post(ImgPackProgressBean.allDone());
                stopSelf(lastStartId);
            }
        });

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes the ongoing notification once the service ends.
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_IMG_PACK);
        super.onDestroy();
    }

    /**
     * 逐项执行打包，通过 EventBus 实时上报进度。
     */
    private void doPack(List<PackTaskBean> tasks, String outputDir, boolean globalReadOnly, String globalPackFormat) {
        // The format is resolved once per batch and applies to every task whose own format is not
        // kernel or twrp.
        String resolvedFormat = resolvePackFormat(globalPackFormat);
        // mkdir -p creates the directory and its parents and does not fail if it already exists.
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + outputDir).exec();
        for (int index = 0; index < tasks.size(); index++) {
            PackTaskBean bean = tasks.get(index);
            String source = MethodUtils.shellHandle(bean.getSourcePath());
            // The trailing slash lets later code append names such as "ramdisk" directly to form
            // paths.
            if (!source.endsWith("/")) source += "/";
            String output = MethodUtils.shellHandle(bean.getOutputFileName());
            String fileFormat = bean.getFileFormat();
            String outDir = outputDir;
            if (!outDir.endsWith("/")) outDir += "/";
            // A per-task format of kernel or twrp overrides the batch-wide format.
            String format = "kernel".equals(fileFormat) || "twrp".equals(fileFormat)
                    ? fileFormat
                    : resolvedFormat;
            // 上报正在执行
            EventBus.getDefault().post(ImgPackProgressBean.status(index, PackTaskBean.Status.RUNNING.name()));
            // The notification text names the output file being produced.
            notificationManager.notify(NotificationConstants.NOTIFICATION_ID_IMG_PACK, buildNotificationWithText(getString(R.string.img_pack_service_running, output)));
            // 上报初始进度
            EventBus.getDefault().post(ImgPackProgressBean.progress(index, 5));
            // 执行打包
            boolean ok = runPack(source, outDir, format, bean.getComp(), globalReadOnly, index, output);
            // 上报结果
            String finalStatus = ok ? PackTaskBean.Status.DONE.name() : PackTaskBean.Status.FAILED.name();
            EventBus.getDefault().post(ImgPackProgressBean.status(index, finalStatus));
            // 上报 100%
            if (ok) {
                EventBus.getDefault().post(ImgPackProgressBean.progress(index, 100));
            }
        }
        // 全部完成后同步
        Shell.cmd("sync").exec();
    }

    /**
     * Order of checks matters. "erofs sparse" gives "erofs", and "ext4 sparse" gives
     * "ext4(sparse)". Empty or unmatched input gives "ext4(raw)". Each result must equal a case
     * label in runPack.
     */
    private String resolvePackFormat(String packFormat) {
        if (TextUtils.isEmpty(packFormat)) {
            return "ext4(raw)";
        }
        String lower = packFormat.toLowerCase();
        if (lower.contains("erofs")) {
            return "erofs";
        }
        if (lower.contains("sparse")) {
            return "ext4(sparse)";
        }
        if (lower.contains("ext4")) {
            return "ext4(raw)";
        }
        return "ext4(raw)";
    }

    /**
     * 执行单个任务的打包命令。
     */
    private boolean runPack(String source, String out, String fileFormat, String comp,
                            boolean readOnly, int index, String output) {
        // nitiFile and bb are prefixes joined directly onto tool names in each routine.
        String nitiFile = DataConstants.getNitiFile();
        String bb = DataConstants.getBusybox();
        // A null format becomes "", which falls to default and fails the task.
        switch (fileFormat != null ? fileFormat : "") {
            case "ext4(sparse)":
                // The ext4 and erofs routines receive the full output path. The kernel and twrp
                // routines receive the directory and the file name separately.
                return runExt4Pack(source, out + output, nitiFile, bb, readOnly, true, index);
            case "ext4(raw)":
                return runExt4Pack(source, out + output, nitiFile, bb, readOnly, false, index);
            case "erofs":
                return runErofsPack(source, out + output, nitiFile, index);
            case "kernel":
                return runMagiskbootPack(source, out, nitiFile, bb, comp, index, output);
            case "twrp":
                return runMagiskbootPack(source, out, nitiFile, bb, comp, index, output);
            default:
                return false;
        }
    }

    // ==================== 格式实现 ====================

    private boolean runErofsPack(String source, String out, String nitiFile, int index) {
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 20));
        String mkfs = nitiFile + "mkfs.erofs";
        // mkfs.erofs is given the output image and then the source directory. The result depends
        // only on the command's exit status.
        Shell.Result r = Shell.cmd(mkfs + " " + out + " " + source).exec();
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 90));
        return r.isSuccess();
    }

    private boolean runExt4Pack(String source, String out, String nitiFile, String bb,
                                boolean readOnly, boolean sparse, int index) {
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 20));
        String mk = nitiFile + "make_ext4fs";
        // -s is added for sparse output and -a / when read-only, with a fixed -l 2G size. For
        // example, sparse and read-only gives "make_ext4fs -s -a / -l 2G <out> <source>".
        Shell.Result r = Shell.cmd(
                mk + " " + (sparse ? "-s " : "") + (readOnly ? "-a / " : "") +
                "-l 2G " + out + " " + source
        ).exec();
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 90));
        return r.isSuccess();
    }

    private boolean runMagiskbootPack2(String source, String out, String nitiFile, String bb,
                                      String comp, int index) {
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 20));
        String unpackboot = nitiFile + "unpackboot";
        // 确保source以/结尾
        if (!source.endsWith("/")) source += "/";
        // 1. 打包ramdisk
        String ramdiskDir = source + "ramdisk/";
        String ramdiskCpio = source + "ramdisk.cpio";
        if (new SuFile(ramdiskDir).exists()) {
            Shell.cmd("cd " + ramdiskDir + " && " + bb + "find . | " + bb + "cpio -o -Hnewc > " + ramdiskCpio).exec();
        }
        // 2. 压缩ramdisk.cpio
        if (!TextUtils.isEmpty(comp)) {
            String compArg = MethodUtils.shellHandle(comp);
            Shell.cmd(
                "cd " + source + " && " + unpackboot + " compress=" + compArg + " ramdisk.cpio 2>&1",
                "rm -rf " + ramdiskCpio + "." + compArg
            ).exec();
            // 兼容输出名
            List<String> files = Shell.cmd("cd " + source + " && " + bb + "ls -t ramdisk.cpio* 2>/dev/null").exec().getOut();
            if (!files.isEmpty()) {
                String real = files.get(files.size() - 1).trim();
                if (!real.equals("ramdisk.cpio")) {
                    Shell.cmd("mv " + source + real + " " + ramdiskCpio).exec();
                }
            }
        }
        // 3. 调用 unpackboot repack boot.img 生成新boot.img
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 60));
        Shell.Result result = Shell.cmd("cd " + source + " && " + unpackboot + " repack boot.img new_boot.img").exec();
        if (result.getCode() == 0) {
            // unpackboot repack 默认输出 new_boot.img
            Shell.cmd("mv " + source + "new_boot.img " + out).exec();
            EventBus.getDefault().post(ImgPackProgressBean.progress(index, 90));
            return true;
        } else {
            EventBus.getDefault().post(ImgPackProgressBean.progress(index, 90));
            return false;
        }
    }

    private boolean runMagiskbootPack(String source, String out, String nitiFile, String bb,
                                      String comp, int index, String output) {
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 20));
        // Skipped when source has no ramdisk directory. source is shell-handled, so the shell
        // tests it.
        if (Shell.cmd("[ -d " + source + "ramdisk ]").exec().isSuccess()) {
            // Both commands run in one job, so the cd applies to the find pipeline. The rest of
            // that pipeline comes from a string decoded at runtime.
            Shell.cmd(
                    "cd " + source + "ramdisk",
                    bb + "find . | " + bb + MethodUtils.decodeBase64(NativeMethodUtils.getShell45())
            ).exec();
        }
        // Compression runs only when comp is non-empty. comp is shell-handled before
        // concatenation, and the job then deletes source/ramdisk.cpio.<comp>.
        if (!TextUtils.isEmpty(comp)) {
            String compArg = MethodUtils.shellHandle(comp);
            Shell.cmd(
                    "cd " + source,
                    nitiFile + MethodUtils.decodeBase64(NativeMethodUtils.getShell46()) + compArg +
                            " ramdisk.cpio 2>&1",
                    "rm -rf " + source + "ramdisk.cpio." + compArg
            ).exec();
        }
        // ls -t lists newest first, so the last line is the oldest ramdisk.cpio* file. That file
        // is moved onto ramdisk.cpio.
        List<String> files = Shell.cmd("cd " + source, bb + "ls -t ramdisk.cpio* 2>/dev/null").exec().getOut();
        if (!files.isEmpty()) {
            Shell.cmd("mv " + source + files.get(files.size() - 1) + " " + source + "ramdisk.cpio").exec();
        }
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 60));
        // The repack tool command is also decoded at runtime. Its new_boot.img is moved to out
        // plus "new_" plus output; for example, out "/x/" and output "boot.img" give
        // "/x/new_boot.img". Success is judged by the job's exit code being 0.
        Shell.Result r = Shell.cmd(
                nitiFile + MethodUtils.decodeBase64(NativeMethodUtils.getShell47()),
                "mv " + source + "new_boot.img " + out + "new_" + output
        ).exec();
        EventBus.getDefault().post(ImgPackProgressBean.progress(index, 90));
        return r.getCode() == 0;
    }

    // ==================== 通知 ====================

    private Notification buildNotification() {
        // Used for the initial foreground notification, before any task has started.
        return buildNotificationWithText(getString(R.string.img_pack_service_running_default));
    }

    private Notification buildNotificationWithText(String text) {
        Intent activityIntent = new Intent(this, ImgPackTaskActivity.class);
        // SINGLE_TOP reuses the task activity if it is already on top. The same request code with
        // FLAG_UPDATE_CURRENT makes each rebuild replace the one PendingIntent, and FLAG_IMMUTABLE
        // is required on Android 12 and above.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the one created in onCreate. The notification is ongoing and
        // shows an indeterminate bar, because per-task percentages go only to EventBus.
        return new NotificationCompat.Builder(this, "img_pack_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.img_pack_task_title))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)  // 不确定进度
                .build();
    }
}
