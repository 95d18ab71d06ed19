/*
 * Runs one batch action over a list of selected apps inside a foreground service, using root shell
 * commands such as pm uninstall, pm clear, pm disable-user, pm enable and cmd package compile.
 * Callers use start or startDex2oat, which pack the action code, the app list and an optional
 * directory or compile mode into the intent. onStartCommand validates these and hands the work to
 * a background thread. executeAction posts the progress range and dispatches to one do* method.
 * Each of those walks the list, posts per-item progress, then posts a sticky AppActionFinishBean
 * with the successes and the failed app names. After that a dismiss event follows and the service
 * stops for that startId.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.common.base.BaseService;
import com.base.common.bean.ProgressEventBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.NotificationConstants;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.dialog.AppActionDialog;
import com.example.ourom.eventbusbean.AppActionFinishBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppActionService extends BaseService {
    private static final String EXTRA_ACTION = "extra_action";
    private static final String EXTRA_SELECTED_APPS = "extra_selected_apps";
    private static final String EXTRA_DEST_DIR = "extra_dest_dir";
    /**
     * Read only by the compile action; doDex2oat treats null or any value other than "everything"
     * as "speed".
     */
    private static final String EXTRA_DEX2OAT_MODE = "extra_dex2oat_mode";

    /**
     * Set in onCreate and used by updateNotification and onDestroy, so both depend on onCreate
     * having run first.
     */
    private NotificationManager notificationManager;

    /**
     * Overload for actions that need no destination directory; the extra is then absent and
     * onStartCommand reads null.
     */
    public static void start(Context context, int actionType, ArrayList<AppInfoBean> selectedApps) {
        start(context, actionType, selectedApps, null);
    }

    /**
     * destDir is stored only when non-null and is consumed only by the extract action.
     */
    public static void start(Context context, int actionType, ArrayList<AppInfoBean> selectedApps, String destDir) {
        Intent intent = new Intent(context, AppActionService.class);
        intent.putExtra(EXTRA_ACTION, actionType);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_APPS, selectedApps);
        if (destDir != null) {
            intent.putExtra(EXTRA_DEST_DIR, destDir);
        }
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * The literal 6 must equal AppActionDialog.ACTION_DEX2OAT for executeAction to route to
     * doDex2oat; any other value falls into the switch default and no app is processed.
     */
    public static void startDex2oat(Context context, ArrayList<AppInfoBean> selectedApps, String mode) {
        Intent intent = new Intent(context, AppActionService.class);
        intent.putExtra(EXTRA_ACTION, 6);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_APPS, selectedApps);
        intent.putExtra(EXTRA_DEX2OAT_MODE, mode);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes a ten minute limit (10 * 60 * 1000 = 600000 ms) to BaseService.initWakeLock so
        // long batches can run with the screen off.
        initWakeLock(10 * 60 * 1000L);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before startForeground below posts on it; low importance with
        // sound and vibration disabled keeps the ongoing notification silent.
        NotificationChannel channel = new NotificationChannel(
                "app_action_channel",
                getString(R.string.app_action_service_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // Going foreground in onCreate covers the startForegroundService call made by start and
        // startDex2oat.
        startForeground(NotificationConstants.NOTIFICATION_ID_APP_ACTION,
                buildNotification(getString(R.string.app_action_service_running)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // -1 is the sentinel for a missing action code.
        int actionType = intent.getIntExtra(EXTRA_ACTION, -1);
        List<AppInfoBean> selectedApps = intent.getParcelableArrayListExtra(EXTRA_SELECTED_APPS);
        String destDir = intent.getStringExtra(EXTRA_DEST_DIR);
        String dex2oatMode = intent.getStringExtra(EXTRA_DEX2OAT_MODE);

        // Without a valid action code or at least one app there is nothing to run, so the service
        // stops without posting any progress or finish events.
        if (actionType == -1 || selectedApps == null || selectedApps.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // The shell calls block, so they run on ThreadUtils' executor. The dismiss event and
        // stopSelf(startId) happen only after executeAction returns. stopSelf(startId) stops the
        // service only if this is the most recent start, so a batch started meanwhile keeps the
        // service alive.
        ThreadUtils.execute(() -> {
            executeAction(actionType, selectedApps, destDir, dex2oatMode);
            EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
            stopSelf(startId);
        });

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes the notification under the foreground id, which updateNotification also reposts
        // with new text.
        notificationManager.cancel(NotificationConstants.NOTIFICATION_ID_APP_ACTION);
        super.onDestroy();
    }

    /**
     * The progress range is the full list size, and every do* method posts updateProgress(i + 1)
     * for each item, including items skipped for an invalid name, so the bar reaches the maximum
     * after the last item. The maximum and the zero value are sticky so a progress UI that
     * subscribes late still receives them, while per-item updates are plain posts.
     */
    private void executeAction(int actionType, List<AppInfoBean> selectedApps, String destDir, String dex2oatMode) {
        EventBus.getDefault().postSticky(ProgressEventBean.updateMax(selectedApps.size()));
        EventBus.getDefault().postSticky(ProgressEventBean.updateProgress(0));

        switch (actionType) {
            case AppActionDialog.ACTION_UNINSTALL:
                doUninstall(selectedApps);
                break;
            case AppActionDialog.ACTION_CLEAR_DATA:
                doClearData(selectedApps);
                break;
            case AppActionDialog.ACTION_FREEZE:
                doFreeze(selectedApps);
                break;
            case AppActionDialog.ACTION_UNFREEZE:
                doUnfreeze(selectedApps);
                break;
            case AppActionDialog.ACTION_EXTRACT:
                doExtract(selectedApps, destDir);
                break;
            case AppActionDialog.ACTION_PREVENT_UNINSTALL:
                doPreventUninstall(selectedApps);
                break;
            case AppActionDialog.ACTION_RESTORE_UNINSTALL:
                doRestoreUninstall(selectedApps);
                break;
            case AppActionDialog.ACTION_CLEAR_DEX2OAT:
                doClearDex2oat(selectedApps);
                break;
            case AppActionDialog.ACTION_DEX2OAT:
                doDex2oat(selectedApps, dex2oatMode);
                break;
            // An unknown code processes nothing, but the progress, dismiss and stop steps in
            // onStartCommand still run.
            default:
                break;
        }
    }

    /**
     * A name that fails isValidPackageName never reaches the shell and counts as a failure;
     * success is judged only by the command's exit status through isSuccess. No toast is shown at
     * the end of this action.
     */
    private void doUninstall(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_uninstall_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd("pm uninstall " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        // Sticky so a subscriber that registers after the batch ends still gets the result; the
        // fail list holds app names, not package names.
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_UNINSTALL, successList, failList));
    }

    /**
     * Same loop as doUninstall but with pm clear; the toast afterwards is shown whether or not any
     * app succeeded.
     */
    private void doClearData(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_clear_data_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd("pm clear " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_CLEAR_DATA, successList, failList));
        MethodUtils.showToast(getString(R.string.show84));
    }

    /**
     * Uses pm disable-user per package, with the same success and failure handling as doUninstall.
     */
    private void doFreeze(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_freeze_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd("pm disable-user " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_FREEZE, successList, failList));
        MethodUtils.showToast(getString(R.string.show85));
    }

    /**
     * pm enable reverses the disable-user call made by doFreeze.
     */
    private void doUnfreeze(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_unfreeze_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd("pm enable " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_UNFREEZE, successList, failList));
        MethodUtils.showToast(getString(R.string.show86));
    }

    private void doExtract(List<AppInfoBean> apps, String destDir) {
        updateNotification(getString(R.string.app_action_service_extract_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        // The mkdir result is ignored; if the directory cannot be created, each copy below fails
        // and lands in the fail list instead.
        Shell.cmd(DataConstants.getBusybox() + "mkdir -p " + MethodUtils.shellHandle(destDir)).exec();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));

            // Stays empty when getPackageInfo throws, for example for a package that is no longer
            // installed; a null versionName is treated the same by TextUtils.isEmpty.
            String versionName = "";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(item.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception ignored) {
            }

            // Example: an app named "Notes" at version "2.1" gives "Notes_2.1.apk", and with no
            // version it gives "Notes.apk". Two selected apps with the same name and version write
            // to the same file, so the later copy replaces the earlier one.
            String fileName = item.getAppName() + (TextUtils.isEmpty(versionName) ? "" : "_" + versionName) + ".apk";
            // 应用名可能含空格或特殊字符，输出路径需转义
            String command = "apkPath=$(pm path " + item.getPackageName() + " | grep 'package:' | sed 's/package://'); "
                    + DataConstants.getBusybox() + "dd if=\"$apkPath\" of=" + MethodUtils.shellHandle(destDir + "/" + fileName)
                    + MethodUtils.decodeBase64(NativeMethodUtils.getShell39());
            // The command string is built before the name check, but && short-circuits, so a
            // package that fails isValidPackageName is never run in the shell.
            if (isValidPackageName(item.getPackageName()) && Shell.cmd(command).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        // The success toast names destDir and is skipped when nothing was copied.
        if (!successList.isEmpty()) {
            MethodUtils.showToast(getString(R.string.app_action_service_extract_success, destDir));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_EXTRACT, successList, failList));
    }

    private void doDex2oat(List<AppInfoBean> apps, String dex2oatMode) {
        updateNotification(getString(R.string.app_action_service_dex2oat_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        // Only the exact string "everything" selects that profile; anything else, including null,
        // compiles with "speed". The -f flag below forces recompilation.
        String compileMode = "everything".equals(dex2oatMode) ? "everything" : "speed";
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd("cmd package compile -m " + compileMode + " -f " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_DEX2OAT, successList, failList));
        MethodUtils.showToast(getString(R.string.show83));
    }

    /**
     * Resets compilation and then deletes compiled output by path. There is no fail list: a
     * package counts as a success once it passes the name check, whatever the commands return.
     */
    private void doClearDex2oat(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_clear_dex2oat_running));
        List<AppInfoBean> successList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())) {
                Shell.cmd("cmd package compile --reset " + item.getPackageName()).exec();
                if (item.isSystemApp()) {
                    // For a system app, pm path prints a line such as
                    // "package:/system/app/Foo/Foo.apk", and awk keeps everything after the first
                    // colon, giving "/system/app/Foo/Foo.apk". Only the first output line is used
                    // below.
                    List<String> oatPathList = Shell.cmd("pm path " + item.getPackageName() + " | "
                            + DataConstants.getBusybox() + "awk '{print substr($0, index($0,\":\")+1, length($0))}'")
                            .exec().getOut();
                    if (!oatPathList.isEmpty()) {
                        String currentPackageName = oatPathList.get(0).substring(1).replaceAll("/", "@");
                        for (String path : Shell.cmd(DataConstants.getBusybox() + "find /data/dalvik-cache/ -type f | grep " + currentPackageName)
                                .exec().getOut()) {
                            Shell.cmd("rm -rf " + path).exec();
                        }
                    }
                } else {
                    // The awk call starts one character past the colon and takes
                    // index("/base.apk") - 8 characters. For "package:/data/app/X/base.apk" the
                    // colon is at 8, so the text starts at 9, and the result is "/data/app/X/",
                    // keeping the trailing slash. If "/base.apk" is absent, index returns 0 and
                    // the length becomes negative, which yields an empty string.
                    List<String> oatPathList = Shell.cmd("pm path " + item.getPackageName() + " | "
                            + DataConstants.getBusybox() + "awk '{print substr($0, index($0,\":\")+1, index($0,\"/base.apk\")-8)}'")
                            .exec().getOut();
                    if (!oatPathList.isEmpty()) {
                        // Appending "oat" to the path from the awk step gives, for example,
                        // "/data/app/X/oat", the directory beside base.apk. A decoded native
                        // command with the package name appended runs first in the same shell
                        // call.
                        Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell57()) + item.getPackageName(), "rm -rf " + oatPathList.get(0) + "oat").exec();
                    }
                }
                // Added even when the reset or rm calls fail; packages with invalid names are left
                // out of both the success list and any report.
                successList.add(item);
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        // An empty fail list is sent, so skipped invalid names never reach the subscriber.
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_CLEAR_DEX2OAT, successList, new ArrayList<>()));
        MethodUtils.showToast(getString(R.string.show87));
    }

    /**
     * Runs one decoded native command with argument 1 and the package name; doRestoreUninstall
     * runs the same command with 0. Both show the same toast string.
     */
    private void doPreventUninstall(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_prevent_uninstall_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell38()) + " 1 " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_PREVENT_UNINSTALL, successList, failList));
        MethodUtils.showToast(getString(R.string.show88));
    }

    /**
     * Mirror of doPreventUninstall with argument 0 instead of 1.
     */
    private void doRestoreUninstall(List<AppInfoBean> apps) {
        updateNotification(getString(R.string.app_action_service_restore_uninstall_running));
        List<AppInfoBean> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoBean item = apps.get(i);
            EventBus.getDefault().post(ProgressEventBean.updateMessage(item.getAppName()));
            if (isValidPackageName(item.getPackageName())
                    && Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell38()) + " 0 " + item.getPackageName()).exec().isSuccess()) {
                successList.add(item);
            } else {
                failList.add(item.getAppName());
            }
            EventBus.getDefault().post(ProgressEventBean.updateProgress(i + 1));
        }
        EventBus.getDefault().postSticky(new AppActionFinishBean(AppActionDialog.ACTION_RESTORE_UNINSTALL, successList, failList));
        MethodUtils.showToast(getString(R.string.show88));
    }

    /**
     * Indeterminate progress (0, 0, true) is used because per-item progress goes over EventBus
     * rather than the notification; setOnlyAlertOnce keeps updateNotification's repeated posts
     * quiet.
     */
    private Notification buildNotification(String contentText) {
        return new NotificationCompat.Builder(this, "app_action_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_action_service_title))
                .setContentText(contentText)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setProgress(0, 0, true)
                .build();
    }

    /**
     * Reposting under the foreground id replaces the text of the existing foreground notification
     * rather than adding a second one.
     */
    private void updateNotification(String contentText) {
        notificationManager.notify(NotificationConstants.NOTIFICATION_ID_APP_ACTION, buildNotification(contentText));
    }

    private boolean isValidPackageName(String packageName) {
        // Needs at least two dot-separated segments of letters, digits or underscores. For
        // example, "com.example.app" passes, while "app", "com..app", hyphens, spaces or ";" fail.
        // Names are concatenated straight into shell commands, so this check decides what reaches
        // the shell.
        return packageName != null && packageName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+");
    }
}
