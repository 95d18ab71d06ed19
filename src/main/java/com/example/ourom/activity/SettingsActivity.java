/*
 * A settings screen that opens two dialogs and applies what they return. Tapping the custom su row
 * or the dark mode row shows a dialog preloaded with the value stored in MMKV. Each dialog hands
 * its choice back through the fragment manager under a fixed request key. Listeners registered in
 * initListener store the value in MMKV and show a toast. The dark mode listener also applies the
 * mode through AppCompatDelegate and may recreate the activity.
 */
package com.example.ourom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivitySettingsBinding;
import com.example.ourom.dialog.CustomSuDialog;
import com.example.ourom.dialog.SettingsDarkModeDialog;
import com.example.ourom.viewmodel.SettingsActivityViewModel;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsActivityViewModel> {
    /**
     * MMKV key shared by the result listener that saves the command and the click handler that
     * preloads the dialog, so both must use the same key.
     */
    private static final String MMKV_KEY_CUSTOM_SU = "customSU";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected ActivitySettingsBinding getBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SettingsActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SettingsActivityViewModel.class);
    }

    @Override
    protected void initArgs(android.content.Intent intent, android.os.Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The request key must match the one CustomSuDialog posts with; a missing "command"
        // becomes an empty string, which is stored and reported as cleared rather than saved.
        getSupportFragmentManager().setFragmentResultListener("CustomSuDialog_custom_su", this, (requestKey, result) -> {
            String command = result.getString("command", "");
            MMKVStorageUtils.put(MMKV_KEY_CUSTOM_SU, command);
            MethodUtils.showToast(getString(TextUtils.isEmpty(command)
                    ? R.string.settings_custom_su_cleared
                    : R.string.settings_custom_su_saved));
        });
        getSupportFragmentManager().setFragmentResultListener("SettingsDarkModeDialog_dark_mode", this, (requestKey, result) -> {
            int uiMode = result.getInt("ui_mode", -1);
            // The shown night state is read before setDefaultNightMode runs, since that call can
            // change the configuration this check depends on.
            boolean previousIsNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                                          == Configuration.UI_MODE_NIGHT_YES;
            // The "uiMode" key is written here as a literal and read again at the dark mode row
            // click, so the two strings must stay equal.
            MMKVStorageUtils.put("uiMode", uiMode);
            AppCompatDelegate.setDefaultNightMode(uiMode);
            MethodUtils.showToast(getString(R.string.settings_dark_mode_saved));

            // Recreate only when an explicit mode differs from the currently shown one
            boolean isNightMode = uiMode == AppCompatDelegate.MODE_NIGHT_YES;
            // Example: light is shown and MODE_NIGHT_YES is picked, so the flags differ and the
            // activity recreates; picking MODE_NIGHT_NO while light is shown does not;
            // FOLLOW_SYSTEM never recreates here; any other value counts as not night.
            if (uiMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && previousIsNightMode != isNightMode) {
                recreate();
            }
        });
        binding.ivBack.setOnClickListener(view -> finish());
        binding.clCustomSu.setOnClickListener(view -> CustomSuDialog.newInstance(MMKVStorageUtils.getString(MMKV_KEY_CUSTOM_SU))
                .show(getSupportFragmentManager()));
        // With nothing saved yet, the dialog opens on follow-system.
        binding.clDarkMode.setOnClickListener(view -> SettingsDarkModeDialog.newInstance(MMKVStorageUtils.getInt("uiMode",
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)).show(getSupportFragmentManager()));
    }
}
