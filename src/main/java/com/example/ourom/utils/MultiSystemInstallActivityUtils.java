/*
 * Shows a dropdown list of devices under the device selector, and shows the selected device's
 * model name and code, falling back to prompt text. The only field, devicePopupWindow, tracks the
 * popup on screen, so a new showDevicePopup call or dismissDevicePopup closes it first. The
 * popup's dismiss listener clears the field only when it still refers to that same popup. A row
 * click passes the device to viewModel.setSelectedDevice and dismisses the popup; refreshing the
 * labels is a separate step through updateSelectedDevice, which takes the device as an argument.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.bean.ApiV1DeviceQueryBean;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.databinding.ActivityMultiSystemInstallBinding;
import com.example.ourom.viewmodel.MultiSystemInstallActivityViewModel;

import java.util.List;

/**
 * MultiSystemInstallActivity 工具类。
 *
 * 工具类用途：
 * - 管理设备选择下拉 PopupWindow 的创建与展示；
 *
 * 注意：
 * - PopupWindow 实例保存在工具类内部，由工具类统一调用 dismiss()，外部无需直接操作；
 * - showDevicePopup 在用户选中设备后写入 ViewModel；
 */
public class MultiSystemInstallActivityUtils {

    /** 设备选择下拉浮层 */
    private PopupWindow devicePopupWindow;

    /**
     * 更新页面当前选中设备的显示文本。
     *
     * @param context 当前页面上下文，用于读取设备提示文案。
     * @param binding MultiSystemInstallActivity 的 ViewBinding。
     * @param device 当前选中设备数据，为 null 时回退到默认提示文案。
     */
    public void updateSelectedDevice(Context context, ActivityMultiSystemInstallBinding binding, ApiV1DeviceQueryBean.Data device) {
        // A null device resets both texts to their prompt strings.
        if (device == null) {
            binding.tvDeviceLabel.setText(context.getString(R.string.multi_system_install_select_device));
            binding.tvSelectDevice.setText(context.getString(R.string.multi_system_install_select));
            return;
        }

        String modelName = device.getModelName();
        String deviceCode = device.getDeviceCode();
        // Each text falls back on its own: an empty model name shows the label prompt, while a
        // non-empty code is still shown.
        binding.tvDeviceLabel.setText(TextUtils.isEmpty(modelName) ? context.getString(R.string.multi_system_install_select_device) : modelName);
        binding.tvSelectDevice.setText(TextUtils.isEmpty(deviceCode) ? context.getString(R.string.multi_system_install_select) : deviceCode);
    }

    /**
     * 展示设备选择下拉 PopupWindow。
     * 每次调用先关闭已有 PopupWindow，避免叠加；选中后写入 ViewModel。
     *
     * @param context 当前页面上下文，用于创建 PopupWindow 和读取资源。
     * @param binding MultiSystemInstallActivity 的 ViewBinding。
     * @param deviceList 设备候选列表。
     * @param viewModel 用于保存用户选择的设备。
     */
    public void showDevicePopup(Context context, ActivityMultiSystemInstallBinding binding, List<ApiV1DeviceQueryBean.Data> deviceList, MultiSystemInstallActivityViewModel viewModel) {
        // The open popup is dismissed before the list is checked, so an empty or null list also
        // closes it, besides showing the snackbar.
        dismissDevicePopup();

        if (deviceList == null || deviceList.isEmpty()) {
            MethodUtils.showSnackbar(context.getString(R.string.multi_system_partition_make_device_empty));
            return;
        }

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_options_scroll, null);
        RecyclerView rvPopupOptions = popupView.findViewById(R.id.rvPopupOptions);

        // Each row is 48 dp converted to pixels; at density 2.75 that is 132 px.
        int itemHeightPx = (int) (context.getResources().getDisplayMetrics().density * 48f);
        // The list height is capped at six rows. At 132 px, 3 devices give 396 px and 10 devices
        // give 792 px, and the extra rows scroll.
        int listHeight = Math.min(deviceList.size() * itemHeightPx, itemHeightPx * 6);
        rvPopupOptions.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        // The popup's width is taken from clDeviceSelect at call time, and it is created focusable
        // so that back presses and outside touches can dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupView, binding.clDeviceSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The field is set before any listener can run, so the identity check in the dismiss
        // listener matches this popup.
        this.devicePopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(16f);
        popupWindow.setOutsideTouchable(true);
        // Compares by identity, so when an older popup is dismissed late it does not clear a newer
        // popup stored in the field.
        popupWindow.setOnDismissListener(() -> {
            if (devicePopupWindow == popupWindow) {
                devicePopupWindow = null;
            }
        });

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
                // A null entry shows an empty row, and the same null value is what a click on that
                // row passes to the view model.
                ApiV1DeviceQueryBean.Data data = deviceList.get(position);
                holder.itemView.<TextView>findViewById(R.id.tvOption).setText(data == null ? "" : data.getModelName());
                holder.itemView.setOnClickListener(view -> {
                    // The device is written before dismiss, and dismiss then runs the listener,
                    // which clears the field.
                    viewModel.setSelectedDevice(data);
                    popupWindow.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return deviceList.size();
            }
        });

        // Anchored directly below clDeviceSelect with no offset.
        popupWindow.showAsDropDown(binding.clDeviceSelect, 0, 0);
    }

    /**
     * 关闭当前设备选择下拉 PopupWindow。
     */
    public void dismissDevicePopup() {
        // The field is also cleared here directly, so a second call does nothing even though the
        // dismiss listener would clear it as well.
        if (devicePopupWindow != null) {
            devicePopupWindow.dismiss();
            devicePopupWindow = null;
        }
    }
}
