/*
 * Runs a root shell job that prepares multi-system storage, inside a foreground service. start
 * packs a config directory path and a device record into an Intent. onCreate raises the foreground
 * notification and a ten-minute WakeLock, and each onStartCommand hands one clone run to
 * ThreadUtils.execute, which posts progress, dismiss and finish events on the default EventBus.
 * cloneSystem builds an ordered shell command list from the partitions DataConstants reports, runs
 * it while three /proc/sys/vm tunables are temporarily overridden, then writes the saved tunable
 * values back. A running-clone counter and the latest start id, shared between onStartCommand and
 * the worker blocks, decide when the service stops itself; onDestroy then removes the
 * notification.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.MultiSystemInstallActivity;
import com.example.ourom.eventbusbean.MultiSystemInstallCloneFinishBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 多系统安装场景下克隆系统的前台服务。
 * <p>
 * 在前台服务中执行克隆命令，并持有 WakeLock。
 * </p>
 */
public class MultiSystemInstallCloneService extends BaseService {

    /**
     * Intent extra key written by start and read back in onStartCommand; both sides use this
     * constant, and a missing extra reads back as null.
     */
    private static final String EXTRA_CONFIG_DIR_PATH = "extra_config_dir_path";
    /**
     * The device record travels as a Parcelable extra, so onStartCommand reads it with
     * getParcelableExtra under this same key.
     */
    private static final String EXTRA_DEVICE_DATA = "extra_device_data";

    /**
     * Assigned in onCreate and only read again in onDestroy, which checks it for null before
     * cancelling the notification.
     */
    private NotificationManager notificationManager;

    /**
     * Number of clones still running on worker threads, and the latest start id received.
     */
    private final AtomicInteger runningCloneCount = new AtomicInteger();
    /**
     * Volatile because onStartCommand writes it and the worker block reads it when it calls
     * stopSelf. Example: starts with ids 1 and 2 arrive while the first clone runs, so the count
     * goes 1 then 2 and this field holds 2. The first worker brings the count to 1 and keeps the
     * service alive; the second brings it to 0 and calls stopSelf(2), which stops the service
     * because 2 is the most recent start id.
     */
    private volatile int latestStartId;

    /**
     * 启动克隆前台服务。
     *
     * @param context        上下文
     * @param configDirPath  本地配置目录路径
     * @param deviceData     当前设备查询结果，用于创建设备目录
     */
    public static void start(Context context, String configDirPath, ApiV1DeviceQueryBean.Data deviceData) {
        // Explicit Intent aimed at this service, so delivery does not depend on any intent filter.
        Intent intent = new Intent(context, MultiSystemInstallCloneService.class);
        intent.putExtra(EXTRA_CONFIG_DIR_PATH, configDirPath);
        intent.putExtra(EXTRA_DEVICE_DATA, deviceData);
        // startForegroundService obliges the service to call startForeground soon after it is
        // created, which onCreate does; on releases before foreground services, ContextCompat
        // falls back to a plain startService.
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Runs once per service instance, before the first onStartCommand, so the channel,
     * notification and WakeLock exist before any clone starts.
     */
    @Override
    public void onCreate() {
        // The base class setup runs first, so its state is ready before the inherited initWakeLock
        // below is called.
        super.onCreate();
        // WakeLock 保活 10 分钟
        initWakeLock(10 * 60 * 1_000L);
        // getSystemService returns Object, so the cast to NotificationManager is needed; the
        // reference is kept for the cancel in onDestroy.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id string here must match the one passed to NotificationCompat.Builder in
        // buildNotification, since the notification finds its channel only by that id.
        NotificationChannel channel = new NotificationChannel(
                "multi_system_install_clone_channel",
                getString(R.string.multi_system_install_clone_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        // 禁用通道级别的提示音与震动
        channel.setSound(null, null);
        // Together with the null sound above, this keeps the long-lived ongoing notification
        // silent at the channel level.
        channel.enableVibration(false);
        // Creating a channel whose id already exists does not reset it, so calling this on every
        // onCreate is harmless.
        notificationManager.createNotificationChannel(channel);
        // The channel is created before this call because the notification points to it by id;
        // calling startForeground here meets the deadline set by startForegroundService.
        startForeground(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_INSTALL_CLONE, buildNotification());
    }

    /**
     * Each call starts one independent clone run; overlapping starts are counted rather than
     * refused, so two runs can execute their shell batches at the same time.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent carries no config path or device record, so the service stops at once
        // without touching the counter or starting any work.
        if (intent == null) {
            // Stops only this start request path; runs already counted in runningCloneCount keep
            // going on their worker blocks.
            stopSelf();
            return START_NOT_STICKY;
        }
        // Both extras are read here before the hand-off and kept in final locals, so the lambda
        // captures plain values rather than the Intent.
        final String configDirPath = intent.getStringExtra(EXTRA_CONFIG_DIR_PATH);
        final ApiV1DeviceQueryBean.Data deviceData = intent.getParcelableExtra(EXTRA_DEVICE_DATA);
        // Written before the hand-off so a worker finishing this run sees this id, or a newer one,
        // when it calls stopSelf.
        latestStartId = startId;
        // Incremented before ThreadUtils.execute so a fast worker cannot decrement first.
        // Otherwise the count would go 0 to -1 to 0 and never trigger the stop.
        runningCloneCount.incrementAndGet();
        // The shell work is handed to ThreadUtils.execute instead of running inline in
        // onStartCommand; everything inside the block runs in sequence for this single start.
        ThreadUtils.execute(() -> {
            // 进度只有一步：克隆完成
            EventBus.getDefault().postSticky(ProgressEventBean.updateMax(1));
            // EventBus keeps one sticky event per class, so this sticky progress 0 replaces the
            // sticky max posted just before; a subscriber registering later receives only the
            // newest ProgressEventBean.
            EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));
            // MethodUtils.shellHandle converts the raw config path before cloneSystem splices it
            // into shell strings. cloneSystem returns only after its Shell.cmd batches have
            // executed, because each call uses the blocking exec.
            cloneSystem(MethodUtils.shellHandle(configDirPath), deviceData);
            // Posted with post rather than postSticky, so only subscribers registered at this
            // moment receive progress 1, and the sticky cache still holds the earlier
            // ProgressEventBean.
            EventBus.getDefault().post(ProgressEventBean.updateProgress(1));

            // 通知进度条以关闭
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            // 通知克隆完成
            EventBus.getDefault().postSticky(new MultiSystemInstallCloneFinishBean());
            // The service stops itself only after the last running clone and its finish events.
            // onDestroy then removes the notification.
            if (runningCloneCount.decrementAndGet() == 0) {
                // Only the worker that brings the count to zero asks to stop, and only after its
                // dismiss and finish events have been posted; stopSelf with the latest id does
                // nothing if a newer start has arrived since.
                stopSelf(latestStartId);
            }
        });
        // With START_NOT_STICKY the system does not recreate the service after a process kill, so
        // an interrupted clone is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Runs after stopSelf ends the service; the notification posted by startForeground is removed
     * explicitly here.
     */
    @Override
    public void onDestroy() {
        // Guards against onDestroy running before onCreate assigned the manager.
        if (notificationManager != null) {
            // Uses the same id that startForeground used in onCreate, so it removes exactly the
            // foreground notification.
            notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_INSTALL_CLONE);
        }
        // Base class teardown runs only after the notification has been cancelled.
        super.onDestroy();
    }

    /**
     * 创建虚拟 SD 卡与 rtempi 分区，并把现有分区克隆到多系统分区。
     *
     * @param configDirPath 经过处理的本地配置目录路径
     * @param deviceData    当前设备查询结果
     */
    private void cloneSystem(String configDirPath, ApiV1DeviceQueryBean.Data deviceData) {
        // Commands are collected in the order they must run and executed later as one Shell.cmd
        // batch; formatting comes before mounting, and every write to rtempi comes before it is
        // unmounted. If neither partition check below passes, the list stays empty and only the
        // tunable save, set and restore steps run.
        List<String> commandList = new ArrayList<>();
        // Virtual SD card branch: format the rannki partition, create its mount point, mount it,
        // and write a marker text file onto it.
        if (DataConstants.isExistRannki()) {
            // One variable feeds both mke2fs and mount, so the format type and the mount type
            // always agree.
            String fileSystem = "ext4";
            // The getNitiFile, getBusybox and getByName values are concatenated straight onto tool
            // and partition names, so any path separator must already be part of those values.
            commandList.add(DataConstants.getNitiFile() + "mke2fs -t " + fileSystem + " " + DataConstants.getByName() + "rannki");
            // mkdir -p succeeds even when /mnt/rannki already exists, so a repeat run does not
            // fail at this step.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rannki");
            // mount is called without the busybox prefix, so the shell resolves it from its own
            // PATH.
            commandList.add("mount -t " + fileSystem + " " + DataConstants.getByName() + "rannki /mnt/rannki");
            commandList.add("echo \"虚拟SD卡创建成功！本文件可删除\" > /mnt/rannki/SD.txt");
        }
        // rtempi branch. It first uses dd to copy /dev/zero over the whole rtempi partition in
        // 1,024,000,000-byte blocks. dd is given no count, so it writes until the device is full.
        if (DataConstants.isExistRtempi()) {
            // 新建 rtempi
            commandList.add(DataConstants.getBusybox() + "dd if=/dev/zero of=" + DataConstants.getByName() + "rtempi bs=1024000000");
            // Formats only after the zero fill, using a literal ext4 because the fileSystem
            // variable belongs to the rannki branch.
            commandList.add(DataConstants.getNitiFile() + "mke2fs -t ext4 " + DataConstants.getByName() + "rtempi");
            // The mount point is created before the mount below, because mount needs an existing
            // directory.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi");
            commandList.add("mount -t ext4 " + DataConstants.getByName() + "rtempi /mnt/rtempi");
            // Parent system_rom is created before hyou; with -p either order would work, and the
            // separate calls keep both idempotent.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou");
            // One script copies each named file from the config directory into system_rom/hyou,
            // only if that file exists. Missing names are skipped, so a config directory holding
            // any subset of these files is accepted. The names come in groups, each with a to f
            // suffixes.
            commandList.add("if [ -f " + configDirPath + "/itia ]; then\n" +
                    "    cp " + configDirPath + "/itia /mnt/rtempi/system_rom/hyou/itia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/itib ]; then\n" +
                    "    cp " + configDirPath + "/itib /mnt/rtempi/system_rom/hyou/itib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/itic ]; then\n" +
                    "    cp " + configDirPath + "/itic /mnt/rtempi/system_rom/hyou/itic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/itid ]; then\n" +
                    "    cp " + configDirPath + "/itid /mnt/rtempi/system_rom/hyou/itid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/itie ]; then\n" +
                    "    cp " + configDirPath + "/itie /mnt/rtempi/system_rom/hyou/itie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/itif ]; then\n" +
                    "    cp " + configDirPath + "/itif /mnt/rtempi/system_rom/hyou/itif\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nia ]; then\n" +
                    "    cp " + configDirPath + "/nia /mnt/rtempi/system_rom/hyou/nia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nib ]; then\n" +
                    "    cp " + configDirPath + "/nib /mnt/rtempi/system_rom/hyou/nib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nic ]; then\n" +
                    "    cp " + configDirPath + "/nic /mnt/rtempi/system_rom/hyou/nic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nid ]; then\n" +
                    "    cp " + configDirPath + "/nid /mnt/rtempi/system_rom/hyou/nid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nie ]; then\n" +
                    "    cp " + configDirPath + "/nie /mnt/rtempi/system_rom/hyou/nie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/nif ]; then\n" +
                    "    cp " + configDirPath + "/nif /mnt/rtempi/system_rom/hyou/nif\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sana ]; then\n" +
                    "    cp " + configDirPath + "/sana /mnt/rtempi/system_rom/hyou/sana\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sanb ]; then\n" +
                    "    cp " + configDirPath + "/sanb /mnt/rtempi/system_rom/hyou/sanb\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sanc ]; then\n" +
                    "    cp " + configDirPath + "/sanc /mnt/rtempi/system_rom/hyou/sanc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sand ]; then\n" +
                    "    cp " + configDirPath + "/sand /mnt/rtempi/system_rom/hyou/sand\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sane ]; then\n" +
                    "    cp " + configDirPath + "/sane /mnt/rtempi/system_rom/hyou/sane\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sanf ]; then\n" +
                    "    cp " + configDirPath + "/sanf /mnt/rtempi/system_rom/hyou/sanf\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yona ]; then\n" +
                    "    cp " + configDirPath + "/yona /mnt/rtempi/system_rom/hyou/yona\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yonb ]; then\n" +
                    "    cp " + configDirPath + "/yonb /mnt/rtempi/system_rom/hyou/yonb\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yonc ]; then\n" +
                    "    cp " + configDirPath + "/yonc /mnt/rtempi/system_rom/hyou/yonc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yond ]; then\n" +
                    "    cp " + configDirPath + "/yond /mnt/rtempi/system_rom/hyou/yond\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yone ]; then\n" +
                    "    cp " + configDirPath + "/yone /mnt/rtempi/system_rom/hyou/yone\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/yonf ]; then\n" +
                    "    cp " + configDirPath + "/yonf /mnt/rtempi/system_rom/hyou/yonf\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/goa ]; then\n" +
                    "    cp " + configDirPath + "/goa /mnt/rtempi/system_rom/hyou/goa\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/gob ]; then\n" +
                    "    cp " + configDirPath + "/gob /mnt/rtempi/system_rom/hyou/gob\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/goc ]; then\n" +
                    "    cp " + configDirPath + "/goc /mnt/rtempi/system_rom/hyou/goc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/god ]; then\n" +
                    "    cp " + configDirPath + "/god /mnt/rtempi/system_rom/hyou/god\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/goe ]; then\n" +
                    "    cp " + configDirPath + "/goe /mnt/rtempi/system_rom/hyou/goe\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/gof ]; then\n" +
                    "    cp " + configDirPath + "/gof /mnt/rtempi/system_rom/hyou/gof\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokua ]; then\n" +
                    "    cp " + configDirPath + "/rokua /mnt/rtempi/system_rom/hyou/rokua\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokub ]; then\n" +
                    "    cp " + configDirPath + "/rokub /mnt/rtempi/system_rom/hyou/rokub\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokuc ]; then\n" +
                    "    cp " + configDirPath + "/rokuc /mnt/rtempi/system_rom/hyou/rokuc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokud ]; then\n" +
                    "    cp " + configDirPath + "/rokud /mnt/rtempi/system_rom/hyou/rokud\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokue ]; then\n" +
                    "    cp " + configDirPath + "/rokue /mnt/rtempi/system_rom/hyou/rokue\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/rokuf ]; then\n" +
                    "    cp " + configDirPath + "/rokuf /mnt/rtempi/system_rom/hyou/rokuf\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitia ]; then\n" +
                    "    cp " + configDirPath + "/sitia /mnt/rtempi/system_rom/hyou/sitia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitib ]; then\n" +
                    "    cp " + configDirPath + "/sitib /mnt/rtempi/system_rom/hyou/sitib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitic ]; then\n" +
                    "    cp " + configDirPath + "/sitic /mnt/rtempi/system_rom/hyou/sitic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitid ]; then\n" +
                    "    cp " + configDirPath + "/sitid /mnt/rtempi/system_rom/hyou/sitid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitie ]; then\n" +
                    "    cp " + configDirPath + "/sitie /mnt/rtempi/system_rom/hyou/sitie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/sitif ]; then\n" +
                    "    cp " + configDirPath + "/sitif /mnt/rtempi/system_rom/hyou/sitif\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatia ]; then\n" +
                    "    cp " + configDirPath + "/hatia /mnt/rtempi/system_rom/hyou/hatia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatib ]; then\n" +
                    "    cp " + configDirPath + "/hatib /mnt/rtempi/system_rom/hyou/hatib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatic ]; then\n" +
                    "    cp " + configDirPath + "/hatic /mnt/rtempi/system_rom/hyou/hatic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatid ]; then\n" +
                    "    cp " + configDirPath + "/hatid /mnt/rtempi/system_rom/hyou/hatid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatie ]; then\n" +
                    "    cp " + configDirPath + "/hatie /mnt/rtempi/system_rom/hyou/hatie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/hatif ]; then\n" +
                    "    cp " + configDirPath + "/hatif /mnt/rtempi/system_rom/hyou/hatif\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kua ]; then\n" +
                    "    cp " + configDirPath + "/kua /mnt/rtempi/system_rom/hyou/kua\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kub ]; then\n" +
                    "    cp " + configDirPath + "/kub /mnt/rtempi/system_rom/hyou/kub\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kuc ]; then\n" +
                    "    cp " + configDirPath + "/kuc /mnt/rtempi/system_rom/hyou/kuc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kud ]; then\n" +
                    "    cp " + configDirPath + "/kud /mnt/rtempi/system_rom/hyou/kud\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kue ]; then\n" +
                    "    cp " + configDirPath + "/kue /mnt/rtempi/system_rom/hyou/kue\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/kuf ]; then\n" +
                    "    cp " + configDirPath + "/kuf /mnt/rtempi/system_rom/hyou/kuf\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyua ]; then\n" +
                    "    cp " + configDirPath + "/jyua /mnt/rtempi/system_rom/hyou/jyua\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyub ]; then\n" +
                    "    cp " + configDirPath + "/jyub /mnt/rtempi/system_rom/hyou/jyub\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuc ]; then\n" +
                    "    cp " + configDirPath + "/jyuc /mnt/rtempi/system_rom/hyou/jyuc\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyud ]; then\n" +
                    "    cp " + configDirPath + "/jyud /mnt/rtempi/system_rom/hyou/jyud\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyue ]; then\n" +
                    "    cp " + configDirPath + "/jyue /mnt/rtempi/system_rom/hyou/jyue\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuf ]; then\n" +
                    "    cp " + configDirPath + "/jyuf /mnt/rtempi/system_rom/hyou/jyuf\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitia ]; then\n" +
                    "    cp " + configDirPath + "/jyuitia /mnt/rtempi/system_rom/hyou/jyuitia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitib ]; then\n" +
                    "    cp " + configDirPath + "/jyuitib /mnt/rtempi/system_rom/hyou/jyuitib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitic ]; then\n" +
                    "    cp " + configDirPath + "/jyuitic /mnt/rtempi/system_rom/hyou/jyuitic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitid ]; then\n" +
                    "    cp " + configDirPath + "/jyuitid /mnt/rtempi/system_rom/hyou/jyuitid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitie ]; then\n" +
                    "    cp " + configDirPath + "/jyuitie /mnt/rtempi/system_rom/hyou/jyuitie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyuitif ]; then\n" +
                    "    cp " + configDirPath + "/jyuitif /mnt/rtempi/system_rom/hyou/jyuitif\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunia ]; then\n" +
                    "    cp " + configDirPath + "/jyunia /mnt/rtempi/system_rom/hyou/jyunia\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunib ]; then\n" +
                    "    cp " + configDirPath + "/jyunib /mnt/rtempi/system_rom/hyou/jyunib\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunic ]; then\n" +
                    "    cp " + configDirPath + "/jyunic /mnt/rtempi/system_rom/hyou/jyunic\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunid ]; then\n" +
                    "    cp " + configDirPath + "/jyunid /mnt/rtempi/system_rom/hyou/jyunid\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunie ]; then\n" +
                    "    cp " + configDirPath + "/jyunie /mnt/rtempi/system_rom/hyou/jyunie\n" +
                    "fi\n" +
                    "if [ -f " + configDirPath + "/jyunif ]; then\n" +
                    "    cp " + configDirPath + "/jyunif /mnt/rtempi/system_rom/hyou/jyunif\n" +
                    "fi");
            // fileList.txt is copied by its own conditional command with the same skip-if-absent
            // rule, after the numbered files.
            commandList.add("if [ -f " + configDirPath + "/fileList.txt ]; then\n" +
                    "    cp " + configDirPath + "/fileList.txt /mnt/rtempi/system_rom/hyou/fileList.txt\n" +
                    "fi");
            // Creates five per-system directories, system1 to system5, before their subdirectories
            // below.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system1");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system2");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system3");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system4");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system5");
            // system1 gets a start subdirectory while system2 to system5 each get init, so the
            // first slot's layout differs from the other four.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system1/start");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system2/init");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system3/init");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system4/init");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system5/init");
            // Creates hyou1 to hyou5 beside the hyou directory that received the config copies.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou1");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou2");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou3");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou4");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou5");
            // devices, then one subdirectory named by deviceData.getDeviceCode(); this is the only
            // place the device record is used, so it must be non-null whenever the rtempi branch
            // runs.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/devices");
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/devices/" + deviceData.getDeviceCode());
            // Runs a command kept in native code and base64-decoded through MethodUtils, prefixed
            // with the busybox path; it runs while rtempi is still mounted, between the device
            // directory and the id directory.
            commandList.add(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell230()));
            // Last directory created on rtempi before it is unmounted.
            commandList.add(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/id");
            // Unmounts after every write to /mnt/rtempi, so nothing is written through the mount
            // point by the partition copies that follow.
            commandList.add("umount /mnt/rtempi");
            // For each target that exists as a symlink (-L), dd copies the source partition onto
            // it; absent targets are skipped. Example: if modem3 exists and modem4 does not, only
            // modem to modem3 runs. For modem_a, system_a and vendor_a, the test checks the source
            // and the copy writes the matching _b partition. dd has no count, so each copy covers
            // the whole source.
            commandList.add("if [ -L " + DataConstants.getByName() + "modem2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem of=" + DataConstants.getByName() + "modem2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem of=" + DataConstants.getByName() + "modem3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem of=" + DataConstants.getByName() + "modem4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem of=" + DataConstants.getByName() + "modem5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_a ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_a of=" + DataConstants.getByName() + "modem_b bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_a2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_a of=" + DataConstants.getByName() + "modem_a2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_a3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_a of=" + DataConstants.getByName() + "modem_a3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_a4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_a of=" + DataConstants.getByName() + "modem_a4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_a5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_a of=" + DataConstants.getByName() + "modem_a5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_b2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_b of=" + DataConstants.getByName() + "modem_b2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_b3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_b of=" + DataConstants.getByName() + "modem_b3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_b4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_b of=" + DataConstants.getByName() + "modem_b4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "modem_b5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "modem_b of=" + DataConstants.getByName() + "modem_b5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "persist2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "persist of=" + DataConstants.getByName() + "persist2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "persist3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "persist of=" + DataConstants.getByName() + "persist3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "persist4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "persist of=" + DataConstants.getByName() + "persist4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "persist5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "persist of=" + DataConstants.getByName() + "persist5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "system2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "system of=" + DataConstants.getByName() + "system2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "system3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "system of=" + DataConstants.getByName() + "system3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "system4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "system of=" + DataConstants.getByName() + "system4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "system5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "system of=" + DataConstants.getByName() + "system5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "system_a ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "system_a of=" + DataConstants.getByName() + "system_b bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "vendor2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "vendor of=" + DataConstants.getByName() + "vendor2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "vendor3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "vendor of=" + DataConstants.getByName() + "vendor3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "vendor4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "vendor of=" + DataConstants.getByName() + "vendor4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "vendor5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "vendor of=" + DataConstants.getByName() + "vendor5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "vendor_a ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "vendor_a of=" + DataConstants.getByName() + "vendor_b bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "cust2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "cust of=" + DataConstants.getByName() + "cust2 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "cust3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "cust of=" + DataConstants.getByName() + "cust3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "cust4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "cust of=" + DataConstants.getByName() + "cust4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "cust5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "cust of=" + DataConstants.getByName() + "cust5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "super5 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "super of=" + DataConstants.getByName() + "super5 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "super4 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "super of=" + DataConstants.getByName() + "super4 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "super3 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "super of=" + DataConstants.getByName() + "super3 bs=1024000000\n" +
                    "fi\n" +
                    "if [ -L " + DataConstants.getByName() + "super2 ]; then\n" +
                    DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + "super of=" + DataConstants.getByName() + "super2 bs=1024000000\n" +
                    "fi");
        }

        // Shell.cmd takes the commands as varargs, hence the array. This batch runs only after the
        // tunables below are saved and overridden. Because exec blocks, the restore step waits
        // until every dd in the batch has finished.
        String[] commandArray = commandList.toArray(new String[0]);

        // 在正式执行克隆命令之前, 把当前系统的内存调优参数保存下来, 克隆完成后恢复.
        List<String> swappinessOutList = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/swappiness").exec().getOut();
        // getOut returns the command's stdout lines, and the first line is the tunable's current
        // value. If cat prints nothing, for example because the file does not exist, "0" is saved
        // instead and is later written back.
        String originalSwappiness = swappinessOutList.isEmpty() ? "0" : swappinessOutList.get(0);
        List<String> extraFreeOutList = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
        // Same pattern for extra_free_kbytes, with "0" as the fallback; during the clone it is set
        // to 20480, a value in kilobytes, that is 20 MiB.
        String originalExtraFreeKbytes = extraFreeOutList.isEmpty() ? "0" : extraFreeOutList.get(0);
        List<String> watermarkOutList = Shell.cmd(DataConstants.getBusybox() + "cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
        // Fallback "1" for watermark_scale_factor. The temporary values are swappiness 0,
        // extra_free_kbytes 20480 and watermark_scale_factor 1. The restore echoes the saved
        // strings back in the same order.
        String originalWatermarkScaleFactor = watermarkOutList.isEmpty() ? "1" : watermarkOutList.get(0);

        // 克隆期间临时调整内存参数
        Shell.cmd(
                "echo 0 > /proc/sys/vm/swappiness",
                "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                "echo 1 > /proc/sys/vm/watermark_scale_factor"
        ).exec();

        // 执行多系统安装/克隆命令
        Shell.cmd(commandArray).exec();

        // 恢复原始的内存调优参数
        Shell.cmd(
                "echo " + originalSwappiness + " > /proc/sys/vm/swappiness",
                "echo " + originalExtraFreeKbytes + " > /proc/sys/vm/extra_free_kbytes",
                "echo " + originalWatermarkScaleFactor + " > /proc/sys/vm/watermark_scale_factor"
        ).exec();
    }

    /**
     * 构建前台通知。
     *
     * @return 通知对象
     */
    private Notification buildNotification() {
        // Tapping the notification opens MultiSystemInstallActivity; with
        // FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead
        // of a second one being stacked.
        Intent intent = new Intent(this, MultiSystemInstallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
        // FLAG_UPDATE_CURRENT with request code 0 makes a matching existing PendingIntent take
        // this Intent's extras rather than a new one being created.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Uses the same channel id created in onCreate. setOngoing and setAutoCancel(false) keep
        // the notification on screen when tapped or swiped. setProgress(0, 0, true) shows an
        // indeterminate bar, since the notification never receives real progress.
        return new NotificationCompat.Builder(this, "multi_system_install_clone_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.multi_system_install_clone_service_channel_name))
                .setContentText(getString(R.string.multi_system_install_clone_service_running))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
