/*
 * Asks the user to confirm ending one app process and shows the app's icon, name and package. On
 * the kill button it posts the package name and pid to the parent fragment manager under
 * FRAGMENT_RESULT_KILL, and whoever listens for that key does the actual kill. Name, package and
 * pid travel in the arguments bundle. The icon comes from setAppIcon, or, when that is absent,
 * from the activity-scoped ProcessManagerActivityViewModel cache, looked up by package name.
 * Tapping the icon opens the system app details screen for that package.
 */
package com.example.ourom.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseDialogFragment;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.DialogProcessKillBinding;
import com.example.ourom.viewmodel.ProcessManagerActivityViewModel;

/**
 * 结束进程确认对话框
 */
public class ProcessKillDialog extends BaseDialogFragment<DialogProcessKillBinding, BaseViewModel> {

    public static final String FRAGMENT_RESULT_KILL = "ProcessKillDialog_kill";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_PID = "pid";

    private static final String ARG_PACKAGE_NAME = "packageName";
    private static final String ARG_PID = "pid";
    private static final String ARG_APP_NAME = "appName";

    /**
     * Held only in this field and not in the arguments, so it is null after the fragment is
     * recreated; initView then falls back to the view model cache.
     */
    private Drawable appIcon;
    private String appName;
    private String packageName;
    private int pid;

    public static ProcessKillDialog newInstance(String appName, String packageName, int pid) {
        ProcessKillDialog dialog = new ProcessKillDialog();
        Bundle args = new Bundle();
        args.putString(ARG_APP_NAME, appName);
        args.putString(ARG_PACKAGE_NAME, packageName);
        args.putInt(ARG_PID, pid);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so it can be chained between newInstance and show.
     */
    public ProcessKillDialog setAppIcon(Drawable icon) {
        this.appIcon = icon;
        return this;
    }

    @Override
    protected DialogProcessKillBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogProcessKillBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initArgs(Bundle bundle, Bundle savedInstanceState) {
        // Missing values default to empty strings and a pid of -1, and the kill result carries
        // those defaults unchanged.
        appName = bundle.getString(ARG_APP_NAME, "");
        packageName = bundle.getString(ARG_PACKAGE_NAME, "");
        pid = bundle.getInt(ARG_PID, -1);
    }

    @Override
    protected void initView() {
        Drawable icon = appIcon;
        // Uses the activity as scope so it gets the same ProcessManagerActivityViewModel instance,
        // and icon cache, that the hosting activity holds.
        if (icon == null && getActivity() != null) {
            ProcessManagerActivityViewModel viewModel =
                    new ViewModelProvider(getActivity()).get(ProcessManagerActivityViewModel.class);
            icon = viewModel.getIconFromCache(packageName);
        }
        // If neither source has an icon, the image from the layout stays.
        if (icon != null) {
            binding.ivAppIcon.setImageDrawable(icon);
            // Clears padding so a real app icon fills the image view.
            binding.ivAppIcon.setPadding(0, 0, 0, 0);
        }

        binding.tvAppName.setText(appName);
        binding.tvPackageName.setText(packageName);
        binding.tvTip.setText(R.string.process_kill_tip);
        binding.tvKill.setText(R.string.process_kill_btn);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Tapping outside the card dismisses the dialog. The card's empty listener consumes taps
        // inside it.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.clCard.setOnClickListener(v -> {
        });

        binding.tvKill.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putString(KEY_PACKAGE_NAME, packageName);
            result.putInt(KEY_PID, pid);
            // Posted on the parent fragment manager, so the listener must be registered on the
            // manager that showed this dialog.
            getParentFragmentManager().setFragmentResult(FRAGMENT_RESULT_KILL, result);
            dismiss();
        });

        binding.ivAppIcon.setOnClickListener(v -> {
            MethodUtils.onClickAnimator(v);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI tells the settings screen which app's details page to open.
            intent.setData(Uri.parse("package:" + packageName));
            requireActivity().startActivity(intent);
        });
    }

    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }
}
