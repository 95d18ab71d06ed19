/*
 * Helpers for the multi-system partition page. They parse the size input and the system-count
 * radio group, switch the enabled look of the expand, virtual SD and system 3 to 5 inputs, and
 * build and probe output directory paths through root-capable file access. They also load
 * partition sizes from shared sector info into the page and view model, and show a device
 * dropdown. The class has no fields; besides their arguments, its methods read only the static
 * MutableLiveDataConstants.sectorsInfoAllMap and DataConstants. updateStorageInfo converts sector
 * counts to GB through SectorsUtils, then both shows and stores the results, so the view model
 * holds the same sizes the page displays. A device pick writes to both the page text and the view
 * model in a single click.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.base.common.utils.SectorsUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemPartitionMakeBinding;
import com.example.ourom.viewmodel.MultiSystemPartitionMakeActivityViewModel;
import com.topjohnwu.superuser.io.SuFile;

import java.util.List;

/**
 * MultiSystemPartitionMakeActivity 工具类。
 *
 * 工具类用途：
 * - 抽离多系统分区制作页面的输入解析、路径拼接和导出文件检查等辅助逻辑；
 * - 保持 MultiSystemPartitionMakeActivity 只负责 Activity 生命周期和事件分发。
 *
 * 注意：
 * - 工具类无状态，统一通过方法参数传入页面依赖；
 * - 页面状态读写仍由 ViewBinding 和 MultiSystemPartitionMakeActivityViewModel 管理。
 */
public class MultiSystemPartitionMakeActivityUtils {

    /**
     * 解析系统大小输入框中的数值。
     *
     * @param sizeTextView 系统大小输入框。
     * @return 输入的数值，为空或不是合法数字时返回 0。
     */
    public int getSystemSizeValue(EditText sizeTextView) {
        // A null Editable counts as empty and whitespace is trimmed. " 8 " gives 8 and "-3" gives
        // -3, while "1.5", "abc" or a number outside int range throws NumberFormatException and
        // gives 0.
        String text = sizeTextView.getText() == null ? "" : sizeTextView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * 获取选中的子系统分区数量。
     *
     * @param systemCountGroup 系统数量单选组。
     * @return 选中的系统数量（2、3、4 或 5），默认返回 2。
     */
    public int getSelectedSystemCount(RadioGroup systemCountGroup) {
        // When nothing is checked the id is -1, which falls through to 2, as do rbSystem2 and any
        // other id.
        int checkedId = systemCountGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbSystem3) return 3;
        if (checkedId == R.id.rbSystem4) return 4;
        if (checkedId == R.id.rbSystem5) return 5;
        return 2;
    }

    /**
     * 更新扩容输入框的启用样式。
     *
     * @param enabled 是否启用扩容输入框。
     * @param binding 多系统分区制作页 ViewBinding。
     */
    public void updateExpandPartitionState(boolean enabled, ActivityMultiSystemPartitionMakeBinding binding) {
        // The enabled flag and the background drawable always change together, so a disabled box
        // also looks disabled.
        binding.etExpandPartitionSize.setEnabled(enabled);
        if (!enabled) {
            binding.etExpandPartitionSize.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_f2f2f2_6dp);
        } else {
            binding.etExpandPartitionSize.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_gray_input_6dp);
        }
    }

    /**
     * 更新虚拟 SD 卡输入框的启用样式。
     *
     * @param enabled 是否启用虚拟 SD 卡输入框。
     * @param binding 多系统分区制作页 ViewBinding。
     */
    public void updateVirtualSdState(boolean enabled, ActivityMultiSystemPartitionMakeBinding binding) {
        // Same pairing of enabled flag and background as the expand input, applied to the virtual
        // SD box.
        binding.etVirtualSdSize.setEnabled(enabled);
        if (!enabled) {
            binding.etVirtualSdSize.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_f2f2f2_6dp);
        } else {
            binding.etVirtualSdSize.setBackgroundResource(com.base.common.R.drawable.base_common_bg_radius_gray_input_6dp);
        }
    }

    /**
     * 根据选中的子系统分区数量，控制系统 3、4、5 输入框和单位文本的启用样式。
     * 编号不超过选中数量的系统可编辑，其余禁用并清空内容。
     *
     * @param systemCount 选中的子系统分区数量（2 ~ 5）。
     * @param binding 多系统分区制作页 ViewBinding。
     */
    public void updateSystemCountInputState(int systemCount, ActivityMultiSystemPartitionMakeBinding binding) {
        // 系统 3、4、5 的编号超出选中数量时禁用并清空
        boolean ena3 = systemCount >= 3;
        // With systemCount 3, system three is enabled while four and five are disabled and
        // cleared; a count below 3 disables all three, and a count of 5 or more enables all of
        // them.
        binding.etSystemThreeSize.setEnabled(ena3);
        // Clearing a disabled box makes a later read through getSystemSizeValue return 0 instead
        // of a stale size.
        if (!ena3) binding.etSystemThreeSize.setText("");
        // Enabled boxes and their unit labels get a transparent background, and disabled ones get
        // the gray fill.
        binding.etSystemThreeSize.setBackgroundResource(ena3 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);
        binding.tvSystemThreeUnit.setBackgroundResource(ena3 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);

        boolean ena4 = systemCount >= 4;
        binding.etSystemFourSize.setEnabled(ena4);
        if (!ena4) binding.etSystemFourSize.setText("");
        binding.etSystemFourSize.setBackgroundResource(ena4 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);
        binding.tvSystemFourUnit.setBackgroundResource(ena4 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);

        boolean ena5 = systemCount >= 5;
        binding.etSystemFiveSize.setEnabled(ena5);
        if (!ena5) binding.etSystemFiveSize.setText("");
        binding.etSystemFiveSize.setBackgroundResource(ena5 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);
        binding.tvSystemFiveUnit.setBackgroundResource(ena5 ? android.R.color.transparent : com.base.common.R.color.base_common_C_F2F2F2);
    }

    /**
     * 根据根目录拼接本次配置文件的输出目录路径。
     *
     * @param rootPath 上游页面传入的配置根目录。
     * @param context 当前页面上下文，用于读取输出目录名称。
     * @return 本次配置输出目录完整路径。
     */
    public String buildOutputDirPath(String rootPath, Context context) {
        // The directory name is the show141 string formatted with System.currentTimeMillis(), so
        // calls made a millisecond apart give different paths; nothing is created on disk here.
        return rootPath + "/" + context.getResources().getString(R.string.show141, System.currentTimeMillis());
    }

    /**
     * 检查目标路径下是否已有名称包含配置关键字的目录。
     *
     * @param rootPath 上游页面传入的配置根目录。
     * @param context 当前页面上下文，用于读取配置目录名称关键字。
     * @return true 表示已有相同配置目录。
     */
    public boolean isConfigAlreadyGenerated(String rootPath, Context context) {
        // SuFile from libsu can list directories through the root shell that the app process
        // cannot read on its own.
        SuFile path = new SuFile(rootPath);
        SuFile[] files = path.listFiles();
        // listFiles returns null for a missing or unlistable directory, which ends in false.
        if (files != null) {
            for (SuFile file : files) {
                // A substring match on directories only: any directory whose name contains the
                // show142 text counts, and plain files are ignored.
                if (file.isDirectory() && file.getName().contains(context.getResources().getString(R.string.show142))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化存储信息：
     * - 读取 userdata 分区大小并显示在第二组存储文本；
     * - 读取 super（动态分区）或 system 分区大小并填入扩容输入框。
     * 全部从 MutableLiveDataConstants.sectorsInfoAllMap 读取。
     *
     * @param binding ActivityMultiSystemPartitionMakeBinding 实例。
     * @param context 当前页面上下文，用于通过资源文案格式化数字。
     * @param viewModel 保存默认制作参数。
     */
    public void updateStorageInfo(ActivityMultiSystemPartitionMakeBinding binding, Context context, MultiSystemPartitionMakeActivityViewModel viewModel) {
        // A missing "userdata" entry is treated as "0" sectors, so 0 GB is shown and stored.
        SectorsInfoBean userdataBean = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
        String userdataSectors = userdataBean == null ? "0" : userdataBean.getSectorsSize();
        // The sector count string is parsed as a long before SectorsUtils converts it to whole GB.
        int userdataSizeGb = SectorsUtils.sectorsToGB(Long.parseLong(userdataSectors));
        binding.tvStorageTwoValue.setText(context.getString(R.string.multi_system_virtual_sd_unit_gb, userdataSizeGb));

        // Devices with dynamic partitions report the "super" partition; other devices report
        // "system".
        String systemPartition = DataConstants.getIsDynamic() ? "super" : "system";
        SectorsInfoBean systemBean = MutableLiveDataConstants.sectorsInfoAllMap.get(systemPartition);
        String systemSectors = systemBean == null ? "0" : systemBean.getSectorsSize();
        int systemSizeGb = SectorsUtils.sectorsToGB(Long.parseLong(systemSectors));
        // The expand input starts out holding the current system or super size in GB, as text.
        binding.etExpandPartitionSize.setText(String.valueOf(systemSizeGb));

        // The view model keeps the same GB values the page just displayed.
        viewModel.setUserdataSizeGb(userdataSizeGb);
        viewModel.setSuperSystemPartitionSizeGb(systemSizeGb);
    }

    /**
     * 更新第三组存储文本。
     *
     * @param totalRamGb 要显示的容量（GB）。
     * @param binding ActivityMultiSystemPartitionMakeBinding 实例。
     * @param context 当前页面上下文，用于格式化 GB 资源文案。
     */
    public void updateStorageThreeValue(int totalRamGb, ActivityMultiSystemPartitionMakeBinding binding, Context context) {
        // Uses the same GB format string as the userdata value.
        binding.tvStorageThreeValue.setText(context.getString(R.string.multi_system_virtual_sd_unit_gb, totalRamGb));
    }

    /**
     * 更新第四组存储文本。
     *
     * @param totalRamGb 要显示的容量（GB）。
     * @param binding ActivityMultiSystemPartitionMakeBinding 实例。
     * @param context 当前页面上下文，用于格式化 GB 资源文案。
     */
    public void updateStorageFourValue(int totalRamGb, ActivityMultiSystemPartitionMakeBinding binding, Context context) {
        // Same formatting as the third value, written to the fourth text.
        binding.tvStorageFourValue.setText(context.getString(R.string.multi_system_virtual_sd_unit_gb, totalRamGb));
    }

    /**
     * 展示设备选择滚动弹窗。
     * 用户选择后更新 ViewModel 的设备信息，在设备卡显示名称，但不跳转页面。
     *
     * @param context 当前页面上下文，用于创建 PopupWindow 和读取资源。
     * @param binding 页面 ViewBinding，用于读取锚点宽度。
     * @param deviceList 设备候选列表。
     * @param viewModel 保存用户选择的设备。
     */
    public void showDevicePopup(Context context, ActivityMultiSystemPartitionMakeBinding binding, List<ApiV1DeviceQueryBean.Data> deviceList, MultiSystemPartitionMakeActivityViewModel viewModel) {
        // An empty list shows a snackbar and opens no popup. This popup is not stored anywhere, so
        // only a row click or an outside touch closes it.
        if (deviceList.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.multi_system_partition_make_device_empty));
            return;
        }

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_options_scroll, null);
        RecyclerView rvPopupOptions = popupView.findViewById(R.id.rvPopupOptions);

        // Same sizing as the other device list: 48 dp rows, with the height capped at six rows.
        int itemHeightPx = (int) (context.getResources().getDisplayMetrics().density * 48f);
        int listHeight = Math.min(deviceList.size() * itemHeightPx, itemHeightPx * 6);
        rvPopupOptions.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        // Width follows clDeviceCard at call time; focusable true lets back presses and outside
        // touches dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupView, binding.clDeviceCard.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(16f);
        popupWindow.setOutsideTouchable(true);

        rvPopupOptions.setLayoutManager(new LinearLayoutManager(context));
        rvPopupOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvPopupOptions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_popup_option, parent, false);
                return new RecyclerView.ViewHolder(itemView) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row text is the model name of the entry at this bind position.
                holder.itemView.<TextView>findViewById(R.id.tvOption).setText(deviceList.get(position).getModelName());
                holder.itemView.setOnClickListener(view -> {
                    // The entry is looked up again at click time, using the position captured when
                    // the row was bound.
                    ApiV1DeviceQueryBean.Data data = deviceList.get(position);
                    // 更新页面展示
                    binding.tvDeviceName.setText(data.getModelName());
                    binding.tvCode.setText(data.getDeviceCode());
                    // 保存设备信息到 ViewModel
                    viewModel.setSelectBrandName(data.getModelName());
                    viewModel.setSelectBrandCode(data.getDeviceCode());
                    viewModel.setSelectDevice(data);
                    // The popup is dismissed only after both the page and the view model hold the
                    // new device.
                    popupWindow.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return deviceList.size();
            }
        });

        // Anchored directly below clDeviceCard with no offset.
        popupWindow.showAsDropDown(binding.clDeviceCard, 0, 0);
    }
}
