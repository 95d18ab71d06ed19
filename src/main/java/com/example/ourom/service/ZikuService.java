/*
 * Backs up and restores device partitions through a root shell, as a foreground service started by
 * the static helpers with an Intent. Each start command re-labels the notification for its action,
 * then runs the job on a ThreadUtils worker. Backup copies every partition listed under the
 * by-name directory and not on the skip list into a folder with dd, then writes a fastboot script
 * and a slot file, and may compress the images and record md5 sums. Restore reads the folder back,
 * checks the slot, the checksums and the compression marker, unpacks each image and writes it to
 * its partition. Progress, messages and completion reach the UI as EventBus beans, and every heavy
 * phase saves three vm sysctl values, overrides them and writes the saved values back afterwards.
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
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.BackupRestoreActivity;
import com.example.ourom.dialog.BackupConfirmDialog;
import com.example.ourom.eventbusbean.BackupRestoreActivityBackupBean;
import com.example.ourom.eventbusbean.BackupRestoreActivityRestoreBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZikuService extends BaseService {

    /**
     * Values stored under EXTRA_ACTION and compared in onStartCommand and buildNotification; any
     * other value runs no job but still dismisses the progress dialog.
     */
    public static final String ACTION_BACKUP = "action_backup";
    public static final String ACTION_RESTORE = "action_restore";

    /**
     * Keys written by start and read back by each job method, which take values from the Intent
     * rather than from fields, so the same Intent is handed through every phase.
     */
    private static final String EXTRA_ACTION = "extra_action";
    private static final String EXTRA_DIR = "extra_dir";
    private static final String EXTRA_COMPRESS = "extra_compress";
    private static final String EXTRA_COMPRESS_TYPE = "extra_compress_type";
    private static final String EXTRA_COMPUTE_MD5 = "extra_compute_md5";

    /**
     * Assigned in onCreate and used by onStartCommand and onDestroy, which the system calls only
     * after onCreate.
     */
    private NotificationManager notificationManager;

    /**
     * Compression and md5 both run after the raw images are written; with compression on, md5 is
     * taken over the archives instead of the .img files.
     */
    public static void startBackup(Context context, String path, boolean compress, int compressType, boolean computeMd5) {
        start(context, ACTION_BACKUP, path, compress, compressType, computeMd5);
    }

    /**
     * Restore passes neutral extras because it learns compression and checksums from marker files
     * in the folder itself.
     */
    public static void startRestore(Context context, String path) {
        start(context, ACTION_RESTORE, path, false, 0, false);
    }

    private static void start(Context context, String action, String path, boolean compress, int compressType, boolean computeMd5) {
        Intent intent = new Intent(context, ZikuService.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_DIR, path);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_COMPRESS_TYPE, compressType);
        intent.putExtra(EXTRA_COMPUTE_MD5, computeMd5);
        // A service started this way must call startForeground soon afterwards, which onCreate
        // does at once.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Wake lock timeout is 10 * 60 * 1000 = 600000 ms, ten minutes.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before startForeground posts to it, and its id must match the one
        // used in buildNotification.
        NotificationChannel channel = new NotificationChannel("backup_channel", getString(R.string.backup_service_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        // Sound and vibration are turned off so that re-posting the notification for each start
        // stays silent.
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // The action is not yet known here, so the backup text is shown; onStartCommand replaces
        // it by notifying with the same id.
        startForeground(NotificationConstants.NOTIFICATION_ID_BACKUP, buildNotification(ACTION_BACKUP));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there is no action or folder to work on, so the service stops instead
        // of running an empty job.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getStringExtra(EXTRA_ACTION);
        // Same id as the startForeground notification, so this only swaps its title and text to
        // the requested action.
        notificationManager.notify(NotificationConstants.NOTIFICATION_ID_BACKUP, buildNotification(action));
        // Jobs block on long shell commands, so they run on ThreadUtils rather than on the main
        // thread that delivers onStartCommand.
        ThreadUtils.execute(() -> {
            if (ACTION_BACKUP.equals(action)) {
                startBack(intent);
            } else if (ACTION_RESTORE.equals(action)) {
                startRestoreBackup(intent);
            }
            // Runs after either job, and also for an unknown action, so the progress dialog is
            // always dismissed. stopSelf(startId) stops the service only when no later start has
            // arrived.
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            stopSelf(startId);
        });
        // NOT_STICKY keeps the system from recreating the service after its process is killed
        // mid-job.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes the foreground notification however the service ends.
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_BACKUP);
        super.onDestroy();
    }

    /**
     * Order is list, filter, dd each partition, write helper files, restore vm, then the optional
     * compress or md5 phase, and last a sticky completion bean that is posted only after those
     * phases finish.
     */
    private void startBack(Intent intent) {
        String path = intent.getStringExtra(EXTRA_DIR);
        // Returning early posts no completion bean, but the dismiss in onStartCommand still runs.
        if (TextUtils.isEmpty(path)) {
            //还没有选择文件夹
            MethodUtils.showToast(getResources().getString(R.string.backup_no_dir_tip));
            return;
        }
        //列出by-name目录下的所有分区
        List<String> allByName = Shell.cmd("ls " + DataConstants.getByName()).exec().getOut();
        //要跳过的分区
        List<String> skipList = MethodStatusUtils.getZikuBackSkipList();
        List<String> backList = new ArrayList<>();
        // Names are compared exactly as ls prints them; e.g. with entries boot, system, userdata
        // and userdata on the skip list, backList becomes boot, system.
        for (String byNamePartition : allByName) {
            //得到要备份的分区列表
            if (!skipList.contains(byNamePartition)) {
                backList.add(byNamePartition);
            }
        }
        // Nothing left to back up, so no folder is created and the vm values stay untouched.
        if (backList.isEmpty()) {
            MethodUtils.showToast(getResources().getString(R.string.show20));
            return;
        }
        //保存进度条的最大值
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(backList.size()));
        //获取之前的 vm.swappiness值
        List<String> vmSwappiness = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/swappiness").exec().getOut();
        // The defaults apply only when the read prints nothing, in which case the restore step
        // later writes 0, 0 and 1.
        String swappiness = vmSwappiness.isEmpty() ? "0" : vmSwappiness.get(0);
        //获取之前的 vm.extra_free_kbytes值
        List<String> vmExtra = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
        String extra = vmExtra.isEmpty() ? "0" : vmExtra.get(0);
        //获取之前的vm.watermark_scale_factor 值
        List<String> vmWs = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
        String ws = vmWs.isEmpty() ? "1" : vmWs.get(0);

        //设置免疫OOM
        Shell.cmd(
                "echo 0 > /proc/sys/vm/swappiness",
                "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                "echo 1 > /proc/sys/vm/watermark_scale_factor",
                DataConstants.getBusybox() + "mkdir -p " + shellQuote(path)).exec();

        //用来存储 fastboot 命令
        StringBuilder flashAllSb = new StringBuilder();

        //开始备份目录
        //进度条值
        int progressBarNum = 1;

        // progressBarNum runs one ahead of i, so with three partitions the UI sees 1, 2, 3 against
        // the sticky max of 3; these per-step posts are not sticky.
        for (int i = 0; i < backList.size(); i++) {
            //进度提示文字
            String toastMessage = getString(R.string.show46, backList.get(i));
            //传递进度条的值
            EventBus.getDefault().post(ProgressEventBean.updateProgress(progressBarNum));
            //传递文字消息
            EventBus.getDefault().post(ProgressEventBean.updateMessage(toastMessage));
            //获取文件名字
            String fileName = backList.get(i);
            //拼接 fastboot 命令
            String fastbootCmd = "\"fastboot flash " + fileName + " " + fileName + ".img\n" + "\"";
            // Each entry is a quoted fastboot line ending in a newline, and all of them are
            // written to flashAll.bat by a single echo after the loop.
            flashAllSb.append(fastbootCmd);
            //开始备份,得到命令
            String cmd = DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + shellQuote(fileName) + " of=" + shellQuote(path + "/" + fileName + ".img") + MethodUtils.decodeBase64(NativeMethodUtils.getShell39());
            //执行命令
            Shell.cmd(cmd).exec();
            // Advances even when dd fails, since the exec result is not checked.
            progressBarNum++;
        }
        //生成刷入脚本flashAll.bat
        Shell.cmd("echo " + flashAllSb + " > " + shellQuote(path + "/flashAll.bat")).exec();
        //保存当前的槽位
        if (!TextUtils.isEmpty(DataConstants.getSlot())) {
            // slot.txt is what startRestoreBackup compares with the current slot; it is written
            // only when a slot value exists, and a folder without it skips that check on restore.
            Shell.cmd("echo \"" + DataConstants.getSlot() + "\" > " + shellQuote(path + "/slot.txt")).exec();
        }
        //刷新缓存
        Shell.cmd("sync && echo 3 > /proc/sys/vm/drop_caches").exec();
        //恢复vm
        Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                "echo " + extra + " > /proc/sys/vm/extra_free_kbytes",
                "echo " + ws + " > /proc/sys/vm/watermark_scale_factor").exec();
        //使用压缩文件
        if (intent.getBooleanExtra(EXTRA_COMPRESS, false)) {
            //压缩刚才备份好的镜像
            startCompressedBackup(intent, backList);
        }
        //使用计算md5
        else if (intent.getBooleanExtra(EXTRA_COMPUTE_MD5, false)) {
            // else-if because startCompressedBackup runs its own md5 pass over the archives when
            // EXTRA_COMPUTE_MD5 is set, so each backup is hashed once.
            startComputeMD5(intent, backList, ".img");
        }

        //通知备份完成
        EventBus.getDefault().postSticky(new BackupRestoreActivityBackupBean());
    }

    /**
     * 压缩文件
     */
    public void startCompressedBackup(Intent intent, List<String> backList) {
        // Works on the .img files that startBack has just written into path.
        String path = intent.getStringExtra(EXTRA_DIR);
        // An absent extra means zip; any value other than COMPRESS_ZIP selects zstd.
        int compressType = intent.getIntExtra(EXTRA_COMPRESS_TYPE, BackupConfirmDialog.COMPRESS_ZIP);
        //设置进度条为0
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));
        EventBus.getDefault().postSticky(ProgressEventBean.updateMessage(getString(R.string.show51)));
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(backList.size()));
        //获取之前的vm.swappiness值
        List<String> vmSwappiness = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/swappiness").exec().getOut();
        String swappiness = vmSwappiness.isEmpty() ? "0" : vmSwappiness.get(0);
        //获取之前的vm.extra_free_kbytes值
        List<String> vmExtra = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
        String extra = vmExtra.isEmpty() ? "0" : vmExtra.get(0);
        List<String> vmWs = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
        String ws = vmWs.isEmpty() ? "1" : vmWs.get(0);
        //设置免疫OOM
        Shell.cmd("echo 0 > /proc/sys/vm/swappiness", "echo 20480 > /proc/sys/vm/extra_free_kbytes", "echo 1 > /proc/sys/vm/watermark_scale_factor", "cd " + shellQuote(path)).exec();

        //进度条值
        int progressBarNum = 1;
        for (int i = 0; i < backList.size(); i++) {
            //压缩文件
            String toastMessage = getString(R.string.show52, backList.get(i) + ".img");
            //传递进度条的值
            EventBus.getDefault().post(ProgressEventBean.updateProgress(progressBarNum));
            //传递文字消息
            EventBus.getDefault().post(ProgressEventBean.updateMessage(toastMessage));

            String compressionCmd;
            // For boot with zip, boot.img.zip is made in the working folder; with zstd absolute
            // paths give path/boot.img.zstd.
            if (compressType == BackupConfirmDialog.COMPRESS_ZIP) {
                //自制zip
                compressionCmd = DataConstants.getNitiFile() + "7z a -tzip " + shellQuote(backList.get(i) + ".img.zip") + " " + shellQuote(backList.get(i) + ".img");
            } else {
                //自制zstd
                compressionCmd = DataConstants.getNitiFile() + "zstd -1 " + shellQuote(path + "/" + (backList.get(i) + ".img")) + " -o " + shellQuote(path + "/" + (backList.get(i) + ".img.zstd"));
            }
            // The relative names rely on the earlier "cd" into path. The raw image is removed
            // only when the compressor succeeds, so on success only the archive stays.
            Shell.cmd(compressionCmd + " && rm -rf " + shellQuote(backList.get(i) + ".img")).exec();
            // Counts each partition whether or not its compression succeeded.
            progressBarNum++;
        }
        //恢复vm
        Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                "echo " + extra + " > /proc/sys/vm/extra_free_kbytes",
                "echo " + ws + " > /proc/sys/vm/watermark_scale_factor").exec();

        // Every "zip" in the resource text becomes the chosen type; restore later searches this
        // text for "zip" or "zstd" to pick the decompressor.
        String msg = getResources().getString(R.string.show53).replaceAll("zip", compressType == BackupConfirmDialog.COMPRESS_ZIP ? "zip" : "zstd");
        // The marker file name comes from a common resource, the same name startRestoreBackup
        // reads back.
        Shell.cmd("echo \"" + msg + "\" > " + shellQuote(path + "/" + getResources().getString(com.base.common.R.string.base_common_compression_file))).exec();
        //要计算md5
        if (intent.getBooleanExtra(EXTRA_COMPUTE_MD5, false)) {
            // The suffix becomes .img.zip or .img.zstd so the md5 keys match the archive names a
            // later restore will list.
            String name = ".img.";
            name += (compressType == BackupConfirmDialog.COMPRESS_ZIP) ? "zip" : "zstd";
            startComputeMD5(intent, backList, name);
        }
    }

    /**
     * 计算md5
     */
    private void startComputeMD5(Intent intent, List<String> backList, String suffix) {
        //获取路径
        String path = intent.getStringExtra(EXTRA_DIR);
        //设置进度条为0
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));
        // Third use of the progress dialog, again reset to zero with one step per file.
        EventBus.getDefault().postSticky(ProgressEventBean.updateMessage(getString(R.string.show47)));
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(backList.size()));
        //获取之前的vm.swappiness值
        List<String> vmSwappiness = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/swappiness").exec().getOut();
        String swappiness = vmSwappiness.isEmpty() ? "0" : vmSwappiness.get(0);
        //获取之前的vm.extra_free_kbytes值
        List<String> vmExtra = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
        String extra = vmExtra.isEmpty() ? "0" : vmExtra.get(0);
        List<String> vmWs = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
        String ws = vmWs.isEmpty() ? "1" : vmWs.get(0);
        Shell.cmd("echo 0 > /proc/sys/vm/swappiness", "echo 20480 > /proc/sys/vm/extra_free_kbytes", "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();
        //计算md5
        Map<String, String> map = new HashMap<>();
        //进度条值
        int progressBarNum = 1;
        for (int i = 0; i < backList.size(); i++) {
            // Keys are file names such as boot.img or boot.img.zip, the same form ls prints at
            // restore, so the lookup there matches.
            String toastMessage = getString(R.string.show48, backList.get(i) + suffix);
            //传递进度条的值
            EventBus.getDefault().post(ProgressEventBean.updateProgress(progressBarNum));
            //传递文字消息
            EventBus.getDefault().post(ProgressEventBean.updateMessage(toastMessage));
            List<String> md5List = Shell.cmd(DataConstants.getBusybox() + "md5sum " + shellQuote(path + "/" + backList.get(i) + suffix) + " | " + DataConstants.getBusybox() + "awk '{print $1}'").exec().getOut();
            // A file for which md5sum prints nothing gets no entry; at restore map.get then
            // returns null, which never equals a computed sum, so that file is reported as failed.
            if (!md5List.isEmpty()) {
                map.put(backList.get(i) + suffix, md5List.get(0));
            }
            progressBarNum++;
        }
        // The whole map is written as one JSON line, and restore parses only the first output line
        // of md5.txt.
        Shell.cmd("echo \"" + new Gson().toJson(map) + "\" > " + shellQuote(path + "/md5.txt")).exec();
        //恢复vm
        Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                "echo " + extra + " > /proc/sys/vm/extra_free_kbytes",
                "echo " + ws + " > /proc/sys/vm/watermark_scale_factor").exec();
    }

    /**
     * 刷入分区
     */
    public void startRestoreBackup(Intent intent) {
        // Works on whatever files sit in path; the decompression and dd steps below decide per
        // file whether it restores.
        String path = intent.getStringExtra(EXTRA_DIR);
        //读取目录的文件
        List<String> pathList = Shell.cmd("ls " + shellQuote(path + "/")).exec().getOut();
        //目录是空的
        if (pathList.isEmpty()) {
            MethodUtils.showToast(getResources().getString(R.string.show55));
            return;
        }
        //读取槽位
        List<String> slotContent = Shell.cmd(DataConstants.getBusybox() + "cat " + shellQuote(path + "/slot.txt")).exec().getOut();
        //存在槽位文件,且槽位不一致
        if (!slotContent.isEmpty() && !TextUtils.equals(DataConstants.getSlot(), slotContent.get(0))) {
            // A mismatch aborts before any partition is touched; a missing slot.txt or an equal
            // value lets the restore continue.
            MethodUtils.showToast(getResources().getString(R.string.show56));
            return;
        }
        //读取压缩类型
        List<String> readContent = Shell.cmd(DataConstants.getBusybox() + "cat " + shellQuote(path + "/" + getResources().getString(com.base.common.R.string.base_common_compression_file))).exec().getOut();
        // -1 means uncompressed; "zip" is tested before "zstd", so a marker text containing zip
        // picks zip.
        int compressedType = -1;
        if (!readContent.isEmpty()) {
            String content = readContent.get(0);
            if (content.contains("zip")) {
                compressedType = BackupConfirmDialog.COMPRESS_ZIP;
            } else if (content.contains("zstd")) {
                compressedType = BackupConfirmDialog.COMPRESS_ZSTD;
            }
        }
        //不参与刷入的文件
        List<String> backupPartition = MethodStatusUtils.huifuZikuList(compressedType == BackupConfirmDialog.COMPRESS_ZIP ? ".zip" : (compressedType == BackupConfirmDialog.COMPRESS_ZSTD ? ".zstd" : "."), this);
        //获取之前的vm.swappiness值
        List<String> vmSwappiness = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/swappiness").exec().getOut();
        String swappiness = vmSwappiness.isEmpty() ? "0" : vmSwappiness.get(0);
        //获取之前的vm.extra_free_kbytes值
        List<String> vmExtra = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
        String extra = vmExtra.isEmpty() ? "0" : vmExtra.get(0);
        //获取vm.watermark_scale_factor之前的值
        List<String> vmWs = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
        String ws = vmWs.isEmpty() ? "1" : vmWs.get(0);
        //设置免疫OOM
        Shell.cmd("echo 0 > /proc/sys/vm/swappiness", "echo 20480 > /proc/sys/vm/extra_free_kbytes", "echo 1 > /proc/sys/vm/watermark_scale_factor", "cd " + shellQuote(path)).exec();
        //读取md5.txt里面的内容
        List<String> md5Content = Shell.cmd(DataConstants.getBusybox() + "cat " + shellQuote(path + "/md5.txt")).exec().getOut();
        // Stays null when md5.txt is missing, empty or unparsable, and null turns off checksum
        // checks for every file.
        Map<String, String> map = null;
        if (!md5Content.isEmpty()) {
            try {
                Gson gson = new Gson();
                map = gson.fromJson(md5Content.get(0), new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (Exception e) {
                //解析失败则不校验md5
            }
        }
        // Collects every name that is excluded, lacks .img, or fails md5, decompression or dd; it
        // is sent to the UI at the end.
        StringBuilder errorSb = new StringBuilder();
        List<String> realList = new ArrayList<>();
        // Names on the excluded list are recorded as errors and never reach the restore loop or
        // the progress max.
        for (String fileName : pathList) {
            if (backupPartition.contains(fileName)) {
                errorSb.append(fileName + "\n");
            } else {
                realList.add(fileName);
            }
        }
        //保存进度条的最大值
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(realList.size()));

        int progressNum = 1;
        for (int i = 0; i < realList.size(); i++) {
            String partitionName;
            try {
                // lastIndexOf gives -1 when .img is absent, so substring(0, -1) throws and the
                // name goes to the error list; e.g. boot.img.zip yields boot. continue also skips
                // the progressNum increment.
                partitionName = realList.get(i).substring(0, realList.get(i).lastIndexOf(".img"));
            } catch (Exception e) {
                //可能不是分区的后缀，跳过
                errorSb.append(realList.get(i) + "\n");
                continue;
            }
            String toastMessage = getString(R.string.show57, partitionName);
            //传递进度条的值
            EventBus.getDefault().post(ProgressEventBean.updateProgress(progressNum));
            //传递文字消息
            EventBus.getDefault().post(ProgressEventBean.updateMessage(toastMessage));
            // Any failing step throws, which skips the remaining steps for this file, records its
            // name and moves on to the next file.
            try {
                //校验镜像文件md5
                if (map != null) {
                    // The sum is taken over the file exactly as listed, archive or image, matching
                    // how startComputeMD5 keyed it.
                    List<String> zikuMd5List = Shell.cmd(DataConstants.getBusybox() + "md5sum " + shellQuote(path + "/" + realList.get(i))
                            + " | " + DataConstants.getBusybox() + "awk '{print $1}'").exec().getOut();
                    // If md5sum prints nothing, the check is skipped and the file is still
                    // restored.
                    if (!zikuMd5List.isEmpty()) {
                        String zikuMd5 = zikuMd5List.get(0);
                        if (!TextUtils.equals(map.get(realList.get(i)), zikuMd5)) {
                            //md5对不上
                            throw new Exception("");
                        }
                    }
                }
                // Each decompressor deletes the archive only on success, leaving path/name.img for
                // the dd below; for uncompressed backups the listed file already is that image.
                if (compressedType == BackupConfirmDialog.COMPRESS_ZIP) {
                    //自制zip
                    if (!Shell.cmd(DataConstants.getBusybox() + "unzip -x " + shellQuote("./" + partitionName + ".img.zip") + " && rm -rf " + shellQuote("./" + partitionName + ".img.zip")).exec().isSuccess()) {
                        throw new Exception("");
                    }
                } else if (compressedType == BackupConfirmDialog.COMPRESS_ZSTD) {
                    //自制zstd
                    if (!Shell.cmd(DataConstants.getNitiFile() + "zstd -c -d " + shellQuote(path + "/" + partitionName + ".img.zstd") + " > " + shellQuote(path + "/" + partitionName + ".img") + " && rm -rf " + shellQuote(path + "/" + partitionName + ".img.zstd")).exec().isSuccess()) {
                        throw new Exception("");
                    }
                }
                //开始刷入
                if (!Shell.cmd(DataConstants.getBusybox() + "dd if=" + shellQuote(path + "/" + partitionName + ".img") + " of=" + DataConstants.getByName() + shellQuote(partitionName) + MethodUtils.decodeBase64(NativeMethodUtils.getShell39())).exec().isSuccess()) {
                    throw new Exception("");
                }
            } catch (Exception e) {
                // A failure here leaves the partition unwritten only if it happened before dd ran.
                errorSb.append(realList.get(i) + "\n");
            }
            progressNum++;
        }
        //恢复vm
        Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness", "echo " + extra + " > /proc/sys/vm/extra_free_kbytes", "echo " + ws + " > /proc/sys/vm/watermark_scale_factor").exec();

        // This bean is posted without sticky, unlike the backup completion bean, so only a
        // subscriber registered at that moment receives it.
        BackupRestoreActivityRestoreBean bean = new BackupRestoreActivityRestoreBean();
        if (!TextUtils.isEmpty(errorSb.toString())) {
            // Drops the final newline, e.g. "a\nb\n" becomes "a\nb"; with no errors the bean keeps
            // no error name.
            bean.setErrorName(errorSb.substring(0, errorSb.length() - 1));
        }

        //通知刷入完成
        EventBus.getDefault().post(bean);
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each inner ' into '\'' so the shell reads it
        // as one word, e.g. it's becomes 'it'\''s'; String.valueOf turns null into the text null.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    private Notification buildNotification(String action) {
        Intent intent = new Intent(this, BackupRestoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with the same target means both actions share one PendingIntent, and
        // SINGLE_TOP reuses the activity if it is already on top.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Anything but ACTION_RESTORE, null included, gets the backup title and text.
        boolean isRestore = ACTION_RESTORE.equals(action);
        // setProgress(0, 0, true) shows an indeterminate bar; the real counts go only through
        // EventBus.
        return new NotificationCompat.Builder(this, "backup_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(isRestore ? R.string.restore_full_title : R.string.backup_full_title))
                .setContentText(getString(isRestore ? R.string.restore_service_running : R.string.backup_service_running))
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .setContentIntent(pendingIntent)
                .build();
    }
}
