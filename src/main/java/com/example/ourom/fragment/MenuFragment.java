/*
 * Presents a menu screen whose rows each start another screen of the app, plus one row that opens
 * a browser at an address that comes from native code as Base64 text. The overrides hand
 * BaseFragment its view binding and view model. initData sets the partition label from a flag in
 * DataConstants. initListener then attaches a click handler to every row bound here. Only the
 * label depends on shared state; the other rows behave the same on every device.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseFragment;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.activity.AboutActivity;
import com.example.ourom.activity.AppManagerActivity;
import com.example.ourom.activity.BackupRestoreActivity;
import com.example.ourom.activity.BrowseRomsActivity;
import com.example.ourom.activity.ExpandPartitionActivity;
import com.example.ourom.activity.ExtraFeaturesActivity;
import com.example.ourom.activity.KnowledgeActivity;
import com.example.ourom.activity.MultiSystemMakeActivity;
import com.example.ourom.activity.PartitionToolboxActivity;
import com.example.ourom.databinding.FragmentMenuBinding;
import com.example.ourom.viewmodel.PreviewFragmentViewModel;

public class MenuFragment extends BaseFragment<FragmentMenuBinding, PreviewFragmentViewModel> {

    @Override
    protected FragmentMenuBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the container only supplies layout parameters and the
        // fragment framework adds the root view itself.
        return FragmentMenuBinding.inflate(inflater, container, false);
    }

    @Override
    protected PreviewFragmentViewModel initViewModel() {
        // Scoped to this fragment, so this view model lives as long as the fragment and is not
        // shared with the hosting activity.
        return new ViewModelProvider(this).get(PreviewFragmentViewModel.class);
    }

    @Override
    protected void initData() {
        // One format string gets a different partition name: "super" when the dynamic flag is set,
        // "system" otherwise. The flag is read only when this step runs, so a later change is not
        // shown until initData runs again.
        if (DataConstants.getIsDynamic()) {
            binding.tvExportPartition.setText(getResources().getString(R.string.menu_expand_system, "super"));
        } else {
            binding.tvExportPartition.setText(getResources().getString(R.string.menu_expand_system, "system"));
        }
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initArgs(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // The browser address is decoded from Base64 on every tap, because nothing is cached
        // between clicks.
        binding.llQqGroup.setOnClickListener(view -> MethodUtils.openBrowser(requireContext(), MethodUtils.decodeBase64(NativeMethodUtils.getShell26())));
        // Each listener resolves the context at click time with requireContext, which throws if
        // the fragment is no longer attached.
        binding.clMenuMultiSystem.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), MultiSystemMakeActivity.class);
            startActivity(intent);
        });
        binding.clMenuImg.setOnClickListener(v -> startActivity(new Intent(requireContext(), PartitionToolboxActivity.class)));
        binding.clMenuExpand.setOnClickListener(v -> startActivity(new Intent(requireContext(), ExpandPartitionActivity.class)));
        binding.clMenuBackup.setOnClickListener(view -> startActivity(new Intent(requireContext(), BackupRestoreActivity.class)));
        binding.clMenuApps.setOnClickListener(view -> startActivity(new Intent(requireContext(), AppManagerActivity.class)));
        binding.clMenuDownload.setOnClickListener(view -> startActivity(new Intent(requireContext(), BrowseRomsActivity.class)));
        binding.clMenuKnowledge.setOnClickListener(view -> startActivity(new Intent(requireContext(), KnowledgeActivity.class)));
        binding.clMenuExtra.setOnClickListener(view -> startActivity(new Intent(requireContext(), ExtraFeaturesActivity.class)));
        binding.clMenuAbout.setOnClickListener(view -> startActivity(new Intent(requireContext(), AboutActivity.class)));
    }


}
