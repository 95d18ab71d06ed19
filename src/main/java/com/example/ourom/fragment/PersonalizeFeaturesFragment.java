/*
 * Lists personalization tools. Three cards delegate to the target activities' own static start
 * helpers. The fourth card launches an external component whose package and class names come from
 * native code, and if that launch throws it submits a command through libsu's Shell instead. No
 * state is kept between taps; each handler builds what it needs when clicked.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.activity.DisplaySettingsActivity;
import com.example.ourom.activity.FloatingBallActivity;
import com.example.ourom.activity.GlobalWallpaperActivity;
import com.example.ourom.databinding.FragmentPersonalizeFeaturesBinding;
import com.example.ourom.viewmodel.SystemFeaturesActivityViewModel;
import com.topjohnwu.superuser.Shell;

public class PersonalizeFeaturesFragment extends BaseFragment<FragmentPersonalizeFeaturesBinding, SystemFeaturesActivityViewModel> {
    /**
     * Factory that takes no arguments and sets no arguments bundle.
     */
    public static PersonalizeFeaturesFragment newInstance() {
        return new PersonalizeFeaturesFragment();
    }

    @Override
    protected FragmentPersonalizeFeaturesBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPersonalizeFeaturesBinding.inflate(inflater, container, false);
    }

    @Override
    protected SystemFeaturesActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SystemFeaturesActivityViewModel.class);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.clFloating.setOnClickListener(v -> FloatingBallActivity.start(requireContext()));
        binding.clWallpaper.setOnClickListener(v -> GlobalWallpaperActivity.start(requireContext()));
        binding.clUiTools.setOnClickListener(v -> {
            // The intent names its package and class explicitly, so no resolution takes place. If
            // that component is missing or not exported, startActivity throws
            // ActivityNotFoundException or SecurityException, which the catch below handles.
            Intent intent = new Intent();
            intent.setClassName(NativeMethodUtils.getShell97(), NativeMethodUtils.getShell98());
            // FLAG_ACTIVITY_NEW_TASK starts the other component in its own task instead of on this
            // app's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Fall back to a shell command when the activity cannot be started
                Shell.cmd(NativeMethodUtils.getShell99()).submit();
            }
        });
        binding.clDisplay.setOnClickListener(v -> DisplaySettingsActivity.start(requireContext()));
    }

}
