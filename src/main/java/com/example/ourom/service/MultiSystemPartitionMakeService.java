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
import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.ProgressEventBean;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.activity.MultiSystemPartitionMakeActivity;
import com.example.ourom.eventbusbean.MultiSystemPartitionMakeServiceBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that makes the multi-system partition plan on userdata's disk and writes its
 * partition-table files into the output directory, like VirtualSdPartitionService does for one
 * partition. userdata shrinks to system 1's size; after it come rtempi (sectorsCountSize sectors,
 * the copies of the small partitions of every system), then for systems 2..count a copy of the
 * super (or system) partition named super2.. and a data partition userdata2.. of its size, then
 * with expand a larger super (or system) for system 1 named super1, and with virtual SD rannki in
 * the rest. The new table is saved as gpt_<disk>.bin and split into its images, the original tables
 * are put back; the activity writes fileList.txt on the success event.
 */
public class MultiSystemPartitionMakeService extends BaseService {
    public static final String EXTRA_OUTPUT_DIR = "extra_output_dir";
    public static final String EXTRA_DEVICE = "extra_device";
    public static final String EXTRA_SYSTEM_SIZES = "extra_system_sizes";
    public static final String EXTRA_PARTITION_NAME = "extra_partition_name";
    public static final String EXTRA_EXPAND = "extra_expand";
    public static final String EXTRA_EXPAND_SIZE = "extra_expand_size";
    public static final String EXTRA_COUNT = "extra_count";
    public static final String EXTRA_SECTORS_COUNT_SIZE = "extra_sectors_count_size";
    public static final String EXTRA_VIRTUAL_SD = "extra_virtual_sd";
    public static final String EXTRA_VIRTUAL_SD_SIZE = "extra_virtual_sd_size";

    private NotificationManager notificationManager;

    public static void start(Context context, String outputDir, ApiV1DeviceQueryBean.Data device,
                             String systemOneSize, String systemTwoSize, String systemThreeSize,
                             String systemFourSize, String systemFiveSize, String partitionName,
                             boolean expand, String expandSize, int count, long sectorsCountSize,
                             boolean virtualSd, String virtualSdSize) {
        Intent intent = new Intent(context, MultiSystemPartitionMakeService.class);
        intent.putExtra(EXTRA_OUTPUT_DIR, outputDir);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_SYSTEM_SIZES, new String[]{systemOneSize, systemTwoSize, systemThreeSize, systemFourSize, systemFiveSize});
        intent.putExtra(EXTRA_PARTITION_NAME, partitionName);
        intent.putExtra(EXTRA_EXPAND, expand);
        intent.putExtra(EXTRA_EXPAND_SIZE, expandSize);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_SECTORS_COUNT_SIZE, sectorsCountSize);
        intent.putExtra(EXTRA_VIRTUAL_SD, virtualSd);
        intent.putExtra(EXTRA_VIRTUAL_SD_SIZE, virtualSdSize);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWakeLock(10 * 60 * 1000);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                NotificationConstants.CHANNEL_ID_MULTI_SYSTEM_PARTITION_MAKE,
                getString(R.string.multi_system_partition_make_service_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        startForeground(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_PARTITION_MAKE, buildNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String outputDir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
        ApiV1DeviceQueryBean.Data device = intent.getParcelableExtra(EXTRA_DEVICE);
        String[] sizes = intent.getStringArrayExtra(EXTRA_SYSTEM_SIZES);
        String partitionName = intent.getStringExtra(EXTRA_PARTITION_NAME);
        boolean expand = intent.getBooleanExtra(EXTRA_EXPAND, false);
        String expandSize = intent.getStringExtra(EXTRA_EXPAND_SIZE);
        int count = intent.getIntExtra(EXTRA_COUNT, 2);
        long sectorsCountSize = intent.getLongExtra(EXTRA_SECTORS_COUNT_SIZE, 0);
        boolean virtualSd = intent.getBooleanExtra(EXTRA_VIRTUAL_SD, false);
        String virtualSdSize = intent.getStringExtra(EXTRA_VIRTUAL_SD_SIZE);
        ThreadUtils.execute(() -> {
            int err = doMake(MethodUtils.shellHandle(outputDir), device, sizes, partitionName, expand, expandSize,
                    count, sectorsCountSize, virtualSd, virtualSdSize);
            if (err != 0) {
                MethodUtils.showToast(getString(R.string.show118, err));
            }
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            EventBus.getDefault().post(new MultiSystemPartitionMakeServiceBean(outputDir, err == 0));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_MULTI_SYSTEM_PARTITION_MAKE);
        super.onDestroy();
    }

    /**
     * Returns 0 when the files were written, else an error code: 1 no userdata or partition to
     * copy on this phone, 2 the device record is for another layout (or says no multi-system),
     * 3 userdata could not be remade, 4 a new partition could not be made.
     */
    private int doMake(String outputDir, ApiV1DeviceQueryBean.Data device, String[] sizes, String partitionName,
                       boolean expand, String expandSize, int count, long sectorsCountSize,
                       boolean virtualSd, String virtualSdSize) {
        SectorsInfoBean userdata = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
        SectorsInfoBean system = MutableLiveDataConstants.sectorsInfoAllMap.get(partitionName);
        if (userdata == null || system == null) {
            return 1;
        }
        // the plan is made for the chosen device record: its userdata must be this phone's
        if (device == null || Integer.valueOf(1).equals(device.getIsNotCreateMultipleSystems())
                || !userdata.getSectorsNumber().equals(String.valueOf(device.getUserdataNumber()))
                || !userdata.getSectors().equals(device.getUserdataSectors())) {
            return 2;
        }
        // name and size ("+Ngib", or "+N" sectors) of each partition made after userdata, in order
        List<String[]> plan = new ArrayList<>();
        plan.add(new String[]{"rtempi", "+" + sectorsCountSize});
        for (int i = 2; i <= count; i++) {
            plan.add(new String[]{partitionName + i, "+" + system.getSectorsSize()});
            plan.add(new String[]{"userdata" + i, "+" + sizes[i - 1].trim() + "gib"});
        }
        if (expand) {
            plan.add(new String[]{partitionName + "1", "+" + expandSize.trim() + "gib"});
        }
        if (virtualSd && !TextUtils.isEmpty(virtualSdSize)) {
            plan.add(new String[]{"rannki", "0"});
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(plan.size() + 4));

        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + outputDir).exec();
        Shell.cmd(NativeMethodUtils.getShell193(outputDir)).exec();
        if (!DataConstants.getIsMtkCPU()) {
            MethodStatusUtils.setResizeTable("128", userdata.getSectors());
        } else if (MethodUtils.hanDanSectors3("sdc", "80")) {
            MethodStatusUtils.setResizeTable("80", "sdc");
        } else if (MethodUtils.hanDanSectors3("sdc", "96")) {
            MethodStatusUtils.setResizeTable("96", "sdc");
        } else {
            MethodStatusUtils.setResizeTable("128", "sdc");
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(1));
        MethodStatusUtils.deleteSector(userdata.getSectorsNumber(), userdata.getSectors());
        MethodStatusUtils.newSector(userdata, userdata.getSectorsStart(), "+" + sizes[0].trim() + "gib");
        if (!MethodStatusUtils.isSonZaiSector(userdata.getSectors(), userdata.getSectorsNumber())) {
            return error(outputDir, 3);
        }
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(2));

        String previous = userdata.getSectorsNumber();
        int number = Integer.parseInt(previous);
        for (int i = 0; i < plan.size(); i++) {
            // each new partition takes the next free number and starts after the one made before it
            number++;
            while (number < 129 && !MethodUtils.hanDanSectors3(userdata.getSectors(), String.valueOf(number))) {
                number++;
            }
            SectorsInfoBean bean = new SectorsInfoBean();
            bean.setSectorsName(plan.get(i)[0]);
            bean.setSectors(userdata.getSectors());
            bean.setSectorsNumber(String.valueOf(number));
            String start = Long.parseLong(MethodStatusUtils.getSectorsEnd(previous, userdata.getSectors())) + 1 + "";
            if (plan.get(i)[0].startsWith("userdata")) {
                bean.setSectorsCode1(userdata.getSectorsCode1());
                MethodStatusUtils.newSector(bean, start, plan.get(i)[1]);
            } else if (plan.get(i)[0].startsWith(partitionName)) {
                bean.setSectorsCode1(system.getSectorsCode1());
                MethodStatusUtils.newSector(bean, start, plan.get(i)[1]);
            } else {
                MethodStatusUtils.newRtempiRannkiSector(bean, start, plan.get(i)[1]);
            }
            if (!MethodStatusUtils.isSonZaiSector(bean.getSectors(), bean.getSectorsNumber())) {
                return error(outputDir, 4);
            }
            previous = bean.getSectorsNumber();
            EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(i + 3));
        }

        // the new table of userdata's disk, as an sgdisk backup that splitPartitionTableFile splits
        Shell.cmd(DataConstants.getSgdisk() + "--backup=" + outputDir + "/gpt_" + userdata.getSectors() + ".bin /dev/block/" + userdata.getSectors()).exec();
        Shell.cmd(NativeMethodUtils.getShell194(outputDir)).exec();
        Shell.cmd(NativeMethodUtils.getShell192(outputDir)).exec();
        MethodStatusUtils.splitPartitionTableFile(outputDir);
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(plan.size() + 4));
        return 0;
    }

    /** Puts the original tables back and empties the output directory. */
    private int error(String outputDir, int err) {
        Shell.cmd(NativeMethodUtils.getShell192(outputDir)).exec();
        Shell.cmd("rm -rf " + outputDir + "/*").exec();
        return err;
    }

    private Notification buildNotification() {
        Intent openIntent = new Intent(this, MultiSystemPartitionMakeActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Builder(this, NotificationConstants.CHANNEL_ID_MULTI_SYSTEM_PARTITION_MAKE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.multi_system_partition_make_service_channel_name))
                .setContentText(getString(R.string.multi_system_partition_make_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .build();
    }
}
