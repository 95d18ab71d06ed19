/*
 * Shows a guide for reaching this device's SMB share from Windows, macOS and phones, with the
 * device's current IP address inserted into each instruction. Tapping any of the six screenshots
 * opens a multi-image preview dialog starting at that image. The view model comes from the hosting
 * activity, so this fragment shares it with the activity. The address is read again on every
 * resume, so a network change made while the screen was hidden appears when it returns.
 */
package com.example.ourom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.base.common.dialog.MultiImagePreviewDialog;
import com.base.common.utils.MethodStatusUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.FragmentSmbShareLocalGuideBinding;
import com.example.ourom.viewmodel.SmbShareLocalActivityViewModel;

public class SmbShareLocalGuideFragment extends BaseFragment<FragmentSmbShareLocalGuideBinding, SmbShareLocalActivityViewModel> {

    // Preview order: smb5 and smb6 come first, followed by smb1 to smb4
    private static final int[] SMB_PREVIEW_IMAGES = new int[]{
            R.drawable.smb5,
            R.drawable.smb6,
            R.drawable.smb1,
            R.drawable.smb2,
            R.drawable.smb3,
            R.drawable.smb4
    };

    @Override
    protected FragmentSmbShareLocalGuideBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSmbShareLocalGuideBinding.inflate(inflater, container, false);
    }

    @Override
    protected SmbShareLocalActivityViewModel initViewModel() {
        // Scoped to requireActivity, so the activity and its fragments get the same instance.
        return new ViewModelProvider(requireActivity()).get(SmbShareLocalActivityViewModel.class);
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
    public void onResume() {
        super.onResume();
        // For an address A, Windows text shows the UNC form \\A (the Java literal escapes each
        // backslash), while macOS and phone text show //A.
        String ipAddress = MethodStatusUtils.getIPAddress();
        binding.tvWindowsContent.setText(getString(R.string.smb_share_local_guide_windows_content, "\\\\" + ipAddress));
        binding.tvMacContent.setText(getString(R.string.smb_share_local_guide_macos_content, "//" + ipAddress));
        binding.tvPhoneContent.setText(getString(R.string.smb_share_local_guide_phone_content, "//" + ipAddress));
    }

    @Override
    protected void initListener() {
        // Indexes point into SMB_PREVIEW_IMAGES, not into the view numbering. ivSmb1 opens at
        // position 2 because smb5 and smb6 are listed first, so reordering the array means
        // updating these indexes.
        binding.ivSmb1.setOnClickListener(v -> showImagePreview(2));
        binding.ivSmb2.setOnClickListener(v -> showImagePreview(3));
        binding.ivSmb3.setOnClickListener(v -> showImagePreview(4));
        binding.ivSmb4.setOnClickListener(v -> showImagePreview(5));
        binding.ivSmb5.setOnClickListener(v -> showImagePreview(0));
        binding.ivSmb6.setOnClickListener(v -> showImagePreview(1));
    }

    private void showImagePreview(int index) {
        // Passes the whole image array plus the start index. The dialog is shown on the fragment
        // manager that hosts this fragment.
        MultiImagePreviewDialog.newInstance(SMB_PREVIEW_IMAGES, index).show(getParentFragmentManager());
    }
}
