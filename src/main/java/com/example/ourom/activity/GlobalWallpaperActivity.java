/*
 * Lets the user pick an image as a global wallpaper, switch GlobalWallpaperService on and off, and
 * set an opacity value. The picked image is copied into a fixed file under
 * DataConstants.getFileDir(), and whether that file exists decides if the service may start.
 * Opacity is stored in MMKV and also posted over EventBus as a map whenever the seek bar changes.
 * The switch state comes from isWallpaperServiceActive(), which combines the service's own flag, a
 * local pending flag and the running-services list. refreshUi() re-reads all three sources (switch
 * state, stored opacity, file presence) into the views after each change and on resume.
 */
package com.example.ourom.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityGlobalWallpaperBinding;
import com.example.ourom.dialog.BatteryWhitelistTipDialog;
import com.example.ourom.service.GlobalWallpaperService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalWallpaperActivity extends BaseActivity<ActivityGlobalWallpaperBinding, BaseViewModel> {
    /**
     * Serves as both the MMKV key and the key of the map posted on EventBus, so both uses must
     * keep the same string.
     */
    private static final String MMKV_PROGRESS = "GlobalWallpaperActivity_progress";
    /**
     * Opacity shown when nothing has been stored yet.
     */
    private static final int DEFAULT_PROGRESS = 40;

    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * True from the moment startService is issued until a StateEvent arrives or the service is
     * stopped, so the switch reads as on before the service reports back.
     */
    private boolean pendingWallpaperServiceStart;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GlobalWallpaperActivity.class));
    }

    @Override
    protected ActivityGlobalWallpaperBinding getBinding() {
        return ActivityGlobalWallpaperBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        refreshUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads everything on return, so changes made while the activity was in the background
        // show up, such as the file or the service state.
        refreshUi();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The Activity Result API requires registration before the activity is started, and
        // openSystemAlbum() launches through this field, so it must be set here.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Uri uri = result.getData().getData();
                        if (uri != null) {
                            saveWallpaper(uri);
                        }
                    }
                });
        binding.clEnableWallpaper.setOnClickListener(v -> {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Turning the service on is blocked until the app is exempt from battery optimization.
            if (!isWallpaperServiceActive() && pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryWhitelistTipDialog.newInstance().show(getSupportFragmentManager());
                return;
            }
            // A service already reported active is stopped without any battery check; only the
            // turn-on path goes through the checks.
            if (isWallpaperServiceActive()) {
                stopWallpaperService();
            } else {
                startWallpaperServiceIfReady();
            }
            // On the start path the service actually starts later, inside the permission callback,
            // which refreshes again.
            refreshUi();
        });
        binding.seekOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so a setProgress() from refreshUi() that changes the
                // value is also stored and posted, just like a drag.
                binding.tvOpacityValue.setText(getString(R.string.global_wallpaper_opacity_value_format, progress));
                MMKVStorageUtils.put(MMKV_PROGRESS, progress);

                Map<String, Integer> data = new HashMap<>();
                data.put(MMKV_PROGRESS, progress);
                // Subscribers receive a Map<String, Integer> whose single entry is the raw seek
                // bar progress.
                EventBus.getDefault().post(data);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.clSelectWallpaper.setOnClickListener(v -> openSystemAlbum());
        binding.btnBattery.setOnClickListener(v -> {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

            // If the app is already exempt, only a toast is shown.
            if (pm != null && !pm.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryWhitelistTipDialog.newInstance().show(getSupportFragmentManager());
            } else {
                MethodUtils.showToast(getString(com.base.common.R.string.base_common_add_white_list));
            }
        });
    }

    private void refreshUi() {
        binding.switchWallpaper.setChecked(isWallpaperServiceActive());
        int progress = MMKVStorageUtils.getInt(MMKV_PROGRESS, DEFAULT_PROGRESS);
        binding.seekOpacity.setProgress(progress);
        binding.tvOpacityValue.setText(getString(R.string.global_wallpaper_opacity_value_format, progress));
        binding.tvWallpaperStatus.setText(hasWallpaper()
                ? getString(R.string.global_wallpaper_selected)
                : getString(R.string.global_wallpaper_not_selected));
    }

    /**
     * Needs a non-empty wallpaper file; without one a snackbar is shown and no permission request
     * is made.
     */
    private void startWallpaperServiceIfReady() {
        if (!hasWallpaper()) {
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_not_selected));
            return;
        }
        // Requests the overlay permission; the callback below does not inspect grantedList or
        // deniedList before starting the service.
        MethodUtils.requestPermission(this, new OnPermissionCallback() {
            @Override
            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                // Set before startService so the refreshUi() call right after already shows the
                // switch as on.
                pendingWallpaperServiceStart = true;
                startService(new Intent(GlobalWallpaperActivity.this, GlobalWallpaperService.class));
                refreshUi();
            }
        }, false, getString(R.string.global_wallpaper_overlay_denied), PermissionLists.getSystemAlertWindowPermission());
    }

    private void stopWallpaperService() {
        // Cleared first, otherwise isWallpaperServiceActive() would keep returning true after the
        // stop.
        pendingWallpaperServiceStart = false;
        stopService(new Intent(this, GlobalWallpaperService.class));
    }

    private boolean isWallpaperServiceActive() {
        // The cheap in-process flags are checked first; the system query is the fallback.
        if (GlobalWallpaperService.isRunning() || pendingWallpaperServiceStart) {
            return true;
        }
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // On newer Android versions this list only holds the caller's own services, which is
        // enough to find GlobalWallpaperService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (GlobalWallpaperService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalWallpaperServiceState(GlobalWallpaperService.StateEvent event) {
        // The service's reported state overrides the pending flag; only the switch is updated, not
        // the rest of the UI.
        pendingWallpaperServiceStart = false;
        binding.switchWallpaper.setChecked(event.isRunning());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void openSystemAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            // Failures while launching the picker, such as no app handling ACTION_PICK, are caught
            // and shown as a select-failed snackbar.
            imagePickerLauncher.launch(intent);
        } catch (Exception e) {
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
        }
    }

    private boolean hasWallpaper() {
        File file = getWallpaperFile();
        // A zero-length file counts as no wallpaper, so a failed or empty copy never enables the
        // service.
        return file.exists() && file.length() > 0;
    }

    private File getWallpaperFile() {
        // The name is always .png, but saveWallpaper() copies the picked bytes unchanged, so the
        // content keeps its source format.
        return new File(getWallpaperDir(), "globalWallpaper.png");
    }

    private File getWallpaperDir() {
        return new File(DataConstants.getFileDir(), "globalWallpaper");
    }

    private void saveWallpaper(Uri uri) {
        File wallpaperDir = getWallpaperDir();
        // Aborts if the directory is missing and cannot be created.
        if (!wallpaperDir.exists() && !wallpaperDir.mkdirs()) {
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
            return;
        }
        File wallpaperFile = getWallpaperFile();
        // The copy goes to a temporary file first. The old image is only replaced once the copy
        // has finished.
        File tempFile = new File(wallpaperDir, "globalWallpaper.png.tmp");
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(tempFile)) {
            // The temporary file already exists at this point, but it is empty. hasWallpaper()
            // does not look at it.
            if (inputStream == null) {
                tempFile.delete();
                MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
                return;
            }
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read() returns -1; a 20,000-byte image takes three reads
            // of 8192, 8192 and 3616 bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (Exception e) {
            tempFile.delete();
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
            return;
        }
        // An empty pick, for example a 0-byte source, leaves a tempFile of length 0. It is deleted
        // here, and the previous wallpaperFile is left as it was.
        if (!tempFile.exists() || tempFile.length() == 0 || !tempFile.renameTo(wallpaperFile)) {
            tempFile.delete();
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
            return;
        }
        // Checks again after the rename that the final file is present and non-empty before
        // reporting success.
        if (!wallpaperFile.exists() || wallpaperFile.length() == 0 || TextUtils.isEmpty(wallpaperFile.getPath())) {
            MethodUtils.showSnackbar(getString(R.string.global_wallpaper_select_failed));
            return;
        }
        MethodUtils.showSnackbar(getString(R.string.global_wallpaper_selected));
        // Restart a running service so it picks up the new image
        if (GlobalWallpaperService.isRunning()) {
            // The stop clears the pending flag, and the restart goes back through the file check
            // and permission request, which sets the flag again.
            stopWallpaperService();
            startWallpaperServiceIfReady();
        }
        // Updates the status text to reflect that a wallpaper file now exists.
        refreshUi();
    }
}
