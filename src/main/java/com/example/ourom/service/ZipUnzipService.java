/*
 * Runs one compression or decompression job per start request inside a foreground service, showing
 * an ongoing notification while it works. Callers use startCompress or startDecompress, which pack
 * the job into Intent extras; onStartCommand unpacks them, sets the notification text, and hands
 * the work to ThreadUtils, which runs doCompress or doDecompress as root shell commands through
 * libsu. When a job ends, a sticky dismiss event goes out on EventBus, a result toast is shown,
 * and the service stops for that start id. The notification channel, the notification id and the
 * current text resource are shared by every job.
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
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.ZipUnzipActivity;
import com.topjohnwu.superuser.Shell;

import org.greenrobot.eventbus.EventBus;

public class ZipUnzipService extends BaseService {
    public static final String ACTION_COMPRESS = "action_compress";
    public static final String ACTION_DECOMPRESS = "action_decompress";

    private static final String EXTRA_ACTION = "extra_action";
    private static final String EXTRA_SOURCE = "extra_source";
    private static final String EXTRA_IS_FOLDER = "extra_is_folder";
    private static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    private static final String EXTRA_FORMAT = "extra_format";
    private static final String EXTRA_OVERWRITE = "extra_overwrite";

    /**
     * Callers pass these as the format argument. Any value other than FORMAT_ZSTD or FORMAT_7Z is
     * treated as zip by doCompress, so 5 gives "-tzip" and ".zip".
     */
    private static final int FORMAT_ZSTD = 0;
    private static final int FORMAT_7Z = 1;
    private static final int FORMAT_ZIP = 2;

    private static final int NOTIFICATION = NotificationConstants.NOTIFICATION_ID_ZIP_UNZIP;

    private NotificationManager notificationManager;
    /**
     * Read by buildNotification. When several jobs overlap, the text set by the last one to start
     * wins.
     */
    private int notificationContentTextResId = R.string.zip_unzip_compressing;

    @Override
    public void onCreate() {
        super.onCreate();
        // 30 * 60 * 1000 is 1,800,000 ms, or 30 minutes, passed to the base class's wake lock
        // setup.
        initWakeLock(30 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before startForeground posts to it, and its id must match the one
        // in buildNotification.
        NotificationChannel channel = new NotificationChannel("zip_unzip_channel", getString(R.string.zip_unzip_service_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // Runs in onCreate, so a start from ContextCompat.startForegroundService is promoted to
        // the foreground before any job begins.
        startForeground(NOTIFICATION, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        String action = intent.getStringExtra(EXTRA_ACTION);
        String source = intent.getStringExtra(EXTRA_SOURCE);
        String outputDir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
        boolean isFolder = intent.getBooleanExtra(EXTRA_IS_FOLDER, false);
        // Missing extras fall back to zip and to overwriting.
        int format = intent.getIntExtra(EXTRA_FORMAT, FORMAT_ZIP);
        boolean overwrite = intent.getBooleanExtra(EXTRA_OVERWRITE, true);
        boolean isCompress = ACTION_COMPRESS.equals(action);
        updateNotificationContentText(isCompress ? R.string.zip_unzip_compressing : R.string.zip_unzip_decompressing);

        ThreadUtils.execute(() -> {
            boolean success = false;
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(outputDir)) {
                success = isCompress
                        ? doCompress(source, isFolder, outputDir, format, overwrite)
                        : doDecompress(source, outputDir, overwrite);
            }
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            MethodUtils.showToast(getString(resultTextRes(isCompress, success)));
            // stopSelf(startId) stops the service only if this is the most recent start id, so a
            // job that finishes early does not end a later one still running.
            stopSelf(startId);
        });

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NOTIFICATION);
        super.onDestroy();
    }

    /**
     * 压缩输入文件或文件夹到指定目录
     */
    private boolean doCompress(String source, boolean isFolder, String outputDir, int format, boolean overwrite) {
        String nitiFile = DataConstants.getNitiFile();
        String busybox = DataConstants.getBusybox();
        // source must contain '/': otherwise parent becomes substring(0, -1), which throws. For
        // "/sdcard/Docs" this gives name "Docs" and parent "/sdcard".
        String name = source.substring(source.lastIndexOf('/') + 1);
        String parent = source.substring(0, source.lastIndexOf('/'));
        // The mkdir result is not checked; if the directory is missing, the archive command fails
        // and returns false.
        Shell.cmd(busybox + "mkdir -p " + MethodUtils.shellHandle(outputDir)).exec();

        String cmd;
        if (format == FORMAT_ZSTD) {
            if (isFolder) {
                String output = outputDir + "/" + name + ".tar.zstd";
                if (overwrite) {
                    // Removing the old archive first makes the new one start from scratch rather
                    // than sit on top of an existing file.
                    Shell.cmd("rm -rf " + MethodUtils.shellHandle(output)).exec();
                }
                // Changing into the parent first makes tar store entries under "name/" rather than
                // the full path, so extraction recreates just that folder inside the output dir.
                // tar's own status comes out on fd 3 into s, as sh may have no pipefail.
                cmd = "cd " + MethodUtils.shellHandle(parent)
                        + " && s=$( { { " + busybox + "tar -cf - " + MethodUtils.shellHandle(name) + "; echo $? >&3; }"
                        + " | " + nitiFile + "zstd -1 -o " + MethodUtils.shellHandle(output) + "; } 3>&1 ) && [ \"$s\" = 0 ]";
            } else {
                String output = outputDir + "/" + name + ".zstd";
                if (overwrite) {
                    Shell.cmd("rm -rf " + MethodUtils.shellHandle(output)).exec();
                }
                cmd = nitiFile + "zstd -1 " + MethodUtils.shellHandle(source)
                        + " -o " + MethodUtils.shellHandle(output);
            }
        } else {
            // For 7z and zip the output is "<outputDir>/<name>.7z" or ".zip". Without overwrite,
            // "7z a" adds the source to an archive that already exists.
            String type = format == FORMAT_7Z ? "-t7z" : "-tzip";
            String ext = format == FORMAT_7Z ? ".7z" : ".zip";
            String output = outputDir + "/" + name + ext;
            if (overwrite) {
                Shell.cmd("rm -rf " + MethodUtils.shellHandle(output)).exec();
            }
            cmd = nitiFile + "7z a -y " + type + " "
                    + MethodUtils.shellHandle(output) + " " + MethodUtils.shellHandle(source);
        }

        // Success is the exit status of the whole command line; for the tar pipeline that takes
        // both zstd's status and tar's, so a failing tar ahead of zstd also counts as a failure.
        Shell.Result res = Shell.cmd(cmd).exec();
        return res.isSuccess();
    }

    /**
     * 解压输入文件到指定目录
     */
    private boolean doDecompress(String source, String outputDir, boolean overwrite) {
        String nitiFile = DataConstants.getNitiFile();
        String busybox = DataConstants.getBusybox();
        // Only the extension test uses the lowercased copy. Commands take the original path, so
        // "A.ZIP" still matches the zip branch.
        String lowerSource = source.toLowerCase();
        Shell.cmd(busybox + "mkdir -p " + MethodUtils.shellHandle(outputDir)).exec();

        String cmd;
        // The ".tar.zst" test must come first because those names also end in ".zst". The later
        // branch would otherwise write the tar stream out as a single file.
        if (lowerSource.endsWith(".tar.zst") || lowerSource.endsWith(".tar.zstd")) {
            cmd = "cd " + MethodUtils.shellHandle(outputDir)
                    + " && " + nitiFile + "zstd -c -d " + MethodUtils.shellHandle(source)
                    + " | " + busybox + "tar -xf -";
        } else if (lowerSource.endsWith(".zst") || lowerSource.endsWith(".zstd")) {
            String fileName = source.substring(source.lastIndexOf('/') + 1);
            // Only the last extension is dropped, so "a.txt.zst" becomes "a.txt". Without
            // overwrite it becomes "a.txt_<millis>" and the existing file is kept.
            String nameWithoutExt = fileName.substring(0, fileName.lastIndexOf('.'));
            String outputFile = outputDir + "/" + (overwrite ? nameWithoutExt : nameWithoutExt + "_" + System.currentTimeMillis());
            cmd = nitiFile + "zstd -c -d " + MethodUtils.shellHandle(source)
                    + " > " + MethodUtils.shellHandle(outputFile);
        } else if (lowerSource.endsWith(".zip")) {
            // unzip -o replaces existing files and -n skips them.
            cmd = busybox + "unzip " + (overwrite ? "-o " : "-n ") + MethodUtils.shellHandle(source)
                    + " -d " + MethodUtils.shellHandle(outputDir);
        } else {
            // Any other extension goes to 7z: -aoa overwrites all and -aos skips existing files.
            // The output path follows "-o" with no space, as 7z needs.
            cmd = nitiFile + "7z x " + (overwrite ? "-aoa " : "-aos ")
                    + MethodUtils.shellHandle(source) + " -o" + MethodUtils.shellHandle(outputDir);
        }

        Shell.Result res = Shell.cmd(cmd).exec();
        return res.isSuccess();
    }

    /**
     * 根据任务类型和成功状态选择结果提示
     */
    private int resultTextRes(boolean isCompress, boolean success) {
        // Maps the two flags to one of four toast strings.
        if (isCompress) {
            if (success) {
                return R.string.zip_unzip_compress_success;
            } else {
                return R.string.zip_unzip_compress_fail;
            }
        } else {
            if (success) {
                return R.string.zip_unzip_decompress_success;
            } else {
                return R.string.zip_unzip_decompress_fail;
            }
        }
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, ZipUnzipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. SINGLE_TOP reuses
        // the activity if it is already on top instead of stacking a new copy.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "zip_unzip_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.zip_unzip_title))
                .setContentText(getString(notificationContentTextResId))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }

    private void updateNotificationContentText(int textResId) {
        notificationContentTextResId = textResId;
        // Posting under the same id replaces the foreground notification in place. The null check
        // covers a call made before onCreate has set the manager.
        if (notificationManager != null) notificationManager.notify(NOTIFICATION, buildNotification());
    }

    /**
     * 启动压缩前台服务
     */
    public static void startCompress(Context context, String source, boolean isFolder, String outputDir, int format, boolean overwrite) {
        start(context, ACTION_COMPRESS, source, isFolder, outputDir, format, overwrite);
    }

    /**
     * 启动解压前台服务
     */
    public static void startDecompress(Context context, String source, String outputDir, boolean overwrite) {
        // doDecompress does not read isFolder or format; the tool is chosen from the source
        // extension.
        start(context, ACTION_DECOMPRESS, source, false, outputDir, FORMAT_ZIP, overwrite);
    }

    /**
     * 启动压缩或解压前台服务并传递任务参数
     */
    private static void start(Context context, String action, String source, boolean isFolder, String outputDir, int format, boolean overwrite) {
        Intent intent = new Intent(context, ZipUnzipService.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_IS_FOLDER, isFolder);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_FORMAT, format);
        intent.putExtra(EXTRA_OVERWRITE, overwrite);
        // startForegroundService obliges the service to call startForeground shortly after
        // starting, which onCreate does.
        ContextCompat.startForegroundService(context, intent);
    }
}
