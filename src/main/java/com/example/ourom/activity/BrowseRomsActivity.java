/*
 * Shows two link lists, firmware sources and flashing tools, each with its own RomSourceAdapter
 * filled once in initView. The entries are built from string resources: titles are used as they
 * are, and the URLs and most subtitles go through MethodUtils.decodeBase64. Every row tap and each
 * of the three quick-action views ends in openUrl. openUrl drops a null or empty URL and passes
 * any other URL to MethodUtils.openBrowser. initView must run before initListener, because the
 * click handlers read the adapter fields that initView assigns.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.RomSourceAdapter;
import com.example.ourom.bean.RomSourceBean;
import com.example.ourom.databinding.ActivityBrowseRomsBinding;

import java.util.ArrayList;
import java.util.List;

public class BrowseRomsActivity extends BaseActivity<ActivityBrowseRomsBinding, BaseViewModel> {

    /**
     * Both adapters are assigned in initView and read later by the item-click handlers;
     * firmwareAdapter also supplies the number shown in the firmware section header.
     */
    private RomSourceAdapter firmwareAdapter;
    private RomSourceAdapter toolsAdapter;

    @Override
    protected ActivityBrowseRomsBinding getBinding() {
        return ActivityBrowseRomsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle state) {
    }

    @Override
    protected void initView() {
        // 固件资源
        firmwareAdapter = new RomSourceAdapter();
        binding.rvFirmware.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFirmware.setAdapter(firmwareAdapter);
        firmwareAdapter.submitList(buildFirmwareList());
        // The header count is read from the adapter right after submitList; with the seven entries
        // from buildFirmwareList it formats 7 into rom_section_firmware_count. The tools section
        // has no count header.
        binding.tvSectionFirmwareCount.setText(
                getString(R.string.rom_section_firmware_count, firmwareAdapter.getItemCount()));

        // 刷机工具
        toolsAdapter = new RomSourceAdapter();
        binding.rvTools.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTools.setAdapter(toolsAdapter);
        toolsAdapter.submitList(buildToolsList());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Banner 区点击不做处理
        binding.clBanner.setOnClickListener(v -> {
        });

        // 固件 / 工具行点击
        firmwareAdapter.setOnItemClickListener((a, view, position) -> {
            // A null item makes the tap do nothing, so a position with no entry behind it cannot
            // reach openUrl.
            RomSourceBean bean = firmwareAdapter.getItem(position);
            if (bean == null) return;
            openUrl(bean.getUrl());
        });
        // Same lookup as the firmware list, but against toolsAdapter, so each list resolves
        // positions only within its own entries.
        toolsAdapter.setOnItemClickListener((a, view, position) -> {
            RomSourceBean bean = toolsAdapter.getItem(position);
            if (bean == null) return;
            openUrl(bean.getUrl());
        });

        // 工具区的三个快速动作
        binding.tvAdbOpenBtn.setOnClickListener(v ->
                openUrl(MethodUtils.decodeBase64(getString(R.string.rom_tool_adb_url))));
        // The quick actions decode their URL on each click rather than keeping it, and an empty
        // decoded result is dropped by openUrl.
        binding.clBackupScript.setOnClickListener(v ->
                openUrl(MethodUtils.decodeBase64(getString(R.string.rom_tool_backup_url))));
        binding.clSgsiTool.setOnClickListener(v ->
                openUrl(MethodUtils.decodeBase64(getString(R.string.rom_tool_sgsi_url))));
    }

    @Override
    protected BaseViewModel initViewModel() {
        // This screen returns no view model; all of its data comes from resources.
        return null;
    }

    private void openUrl(String url) {
        // A URL that is null or that decodes to an empty string opens nothing. mContext is
        // inherited from BaseActivity.
        if (url == null || url.isEmpty()) return;
        MethodUtils.openBrowser(mContext, url);
    }

    // ==================== 列表数据构造 ====================

    private List<RomSourceBean> buildFirmwareList() {
        // Seven entries, all with the same download icon. Their order here is the order in which
        // they appear in rvFirmware.
        List<RomSourceBean> list = new ArrayList<>();
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_xiaomi_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_xiaomi_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_xiaomi_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_oneplus1_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_oneplus1_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_oneplus1_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_lenovo_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_lenovo_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_lenovo_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_yhcres_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_yhcres_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_yhcres_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_lineage_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_lineage_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_lineage_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_nippon_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_nippon_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_nippon_url))));
        list.add(new RomSourceBean(R.drawable.ic_menu_download, 0,
                getString(R.string.rom_firmware_generic_title),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_generic_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_firmware_generic_url))));
        return list;
    }

    private List<RomSourceBean> buildToolsList() {
        List<RomSourceBean> list = new ArrayList<>();
        // Six tool entries, each with its own icon, shown in rvTools in this order.
        list.add(new RomSourceBean(R.drawable.iv_magisk, 0,
                getString(R.string.rom_tool_magisk_title),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_magisk_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_magisk_url))));
        list.add(new RomSourceBean(R.drawable.iv_apatch, 0,
                getString(R.string.rom_tool_apatch_title),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_apatch_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_apatch_url))));

        list.add(new RomSourceBean(R.drawable.iv_kernelsu, 0,
                getString(R.string.rom_tool_kernelsu_title),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_kernelsu_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_kernelsu_url))));
        list.add(new RomSourceBean(R.drawable.iv_kernelsu_next, 0,
                getString(R.string.rom_tool_kernelsu_next_title),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_kernelsu_next_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_kernelsu_next_url))));
        list.add(new RomSourceBean(R.drawable.ic_android, 0,
                getString(R.string.rom_tool_aosp_title),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_aosp_subtitle)),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_aosp_url))));
        // Unlike every other entry, this subtitle is shown as the raw string resource and does not
        // go through decodeBase64.
        list.add(new RomSourceBean(R.drawable.iv_dna, 0,
                getString(R.string.rom_tool_unpack_title),
                getString(R.string.rom_tool_unpack_subtitle),
                MethodUtils.decodeBase64(getString(R.string.rom_tool_unpack_url))));
        return list;
    }
}
