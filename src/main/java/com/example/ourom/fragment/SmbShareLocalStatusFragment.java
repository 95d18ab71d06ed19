/*
 * Runs a screen that starts and stops a local SMB share through a root shell and installs the
 * plugin the share needs. The share path and the anonymous and read-write choices are kept in
 * MMKV; starting writes them into config files that root commands move into place, and each start
 * or stop ends by re-running checkService, which reads process output and redraws the status
 * panel. Plugin state flows from SmbPluginDownloadService's LiveData into handleDownloadState, and
 * a finished download is checked by MD5 and unpacked with tar. Boolean flags in savedState link
 * each user action to the asynchronous result that later settles it.
 */
package com.example.ourom.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.URLSign;
import com.example.ourom.R;
import com.example.ourom.databinding.FragmentSmbShareLocalStatusBinding;
import com.example.ourom.dialog.SmbPluginReinstallDialog;
import com.example.ourom.service.SmbPluginDownloadService;
import com.example.ourom.viewmodel.SmbShareLocalActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.Iterator;

public class SmbShareLocalStatusFragment extends BaseFragment<FragmentSmbShareLocalStatusBinding, SmbShareLocalActivityViewModel> {
    private static final String MMKV_KEY_SHARE_PATH = "SmbShareLocalStatusFragment_sharePath";
    private static final String MMKV_KEY_ANONYMOUS_ALLOW = "SmbShareLocalStatusFragment_rbAnonymousAllow";
    private static final String MMKV_KEY_READ_WRITE = "SmbShareLocalStatusFragment_rbReadWrite";
    /**
     * Keys into savedState from BaseFragment, unlike the MMKV keys above. They record a start
     * waiting for its check, a failed start, a reinstall in progress and whether the banner ad has
     * loaded.
     */
    private static final String KEY_START_ATTEMPT_PENDING = "start_attempt_pending";
    private static final String KEY_SERVICE_START_FAILED = "service_start_failed";
    private static final String KEY_PLUGIN_REINSTALLING = "plugin_reinstalling";
    private static final String KEY_AD_LOADED = "ad_loaded";

    /**
     * Decoded once when the class loads. Whether this path exists, checked as root through SuFile,
     * is the only test this screen uses for "plugin installed".
     */
    private static final String SMB_PLUGIN_PATH = MethodUtils.decodeBase64(NativeMethodUtils.getShell145());

    private ActivityResultLauncher<Uri> pickSharePathLauncher;

    @Override
    protected FragmentSmbShareLocalStatusBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSmbShareLocalStatusBinding.inflate(inflater, container, false);
    }

    @Override
    protected SmbShareLocalActivityViewModel initViewModel() {
        // Scoped to the activity, so any fragment of the same activity gets this same view model
        // instance.
        return new ViewModelProvider(requireActivity()).get(SmbShareLocalActivityViewModel.class);
    }

    @Override
    protected void initArgs(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        String sharePath = MMKVStorageUtils.getString(MMKV_KEY_SHARE_PATH, Environment.getExternalStorageDirectory().getAbsolutePath());
        // The empty check also covers an empty string saved earlier by the text watcher, for
        // example after the field was cleared.
        sharePath = TextUtils.isEmpty(sharePath) ? Environment.getExternalStorageDirectory().getAbsolutePath() : sharePath;
        binding.tvSharePathValue.setText(sharePath);
        boolean anonymousAllow = MMKVStorageUtils.getBoolean(MMKV_KEY_ANONYMOUS_ALLOW, true);
        binding.rbAnonymousAllow.setChecked(anonymousAllow);
        binding.rbAnonymousDeny.setChecked(!anonymousAllow);
        boolean readWrite = MMKVStorageUtils.getBoolean(MMKV_KEY_READ_WRITE, false);
        binding.rbReadWrite.setChecked(readWrite);
        binding.rbReadOnly.setChecked(!readWrite);
        // Bound to the view lifecycle, so a recreated view observes again and receives the current
        // download state.
        SmbPluginDownloadService.getDownloadStateLiveData().observe(getViewLifecycleOwner(), this::handleDownloadState);
        updatePluginStatus();
    }

    @Override
    protected void initData() {
        // The callback records whether the banner loaded. checkAdLoaded reads this flag, so until
        // it is true, start, download and reinstall show a snackbar and stop there.
        mBannerView = ADUtils.showBannerAD(requireActivity(), binding.flAd, loaded -> savedState.putBoolean(KEY_AD_LOADED, loaded));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch and the status panel follow a service that was
        // started or stopped while the screen was away.
        checkService();
        String localIp = MethodStatusUtils.getIPAddress();
        binding.tvLocalIpValue.setText(localIp);
        binding.tvComputerAddress.setText("\\\\" + localIp + "\\rannki_smb");
    }

    @Override
    protected void initListener() {
        pickSharePathLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri == null) {
                return;
            }
            // Keeps the read and write grant on the picked tree across restarts. It is taken
            // before the path conversion, so it stays held even when that conversion fails.
            requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The share is configured by filesystem path, so the tree URI is converted. An empty
            // result leaves the field and the stored path as they were.
            String selectedPath = MethodUtils.uriToAbsolutePath(uri);
            if (TextUtils.isEmpty(selectedPath)) {
                return;
            }
            binding.tvSharePathValue.setText(selectedPath);
            binding.tvSharePathValue.setSelection(binding.tvSharePathValue.getText().length());
            MMKVStorageUtils.put(MMKV_KEY_SHARE_PATH, selectedPath);
        });
        binding.tvSharePathValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Persists every edit, typed or set in code, including empty text, which initView
                // maps back to the default directory.
                MMKVStorageUtils.put(MMKV_KEY_SHARE_PATH, s.toString());
            }
        });
        // Hides the keyboard and clears focus before reading the path. Checks run in order: root,
        // plugin installed, ad loaded. The switch state set by applyServiceState is read as the
        // current service state, so unchecked means start and checked means stop.
        binding.clSwitch.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.tvSharePathValue.getWindowToken(), 0);
            }
            binding.tvSharePathValue.clearFocus();
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            if (!new SuFile(SMB_PLUGIN_PATH).exists()) {
                MethodUtils.showSnackbar(getString(R.string.smb_share_local_uninstalled2));
                return;
            }

            if (!checkAdLoaded()) {
                return;
            }

            if (!binding.switchSmbShare.isChecked()) {
                String sharePath = binding.tvSharePathValue.getText().toString().trim();
                // Existence is checked through SuFile, so a path that only root can see is
                // accepted.
                if (TextUtils.isEmpty(sharePath) || !new SuFile(sharePath).exists()) {
                    MethodUtils.showSnackbar(getString(R.string.smb_share_local_path_not_exist));
                    return;
                }
                // Lets the next applyServiceState tell a start that failed apart from a service
                // that is just stopped.
                savedState.putBoolean(KEY_START_ATTEMPT_PENDING, true);

                MMKVStorageUtils.put(MMKV_KEY_SHARE_PATH, sharePath);
                // Three decoded key prefixes, each followed by its value and a newline, with a
                // blank line at the end. For example, anonymous allowed and read-only give
                // "...yes\n...no\n\n" after the path line.
                String smbShareConfig = MethodUtils.decodeBase64(NativeMethodUtils.getShell133()) + sharePath + "\n" +
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell134()) + (binding.rbAnonymousAllow.isChecked() ? "yes" : "no") + "\n" +
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell135()) + (binding.rbReadWrite.isChecked() ? "yes" : "no") + "\n\n";
                // Both files are written into the app files directory and then moved by the root
                // commands to their decoded targets. The first file gets a decoded header line
                // before the config; the second gets fixed decoded content.
                MethodUtils.fileWriter(DataConstants.getFileDir() + MethodUtils.decodeBase64(NativeMethodUtils.getShell136()), MethodUtils.decodeBase64(NativeMethodUtils.getShell116()) + "\n" + smbShareConfig);
                MethodUtils.fileWriter(DataConstants.getFileDir() + MethodUtils.decodeBase64(NativeMethodUtils.getShell137()), MethodUtils.decodeBase64(NativeMethodUtils.getShell117()));
                // All six commands run as one batch, and checkService runs when the batch
                // finishes, whatever its result.
                Shell.cmd("mv " + DataConstants.getFileDir() + MethodUtils.decodeBase64(NativeMethodUtils.getShell136()) + " " + MethodUtils.decodeBase64(NativeMethodUtils.getShell138()),
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell139()),
                        "mv " + DataConstants.getFileDir() + MethodUtils.decodeBase64(NativeMethodUtils.getShell137()) + " " + MethodUtils.decodeBase64(NativeMethodUtils.getShell140()),
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell141()),
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell140()),
                        MethodUtils.decodeBase64(NativeMethodUtils.getShell118())).submit(rst -> checkService());
            } else {
                // Clears any earlier failed start, so a stop ends on the plain stopped panel
                // rather than the failed one.
                savedState.putBoolean(KEY_SERVICE_START_FAILED, false);
                Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell119()), MethodUtils.decodeBase64(NativeMethodUtils.getShell120()))
                        .submit(rst -> checkService());
            }
        });
        // A plain install. startPluginDownload refuses it while the label already reads installed.
        binding.tvPluginStatus.setOnClickListener(v -> startPluginDownload(false));
        binding.tvServiceReinstall.setOnClickListener(v -> SmbPluginReinstallDialog.newInstance().show(getParentFragmentManager()));
        // The reinstall dialog reports back through a fragment result. Only a true "confirmed"
        // entry starts the reinstall.
        getParentFragmentManager().setFragmentResultListener("SmbPluginReinstallDialog_result", getViewLifecycleOwner(), (requestKey, result) -> {
            if (result.getBoolean("confirmed", false)) {
                startPluginReinstall();
            }
        });
        binding.clSharePath.setOnClickListener(v -> pickSharePathLauncher.launch(null));
        // Choices are saved at click time; starting the service reads the checked state from the
        // buttons themselves.
        binding.rbAnonymousAllow.setOnClickListener(v -> MMKVStorageUtils.put(MMKV_KEY_ANONYMOUS_ALLOW, true));
        binding.rbAnonymousDeny.setOnClickListener(v -> MMKVStorageUtils.put(MMKV_KEY_ANONYMOUS_ALLOW, false));
        binding.rbReadOnly.setOnClickListener(v -> MMKVStorageUtils.put(MMKV_KEY_READ_WRITE, false));
        binding.rbReadWrite.setOnClickListener(v -> MMKVStorageUtils.put(MMKV_KEY_READ_WRITE, true));
        binding.ivLocalIpCopy.setOnClickListener(v -> copyText(binding.tvLocalIpValue.getText().toString()));
        binding.ivComputerAddressCopy.setOnClickListener(v -> copyText(binding.tvComputerAddress.getText().toString()));
    }

    /**
     * Maps download states onto the plugin row. Done and failed are each handled once and then
     * passed to resetDownloadState; idle re-reads the installed path instead of trusting the
     * event.
     */
    private void handleDownloadState(SmbPluginDownloadService.DownloadState state) {
        if (state == null) {
            return;
        }

        // 0 = idle, 1 = downloading, 2 = done, 3 = failed
        if (state.status == 1) {
            showPluginInstalling(state.progress);
        } else if (state.status == 0) {
            updatePluginStatus();
        } else if (state.status == 2) {
            showPluginInstallDone();
            SmbPluginDownloadService.resetDownloadState();
        } else if (state.status == 3) {
            showPluginInstallFailed();
            SmbPluginDownloadService.resetDownloadState();
        }
    }

    /**
     * An installed plugin wins over a running download. Progress is shown only when the plugin is
     * missing and a download is active; missing and idle shows the uninstalled button.
     */
    private void updatePluginStatus() {
        boolean isInstalled = new SuFile(SMB_PLUGIN_PATH).exists();
        if (isInstalled || !SmbPluginDownloadService.isDownloading()) {
            showPluginInstalled(isInstalled);
        } else {
            showPluginInstalling(currentDownloadProgress());
        }
    }

    private void checkService() {
        // Any output line that contains the decoded marker counts as running; no match, or no
        // output, counts as stopped.
        Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell143())).submit(rst -> {
            boolean isServiceRun = false;
            for (String item : rst.getOut()) {
                if (item.contains(MethodUtils.decodeBase64(NativeMethodUtils.getShell144()))) {
                    isServiceRun = true;
                    break;
                }
            }
            // The callback can arrive after the fragment is detached, and requireActivity would
            // then throw, so it stops here.
            if (!isAdded()) {
                return;
            }
            boolean finalIsServiceRun = isServiceRun;
            requireActivity().runOnUiThread(() -> applyServiceState(finalIsServiceRun));
        });
    }

    /**
     * Settles the pending start before drawing. Running clears the failure flag. Not running with
     * the plugin present marks a failure. Not running with the plugin missing leaves the flag as
     * it was. Example: pending, not running, plugin present gives the failed panel with reinstall
     * shown; a later check without a pending start still shows failed until the service runs or is
     * stopped.
     */
    private void applyServiceState(boolean isServiceRun) {
        boolean startAttemptPending = savedState.getBoolean(KEY_START_ATTEMPT_PENDING, false);
        boolean serviceStartFailed = savedState.getBoolean(KEY_SERVICE_START_FAILED, false);
        if (startAttemptPending) {
            savedState.putBoolean(KEY_START_ATTEMPT_PENDING, false);
            if (!isServiceRun && new SuFile(SMB_PLUGIN_PATH).exists()) {
                serviceStartFailed = true;
                savedState.putBoolean(KEY_SERVICE_START_FAILED, true);
            } else if (isServiceRun) {
                serviceStartFailed = false;
                savedState.putBoolean(KEY_SERVICE_START_FAILED, false);
            }
        }
        if (isServiceRun) {
            savedState.putBoolean(KEY_SERVICE_START_FAILED, false);
            showServiceRunning();
        } else if (serviceStartFailed) {
            showServiceStartFailed();
        } else {
            showServiceStopped();
        }
    }

    /**
     * The switch is set on and the settings are locked, so the path and access choices cannot
     * change while the share runs.
     */
    private void showServiceRunning() {
        binding.clServiceStatus.setBackgroundResource(com.base.common.R.drawable.base_common_bg_smb_service_running_6dp);
        binding.ivWarning.setImageResource(R.drawable.ic_check_circle_filled);
        binding.tvServiceStatusTitle.setText(R.string.smb_share_local_service_running);
        binding.tvServiceStatusDesc.setText(R.string.smb_share_local_service_running_desc);
        binding.tvServiceReinstall.setVisibility(View.GONE);
        binding.switchSmbShare.setChecked(true);
        setServiceSettingsEnabled(false);
    }

    private void showServiceStopped() {
        binding.clServiceStatus.setBackgroundResource(com.base.common.R.drawable.base_common_bg_smb_service_warning_6dp);
        binding.ivWarning.setImageResource(R.drawable.ic_warning_triangle_filled);
        binding.tvServiceStatusTitle.setText(R.string.smb_share_local_service_stopped);
        binding.tvServiceStatusDesc.setText(R.string.smb_share_local_service_stopped_desc);
        binding.tvServiceReinstall.setVisibility(View.GONE);
        binding.switchSmbShare.setChecked(false);
        setServiceSettingsEnabled(true);
    }

    /**
     * Same as stopped, but also shows the reinstall entry.
     */
    private void showServiceStartFailed() {
        binding.clServiceStatus.setBackgroundResource(com.base.common.R.drawable.base_common_bg_smb_service_warning_6dp);
        binding.ivWarning.setImageResource(R.drawable.ic_warning_triangle_filled);
        binding.tvServiceStatusTitle.setText(R.string.smb_share_local_service_start_failed);
        binding.tvServiceStatusDesc.setText(R.string.smb_share_local_service_start_failed_desc);
        binding.tvServiceReinstall.setVisibility(View.VISIBLE);
        binding.switchSmbShare.setChecked(false);
        setServiceSettingsEnabled(true);
    }

    private void setServiceSettingsEnabled(boolean enabled) {
        binding.clSharePath.setEnabled(enabled);
        binding.tvSharePathValue.setEnabled(enabled);
        // The disabled color comes from the anonymous radio button's color list for the
        // not-enabled state; gray is the fallback when the list has no match.
        binding.tvSharePathValue.setTextColor(enabled ? ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_black_night) : binding.rbAnonymousAllow.getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_gray)));
        binding.rbAnonymousAllow.setEnabled(enabled);
        binding.rbAnonymousDeny.setEnabled(enabled);
        binding.rbReadOnly.setEnabled(enabled);
        binding.rbReadWrite.setEnabled(enabled);
    }

    /**
     * Checks run in order: root, already installed (skipped for a reinstall), download already
     * running, ad loaded. The installed check compares the displayed label, which
     * updatePluginButtonByInstalled sets.
     */
    private void startPluginDownload(boolean isReinstall) {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        if (!isReinstall && getString(R.string.smb_share_local_installed).equals(binding.tvPluginStatus.getText().toString())) {
            MethodUtils.showSnackbar(getString(R.string.smb_share_local_installed));
            return;
        }
        if (SmbPluginDownloadService.isDownloading()) {
            MethodUtils.showSnackbar(getString(R.string.smb_share_local_installing));
            return;
        }
        if (!checkAdLoaded()) {
            return;
        }
        // Set before showPluginInstalling, which reads it to choose between the install and
        // reinstall titles.
        savedState.putBoolean(KEY_PLUGIN_REINSTALLING, isReinstall);
        showPluginInstalling(0);
        // The second argument is the same decoded file name that handlePluginDownloadDone looks
        // for in the cache directory.
        SmbPluginDownloadService.start(requireContext().getApplicationContext(), URLSign.getSignedUrl(MethodUtils.decodeBase64(NativeMethodUtils.getShell111())), MethodUtils.decodeBase64(NativeMethodUtils.getShell142()));
        MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_started));
    }

    /**
     * Clears any failed start and deletes a leftover package, so the new download is the one
     * checked by MD5. It then runs the decoded commands and starts a download flagged as a
     * reinstall, which skips the installed-label check.
     */
    private void startPluginReinstall() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        if (SmbPluginDownloadService.isDownloading()) {
            MethodUtils.showSnackbar(getString(R.string.smb_share_local_installing));
            return;
        }
        if (!checkAdLoaded()) {
            return;
        }
        savedState.putBoolean(KEY_SERVICE_START_FAILED, false);
        File cacheFile = new File(DataConstants.getCacheFileDir(), MethodUtils.decodeBase64(NativeMethodUtils.getShell142()));
        deletePluginPackage(cacheFile);
        Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell119()), MethodUtils.decodeBase64(NativeMethodUtils.getShell120()), MethodUtils.decodeBase64(NativeMethodUtils.getShell248())).submit(rst -> {
            if (!isAdded()) {
                return;
            }
            requireActivity().runOnUiThread(() -> startPluginDownload(true));
        });
    }

    private int currentDownloadProgress() {
        SmbPluginDownloadService.DownloadState state = SmbPluginDownloadService.getDownloadStateLiveData().getValue();
        // Returns 0 when no state has been posted yet.
        return state == null ? 0 : state.progress;
    }

    private void showPluginInstalled(boolean installed) {
        binding.clPluginProgress.setVisibility(View.GONE);
        updatePluginButtonByInstalled(installed);
    }

    private void updatePluginButtonByInstalled(boolean installed) {
        binding.tvPluginStatus.setText(installed ? R.string.smb_share_local_installed : R.string.smb_share_local_uninstalled);
        binding.tvPluginStatus.setTextColor(ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_C_00A250));
        binding.tvPluginStatus.setBackgroundResource(installed ? com.base.common.R.drawable.base_common_bg_radius_e7f8ef_6dp : com.base.common.R.drawable.base_common_bg_radius_stroke_2e7d32_30dp);
    }

    private void showPluginInstalling(int progress) {
        binding.tvPluginStatus.setText(R.string.smb_share_local_installing);
        binding.tvPluginStatus.setTextColor(ContextCompat.getColor(requireContext(), com.base.common.R.color.base_common_C_F9A602));
        binding.tvPluginStatus.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_e8f0fe_6dp);
        binding.clPluginProgress.setVisibility(View.VISIBLE);
        binding.progressPluginDownload.setProgress(progress);
        binding.tvPluginProgressPercent.setText(getString(com.base.common.R.string.base_common_progress_percent_ratio, progress));
        boolean reinstalling = savedState.getBoolean(KEY_PLUGIN_REINSTALLING, false);
        binding.tvPluginProgressTitle.setText(reinstalling ? R.string.smb_plugin_reinstalling_title : R.string.smb_plugin_installing_title);
        binding.tvPluginProgressDesc.setText(reinstalling ? R.string.smb_plugin_reinstalling_desc : R.string.smb_plugin_installing_desc);
    }

    /**
     * Clears the reinstall flag and redraws the button before checking and unpacking the package.
     */
    private void showPluginInstallDone() {
        binding.clPluginProgress.setVisibility(View.GONE);
        savedState.putBoolean(KEY_PLUGIN_REINSTALLING, false);
        updatePluginButtonByInstalled(new SuFile(SMB_PLUGIN_PATH).exists());
        handlePluginDownloadDone();
    }

    private void handlePluginDownloadDone() {
        File cacheFile = new File(DataConstants.getCacheFileDir(), MethodUtils.decodeBase64(NativeMethodUtils.getShell142()));
        // A missing package after a completed download is reported as a failed download.
        if (!cacheFile.exists()) {
            updatePluginButtonByInstalled(new SuFile(SMB_PLUGIN_PATH).exists());
            MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
            return;
        }
        String md5 = MethodUtils.generateMD5(cacheFile.getPath());
        // An empty hash or a mismatch with the decoded expected value deletes the package, and
        // nothing is unpacked.
        if (TextUtils.isEmpty(md5) || !MethodUtils.decodeBase64(NativeMethodUtils.getShell112()).equals(md5)) {
            deletePluginPackage(cacheFile);
            updatePluginButtonByInstalled(new SuFile(SMB_PLUGIN_PATH).exists());
            MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
            return;
        }

        // Unpacks to the filesystem root, keeping permissions, and then runs three decoded
        // commands in the same batch.
        Shell.cmd(DataConstants.getBusybox() + " tar -xvzpf " + cacheFile.getPath() + " -C /",
                MethodUtils.decodeBase64(NativeMethodUtils.getShell113()),
                MethodUtils.decodeBase64(NativeMethodUtils.getShell114()),
                MethodUtils.decodeBase64(NativeMethodUtils.getShell115())).submit(new Shell.ResultCallback() {
            @Override
            public void onResult(Shell.Result rst) {
                // The package is deleted whatever the result, before the detached check.
                // "Installed" needs both a successful shell result and the plugin path to exist
                // afterwards.
                deletePluginPackage(cacheFile);
                if (!isAdded()) {
                    return;
                }
                boolean installed = rst.isSuccess() && new SuFile(SMB_PLUGIN_PATH).exists();
                updatePluginButtonByInstalled(installed);
                MethodUtils.showSnackbar(getString(installed ? R.string.smb_share_local_installed : R.string.smb_plugin_download_failed));
            }
        });
    }

    /**
     * A null or missing file does nothing; the result of delete is not checked.
     */
    private void deletePluginPackage(File cacheFile) {
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * Clears the reinstall flag so the next progress view shows the install titles, and keeps the
     * button matched to the real plugin path.
     */
    private void showPluginInstallFailed() {
        binding.clPluginProgress.setVisibility(View.GONE);
        savedState.putBoolean(KEY_PLUGIN_REINSTALLING, false);
        updatePluginButtonByInstalled(new SuFile(SMB_PLUGIN_PATH).exists());
        MethodUtils.showSnackbar(getString(R.string.smb_plugin_download_failed));
    }

    /**
     * The confirmation snackbar is shown only when the clipboard service is available.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.smb_share_title), text));
            MethodUtils.showSnackbar(getString(R.string.show28));
        }
    }

    /**
     * Returns false, with a snackbar, until the banner callback has reported a load.
     */
    private boolean checkAdLoaded() {
        if (!savedState.getBoolean(KEY_AD_LOADED, false)) {
            MethodUtils.showSnackbar(getString(com.base.common.R.string.base_common_show2));
            return false;
        }
        return true;
    }
}
