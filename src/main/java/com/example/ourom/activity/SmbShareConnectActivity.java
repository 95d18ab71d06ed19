/*
 * Mounts a remote SMB share at /data/smb through a root shell, once a plugin has been installed
 * under the plugin path. The plugin button starts SmbPluginDownloadService, and the download state
 * LiveData observed from initView drives handleDownloadState. When the download finishes, the
 * cached file is MD5-checked, run as a shell script, and the result is re-read from whether the
 * plugin path exists. The connect button checks the input, writes a temporary mount script (plus a
 * credentials file when not anonymous), runs it, and treats a non-empty /data/smb as success.
 * onResume refreshes both status labels from /proc/mounts and the plugin path.
 */
package com.example.ourom.activity;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.URLSign;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivitySmbShareConnectBinding;
import com.example.ourom.service.SmbPluginDownloadService;
import com.example.ourom.viewmodel.SmbShareConnectActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;

public class SmbShareConnectActivity extends BaseActivity<ActivitySmbShareConnectBinding, SmbShareConnectActivityViewModel> {
    /**
     * The plugin counts as installed only when this path exists, checked through SuFile so root
     * can see it.
     */
    private static final String SMB_CONNECT_PLUGIN_PATH = "/data/zl";
    /**
     * The download service saves the plugin under this name in the cache directory, and
     * handlePluginDownloadDone looks it up there by the same name.
     */
    private static final String SMB_CONNECT_PLUGIN_FILE_NAME = "gvfsd.sh";

    @Override
    protected ActivitySmbShareConnectBinding getBinding() {
        return ActivitySmbShareConnectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SmbShareConnectActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SmbShareConnectActivityViewModel.class);
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // The observer is bound to this activity's lifecycle, so the stored state is delivered
        // again each time the screen starts observing.
        SmbPluginDownloadService.getDownloadStateLiveData().observe(this, this::handleDownloadState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvPluginStatus.setOnClickListener(view -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            // Whether the plugin is installed is taken from the label text set by
            // updatePluginButtonByInstalled, so that label must stay in step with the plugin path.
            if (getString(R.string.smb_share_local_installed).equals(binding.tvPluginStatus.getText().toString())) {
                MethodUtils.showSnackbar(getString(R.string.smb_share_local_installed));
                return;
            }
            // Prevents a second download from starting while one is running.
            if (SmbPluginDownloadService.isDownloading()) {
                MethodUtils.showSnackbar(getString(R.string.smb_share_local_installing));
                return;
            }
            // The progress panel shows 0 at once, before the service posts its first state.
            showPluginInstalling(0);
            // The URL is decoded from a natively supplied string and signed by URLSign, and the
            // file name tells the service what to save it as.
            SmbPluginDownloadService.start(getApplicationContext(),
                    URLSign.getSignedUrl(MethodUtils.decodeBase64(NativeMethodUtils.getShell122())),
                    SMB_CONNECT_PLUGIN_FILE_NAME);
            MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_started));
        });
        binding.btnStartConnect.setOnClickListener(view -> {
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            // Connecting needs the plugin path; without it the mount script would have no gio to
            // run.
            if (!new SuFile(SMB_CONNECT_PLUGIN_PATH).exists()) {
                MethodUtils.showSnackbar(getString(R.string.smb_share_local_uninstalled2));
                return;
            }
            String sharePath = binding.etSharePath.getText().toString();
            if (TextUtils.isEmpty(sharePath)) {
                MethodUtils.showSnackbar(getString(R.string.show103));
                return;
            }
            // Only a dot is required, so "a.b/docs" passes and "docs" is rejected.
            if (!sharePath.contains(".")) {
                MethodUtils.showSnackbar(getString(R.string.show104));
                return;
            }
            // Credentials are needed only when anonymous is unchecked, and an empty user name or
            // password blocks the attempt.
            if (!binding.cbAnonymous.isChecked()
                    && (TextUtils.isEmpty(binding.etUserName.getText())
                    || TextUtils.isEmpty(binding.etPassword.getText()))) {
                MethodUtils.showSnackbar(getString(R.string.show105));
                return;
            }
            // Before every attempt, an encoded busybox command runs, any earlier mount at
            // /data/smb is unmounted, and the mount point is created, with errors from the last
            // two discarded.
            Shell.cmd(DataConstants.getBusybox()
                    + MethodUtils.decodeBase64(NativeMethodUtils.getShell124())).exec();
            Shell.cmd("umount /data/smb 2>/dev/null").exec();
            Shell.cmd(DataConstants.getBusybox() + "mkdir /data/smb 2>/dev/null").exec();
            if (binding.cbAnonymous.isChecked()) {
                // The anonymous script adds the plugin path to PATH and runs gio mount with -a
                // under dbus-launch, with the whole URL single-quoted by shellQuote.
                MethodUtils.fileWriter(DataConstants.getNitiFile() + "mount_smb.sh",
                        "export PATH=$PATH:" + SMB_CONNECT_PLUGIN_PATH
                                + "\ndbus-launch gio mount " + shellQuote("smb://" + sharePath + "/rannki_smb") + " -a");
                // The script runs with a toybox prefix plus an encoded fragment and is deleted in
                // the same shell call.
                Shell.cmd(DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                                + "sh " + DataConstants.getNitiFile() + "mount_smb.sh",
                        "rm -rf " + DataConstants.getNitiFile() + "mount_smb.sh").exec();
                // Success is judged only by /data/smb listing something; if it is empty, the same
                // teardown runs again so no partial mount is left.
                if (Shell.cmd(" ls /data/smb").exec().getOut().isEmpty()) {
                    MethodUtils.showSnackbar(getString(R.string.show106));
                    Shell.cmd(DataConstants.getBusybox()
                            + MethodUtils.decodeBase64(NativeMethodUtils.getShell124())).exec();
                    Shell.cmd("umount /data/smb 2>/dev/null").exec();
                    return;
                }
            } else {
                // The file holds the user name, the literal "workgroup" and the password, one per
                // line; the script pipes it into gio mount's standard input so each line answers a
                // prompt in that order.
                MethodUtils.fileWriter(DataConstants.getNitiFile() + "account_password.txt",
                        binding.etUserName.getText() + "\n"
                                + "workgroup\n"
                                + binding.etPassword.getText() + "\n");
                MethodUtils.fileWriter(DataConstants.getNitiFile() + "mount_smb.sh",
                        "export PATH=$PATH:" + SMB_CONNECT_PLUGIN_PATH
                                + "\ncat " + DataConstants.getNitiFile()
                                + "account_password.txt | dbus-launch gio mount "
                                + shellQuote("smb://" + sharePath + "/rannki_smb"));
                // Both temporary files are removed in the same shell call that runs the script.
                Shell.cmd(DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37())
                                + "sh " + DataConstants.getNitiFile() + "mount_smb.sh",
                        "rm -rf " + DataConstants.getNitiFile() + "mount_smb.sh",
                        "rm -rf " + DataConstants.getNitiFile() + "account_password.txt").exec();
                if (Shell.cmd(" ls /data/smb").exec().getOut().isEmpty()) {
                    MethodUtils.showSnackbar(getString(R.string.show106));
                    Shell.cmd(DataConstants.getBusybox()
                            + MethodUtils.decodeBase64(NativeMethodUtils.getShell124())).exec();
                    Shell.cmd("umount /data/smb 2>/dev/null").exec();
                    return;
                }
            }
            // The label is refreshed only after a mount that passed the check; the failure
            // branches return before this.
            updateServiceStatus();
        });
        binding.btnStopConnect.setOnClickListener(view -> MethodUtils.showSnackbar(getString(R.string.show96)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateServiceStatus();
        updatePluginStatus();
        // The hint is filled with the device's current IP address on every resume.
        binding.etSharePath.setHint(getString(R.string.smb_share_connect_share_path_hint,
                MethodStatusUtils.getIPAddress()));
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen), so a'b becomes 'a'\''b' and reaches gio as one argument.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Running means a /proc/mounts line matched by grep "smb" also contains "/data/smb", which
     * leaves out other mounts that merely have smb in them; text, colour and background follow
     * that flag.
     */
    private void updateServiceStatus() {
        boolean running = false;
        for (String line : Shell.cmd(DataConstants.getBusybox()
                + "cat /proc/mounts | grep \"smb\"").exec().getOut()) {
            if (line.contains("/data/smb")) {
                running = true;
                break;
            }
        }
        binding.tvServiceStatus.setText(running ? R.string.smb_share_connect_service_running
                : R.string.smb_share_connect_service_stopped);
        binding.tvServiceStatus.setTextColor(ContextCompat.getColor(this, running
                ? com.base.common.R.color.base_common_C_00A250
                : com.base.common.R.color.base_common_C_FF6060));
        binding.tvServiceStatus.setBackgroundResource(running
                ? com.base.common.R.drawable.base_common_bg_radius_e7f8ef_6dp_night
                : com.base.common.R.drawable.base_common_bg_radius_fdf2f2_6dp_night);
    }

    private void updatePluginStatus() {
        boolean isCentralFileExist = new SuFile(SMB_CONNECT_PLUGIN_PATH).exists();
        // The downloading view wins only while the plugin is missing; once the path exists, the
        // installed state is shown even if a download is still reported.
        if (!isCentralFileExist && SmbPluginDownloadService.isDownloading()) {
            showPluginInstalling(currentDownloadProgress());
            return;
        }
        updatePluginButtonByInstalled(isCentralFileExist);
    }

    // status: 0 idle, 1 downloading, 2 done, 3 failed
    private void handleDownloadState(SmbPluginDownloadService.DownloadState downloadState) {
        // The value is null until the service posts a state.
        if (downloadState == null) {
            return;
        }
        if (downloadState.status == 1) {
            showPluginInstalling(downloadState.progress);
        } else if (downloadState.status == 0) {
            updatePluginStatus();
        } else if (downloadState.status == 2) {
            showPluginInstallDone();
            // The done state is reset after it is handled, so it is not handled a second time when
            // the observer gets the stored value again.
            SmbPluginDownloadService.resetDownloadState();
        } else if (downloadState.status == 3) {
            showPluginInstallFailed();
            // The failed state is reset for the same reason as the done state.
            SmbPluginDownloadService.resetDownloadState();
        }
    }

    /**
     * Hides the progress panel; the text colour is the same green either way, and only the text
     * and background change.
     */
    private void updatePluginButtonByInstalled(boolean isCentralFileExist) {
        binding.clPluginProgress.setVisibility(android.view.View.GONE);
        binding.tvPluginStatus.setText(isCentralFileExist
                ? R.string.smb_share_local_installed
                : R.string.smb_share_local_uninstalled);
        binding.tvPluginStatus.setTextColor(ContextCompat.getColor(this,
                com.base.common.R.color.base_common_C_00A250));
        binding.tvPluginStatus.setBackgroundResource(isCentralFileExist
                ? com.base.common.R.drawable.base_common_bg_radius_e7f8ef_6dp
                : com.base.common.R.drawable.base_common_bg_radius_stroke_2e7d32_30dp);
    }

    private void showPluginInstalling(int progress) {
        binding.tvPluginStatus.setText(R.string.smb_share_local_installing);
        binding.tvPluginStatus.setTextColor(ContextCompat.getColor(this,
                com.base.common.R.color.base_common_C_F9A602));
        binding.tvPluginStatus.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_e8f0fe_6dp);
        binding.clPluginProgress.setVisibility(android.view.View.VISIBLE);
        // The same value feeds both the bar and the percent label.
        binding.progressPluginDownload.setProgress(progress);
        binding.tvPluginProgressPercent.setText(getString(
                com.base.common.R.string.base_common_progress_percent_ratio, progress));
        binding.tvPluginProgressTitle.setText(R.string.smb_plugin_installing_title);
        binding.tvPluginProgressDesc.setText(R.string.smb_plugin_installing_desc);
    }

    private void showPluginInstallDone() {
        binding.clPluginProgress.setVisibility(android.view.View.GONE);
        // The button shows the current plugin state first; handlePluginDownloadDone may change it
        // again once its checks finish.
        updatePluginButtonByInstalled(new SuFile(SMB_CONNECT_PLUGIN_PATH).exists());
        handlePluginDownloadDone();
    }

    /**
     * A missing cache file, or an MD5 that is empty or differs from the decoded expected value,
     * ends as a failure. Otherwise the file is made executable and run, and an encoded command
     * follows, all asynchronously. The callback deletes the cache file and shows installed only if
     * the shell succeeded and the plugin path now exists.
     */
    private void handlePluginDownloadDone() {
        File cacheFile = new File(DataConstants.getCacheFileDir(), SMB_CONNECT_PLUGIN_FILE_NAME);
        if (!cacheFile.exists()) {
            updatePluginButtonByInstalled(new SuFile(SMB_CONNECT_PLUGIN_PATH).exists());
            MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
            return;
        }
        String md5 = MethodUtils.generateMD5(cacheFile.getPath());
        if (TextUtils.isEmpty(md5)
                || !MethodUtils.decodeBase64(NativeMethodUtils.getShell123()).equals(md5)) {
            updatePluginButtonByInstalled(new SuFile(SMB_CONNECT_PLUGIN_PATH).exists());
            MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
            return;
        }
        Shell.cmd("chmod 0777 " + cacheFile.getPath(),
                "sh " + cacheFile.getPath(),
                MethodUtils.decodeBase64(NativeMethodUtils.getShell121())
        ).submit(result -> {
            cacheFile.delete();
            boolean isCentralFileExist = result.isSuccess() && new SuFile(SMB_CONNECT_PLUGIN_PATH).exists();
            updatePluginButtonByInstalled(isCentralFileExist);
            MethodUtils.showSnackbar(getString(isCentralFileExist
                    ? R.string.smb_share_local_installed
                    : R.string.smb_plugin_download_failed));
        });
    }

    private void showPluginInstallFailed() {
        updatePluginButtonByInstalled(false);
        MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
    }

    /**
     * Reads the LiveData's current value directly, giving 0 when nothing has been posted yet.
     */
    private int currentDownloadProgress() {
        SmbPluginDownloadService.DownloadState downloadState = SmbPluginDownloadService.getDownloadStateLiveData().getValue();
        return downloadState == null ? 0 : downloadState.progress;
    }
}
