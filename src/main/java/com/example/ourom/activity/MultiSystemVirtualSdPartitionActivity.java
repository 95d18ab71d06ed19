/*
 * Runs the screen that sizes and starts creation of a virtual SD partition. An observer on the
 * shared sector-info LiveData turns the userdata partition size into a number of whole GB the
 * slider may offer. The user then picks that size by dragging the slider or tapping one of three
 * preset plans. The start button checks root, UFS and rtempi status and the sizes, then shows an
 * interstitial ad and a confirm dialog, and its result opens a directory picker that finally
 * starts VirtualSdPartitionService. savedState carries the sizes, the selected plan and the
 * generated directory path between these steps, and EventBus events from the service report the
 * outcome.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.base.common.R;
import com.base.common.base.BaseActivity;
import com.base.common.base.BaseViewModel;
import com.base.common.bean.SectorsInfoBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.LoadDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodStatusUtils;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.MutableLiveDataConstants;
import com.example.ourom.databinding.ActivityMultiSystemVirtualSdPartitionBinding;
import com.example.ourom.eventbusbean.VirtualSdPartitionProgressBean;
import com.example.ourom.service.VirtualSdPartitionService;
import com.topjohnwu.superuser.io.SuFile;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 虚拟SD分区页面 - 多系统分区活动
 */
public class MultiSystemVirtualSdPartitionActivity extends BaseActivity<ActivityMultiSystemVirtualSdPartitionBinding, BaseViewModel> {

    /**
     * Created in initView and shown while sector info loads; the observer dismisses it once the
     * page has been filled in.
     */
    private LoadDialog loadDialog;

    // 存储键常量
    private static final String KEY_USERDATA_SIZE_GB = "userdataSizeGb";
    /**
     * Holds the userdata size minus a 5 GB reserve, floored at 0; it is both the slider maximum
     * and the limit that selectPlan and the start button check against.
     */
    private static final String KEY_AVAILABLE_VIRTUAL_SD_SIZE_GB = "availableVirtualSdSizeGb";
    /**
     * Written when the start checks pass and read back when the service is launched after the
     * directory pick.
     */
    private static final String KEY_VIRTUAL_SD_SIZE_GB = "virtualSdSizeGb";
    /**
     * Value 0 means no preset is selected; otherwise it holds one of the PLAN_ constants below.
     */
    private static final String KEY_SELECTED_PLAN = "selected_plan";

    // 相关常量标识
    private static final int CONFIRM_POSITION_VIRTUAL_SD = 0;
    /**
     * Plan ids passed to selectPlan and stored under KEY_SELECTED_PLAN; they start at 1 because 0
     * is kept for "no plan".
     */
    private static final int PLAN_LIGHT = 1;
    private static final int PLAN_BALANCE = 2;
    private static final int PLAN_PERFORMANCE = 3;

    /**
     * Assigned in initListener and launched only from the confirm-dialog result listener, so it is
     * set by the time any confirmation can arrive.
     */
    private ActivityResultLauncher<Uri> pickDirLauncher;

    @Override
    protected ActivityMultiSystemVirtualSdPartitionBinding getBinding() {
        return ActivityMultiSystemVirtualSdPartitionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected BaseViewModel initViewModel() {
        // No view model is supplied; the page keeps its state in savedState and the shared
        // constant holders.
        return null;
    }

    @Override
    protected boolean useEventBus() {
        // Enabled so that onVirtualSdPartitionProgress, the @Subscribe method below, can receive
        // the service's progress events.
        return true;
    }


    @Override
    protected void initView() {
        loadDialog = LoadDialog.newInstance(getSupportFragmentManager(), "", false, false);


        // 初始化Root状态UI
        boolean rootState = DataConstants.isIsRoot();
        // Root status picks both the dot icon and the text; this is shown once and not refreshed
        // if root state changes later.
        int rootDrawableRes = rootState ? R.drawable.base_common_ic_tip_dot : com.example.ourom.R.drawable.ic_status_dot_orange;
        int rootTextRes = rootState ? com.example.ourom.R.string.multi_system_virtual_sd_root_granted : com.example.ourom.R.string.multi_system_virtual_sd_root_not_granted;
        binding.tvRootState.setCompoundDrawablesRelativeWithIntrinsicBounds(rootDrawableRes, 0, 0, 0);
        binding.tvRootState.setText(rootTextRes);

        // 初始化Android版本UI
        String androidVersion = Build.VERSION.RELEASE;
        binding.tvAndroidVersion.setText(getString(com.example.ourom.R.string.multi_system_virtual_sd_android_version, androidVersion));
        // Stays up until the observer reaches its end; on the branch that only starts a sector
        // read, the dialog remains open until the observer fires again.
        loadDialog.show(getSupportFragmentManager());

        // 监听分区信息获取结果
        MutableLiveDataConstants.sectorsInfoAllMapSuccessful.observe(this, success -> {
            // When rooted and no read of the sector info has started yet, this starts one and waits
            // for the observer to fire once more. Otherwise the page fills in from whatever the map
            // holds, and a missing "userdata" entry leaves every size at 0.
            if ((DataConstants.isIsRoot() && !success && !MutableLiveDataConstants.sectorsInfoAllMapStarted.get())) {
                MethodStatusUtils.addTotalSectorsInfo();
                return;
            }
            SectorsInfoBean userdataBean = MutableLiveDataConstants.sectorsInfoAllMap.get("userdata");
            // 1. 计算分区实际大小（字节→GB）
            long userdataSizeGb = 0;
            if (userdataBean != null) {
                String userdataSectorsStr = userdataBean.getSectorsSize();
                // Sector count times sector size gives bytes; for example 250000000 sectors at
                // 4096 bytes is 1024000000000 bytes. A sector string that is not numeric throws
                // NumberFormatException here.
                long userdataSizeByte = Long.parseLong(userdataSectorsStr) * DataConstants.getSectorsSize();
                // Integer division rounds down to whole GB: 1024000000000 / 1073741824 is 953, so
                // the 0.67 GB remainder is dropped.
                userdataSizeGb = userdataSizeByte / (1024 * 1024 * 1024);
            }

            // 2. 可用虚拟SD大小 = userdata大小 - 5GB系统预留（最小0GB）
            long availableVirtualSdSizeGb = Math.max(0, userdataSizeGb - 5);

            // 3. 保存关键数据到savedState
            savedState.putLong(KEY_USERDATA_SIZE_GB, userdataSizeGb);
            // Stored so the start button and selectPlan can check limits later without reading the
            // sector map again.
            savedState.putLong(KEY_AVAILABLE_VIRTUAL_SD_SIZE_GB, availableVirtualSdSizeGb);

            // 4. 配置SeekBar
            binding.sbMemory.setMin(0);
            // The minimum label shows 1 GB whenever any space exists, while the slider itself
            // starts at 0; a 0 selection is rejected by the start button.
            binding.tvMemoryMin.setText(getString(com.example.ourom.R.string.expand_partition_size, availableVirtualSdSizeGb > 0 ? 1 : 0));
            binding.tvMemoryMax.setText(getString(com.example.ourom.R.string.expand_partition_size, availableVirtualSdSizeGb));
            // With the 953 GB example the available size is 948, so the slider runs from 0 to 948.
            binding.sbMemory.setMax((int) availableVirtualSdSizeGb);
            // Moving the slider back to 0 fires onProgressChanged if it was elsewhere, and that
            // clears any selected plan unless a plan label itself reads 0.
            binding.sbMemory.setProgress(0);
            // With nothing available the slider is disabled, so only a preset tap could change it,
            // and selectPlan refuses when the available size is 0.
            binding.sbMemory.setEnabled(availableVirtualSdSizeGb > 0);
            binding.tvMemoryCurrentValue.setText(getString(com.example.ourom.R.string.expand_partition_size, binding.sbMemory.getProgress()));
            loadDialog.dismiss();
        });
    }

    @Override
    protected void initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListener(v -> finish());

        // 轻度方案点击
        binding.clLightPlan.setOnClickListener(v -> selectPlan(PLAN_LIGHT));
        // 平衡方案点击
        binding.clBalancePlan.setOnClickListener(v -> selectPlan(PLAN_BALANCE));
        // 性能方案点击
        binding.clPerformancePlan.setOnClickListener(v -> selectPlan(PLAN_PERFORMANCE));

        // SeekBar滑动监听（手动调整时重置方案选择）
        binding.sbMemory.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires on user drags and also on setProgress calls from initView and selectPlan. Plan
            // sizes are read back from their labels each time, so changing a label's text changes
            // which slider values snap to a plan.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 更新实时大小文本
                binding.tvMemoryCurrentValue.setText(getString(com.example.ourom.R.string.expand_partition_size, progress));
                // 各方案对应的大小
                int lightSize = Integer.parseInt(binding.tvLightPlanSize.getText().toString().replaceAll("[^0-9]", ""));
                int balanceSize = Integer.parseInt(binding.tvBalancePlanSize.getText().toString().replaceAll("[^0-9]", ""));
                int performanceSize = Integer.parseInt(binding.tvPerformancePlanSize.getText().toString().replaceAll("[^0-9]", ""));
                // Checked in light, balance, performance order, so if two plans share a size the
                // first one wins.
                if (progress == lightSize) {
                    selectPlan(PLAN_LIGHT);
                } else if (progress == balanceSize) {
                    selectPlan(PLAN_BALANCE);
                } else if (progress == performanceSize) {
                    selectPlan(PLAN_PERFORMANCE);
                } else {
                    // Any value that matches no plan clears the stored selection and the
                    // highlight.
                    savedState.putInt(KEY_SELECTED_PLAN, 0);
                    resetAllPlanUI();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // “开始制作”按钮点击
        binding.tvStartMake.setOnClickListener(v -> {
            // 1. Root校验（不满足直接返回）
            if (!DataConstants.isIsRoot()) {
                // Each start check returns early with a snackbar, so nothing is stored until all
                // of them pass.
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.main_disclaimer_item1));
                return;
            }
            //2. 检查是否符合
            if (!DataConstants.isIsUFS()) {
                // 非UFS设备，不兼容
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.main_disclaimer_not_ufs));
                return;
            }
            // An existing rtempi partition blocks creation.
            if (DataConstants.isExistRtempi()) {
                // 已存在rtempi分区
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.show111));
                return;
            }
            // 3. 获取userdata大小和可用虚拟SD大小
            long userdataSizeGb = savedState.getLong(KEY_USERDATA_SIZE_GB, 0);
            // Both values are 0 if the observer never filled them or found no userdata entry,
            // which the next check rejects.
            long availableVirtualSdSizeGb = savedState.getLong(KEY_AVAILABLE_VIRTUAL_SD_SIZE_GB, 0);

            // Read from the slider rather than from the selected plan, so a preset tap and a
            // manual drag are treated the same.
            int virtualSdSizeGb = binding.sbMemory.getProgress();
            // 校验userdata大小有效性
            if (userdataSizeGb <= 0 || availableVirtualSdSizeGb <= 0) {
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.virtual_sd_partition_userdata_size_invalid));
                return;
            }
            // 校验虚拟SD大小有效性（0GB不允许，超过可用大小不允许）
            if (virtualSdSizeGb <= 0) {
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.multi_system_virtual_sd_plan_not_selected));
                return;
            }
            if (virtualSdSizeGb > availableVirtualSdSizeGb) {
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.virtual_sd_partition_size_exceed_available));
                return;
            }
            // 保存虚拟SD大小（后续制作用）
            savedState.putInt(KEY_VIRTUAL_SD_SIZE_GB, virtualSdSizeGb);

            // The confirm dialog opens only if the ad callback reports success; on failure nothing
            // is shown and the user has to tap start again.
            ADUtils.showInterstitialAD(MultiSystemVirtualSdPartitionActivity.this, (isSuccess) -> {
                if (!isSuccess) return;
                // The position tag lets the shared fragment-result listener tell this dialog's
                // answer apart from others.
                ConfirmDialog.newInstance(getString(com.example.ourom.R.string.battery_whitelist_tip_title), getString(com.example.ourom.R.string.virtual_sd_partition_confirm_content), CONFIRM_POSITION_VIRTUAL_SD, Gravity.CENTER).show(getSupportFragmentManager());
            });
        });
        // 确认弹窗结果监听（确认后选择目录）
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (requestKey, result) -> {
            // Only a confirmed result proceeds; a missing position reads as -1 and is ignored.
            if (result.getBoolean("confirmed")) {
                int position = result.getInt("position", -1);
                if (position == CONFIRM_POSITION_VIRTUAL_SD) {
                    // A null initial URI lets the picker open at its default location; the toast
                    // is shown while the picker opens.
                    pickDirLauncher.launch(null);
                    Toast.makeText(MultiSystemVirtualSdPartitionActivity.this, getString(com.example.ourom.R.string.show133), Toast.LENGTH_LONG).show();
                }
            }
        });
        pickDirLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            // A null URI means the picker was cancelled.
            if (uri == null) {
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.show124));
                return;
            }
            // Persisting the grant keeps read and write access to the chosen tree beyond this
            // session.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The tree URI has to be mapped to a file path because the directory is then accessed
            // through SuFile; an empty result means no path could be derived.
            String absolutePath = MethodUtils.uriToAbsolutePath(uri);
            if (TextUtils.isEmpty(absolutePath)) {
                MethodUtils.showSnackbar(getString(com.example.ourom.R.string.show131));
                return;
            }
            SuFile suFile = new SuFile(absolutePath);
            // 判断是否已存在名称含虚拟SD目录前缀的文件夹
            SuFile[] children = suFile.listFiles();
            // If the directory cannot be listed, children is null and the duplicate check is
            // skipped.
            if (children != null) {
                for (SuFile child : children) {
                    // Any subdirectory whose name contains the prefix counts as an earlier run and
                    // stops creation.
                    if (child.isDirectory() && child.getName().contains(getString(com.example.ourom.R.string.virtual_sd_partition_dir_prefix))) {
                        MethodUtils.showSnackbar(getString(com.example.ourom.R.string.virtual_sd_partition_already_generated));
                        return;
                    }
                }
            }
            // 显示进度弹窗
            ProgressDialog.newInstance(getSupportFragmentManager(), getString(com.example.ourom.R.string.virtual_sd_partition_service_channel_name), getString(com.example.ourom.R.string.virtual_sd_partition_service_running), 6, false).show(getSupportFragmentManager());
            // 拼接完整目录路径（用户选择的根目录 + 虚拟SD目录名）
            long timestamp = System.currentTimeMillis(); // 时间戳避免重名
            // The name uses the current time in milliseconds, so repeated runs in the same folder
            // get distinct names. The path is saved for the DONE handler and passed to the service
            // with the stored userdata size and chosen size.
            String fullVirtualSdDirPath = absolutePath + "/" + getString(com.example.ourom.R.string.virtual_sd_partition_dir_format, timestamp);
            // 保存完整目录路径到savedState
            savedState.putString("generatedVirtualSdDirPath", fullVirtualSdDirPath);
            // 启动前台服务（传递目标目录、userdata大小和虚拟SD大小）
            VirtualSdPartitionService.start(this, fullVirtualSdDirPath, (int) savedState.getLong(KEY_USERDATA_SIZE_GB, 0), savedState.getInt(KEY_VIRTUAL_SD_SIZE_GB, binding.sbMemory.getProgress()));
        });
    }

    @Override
    protected void initData() {
        // Preloads the interstitial so it can be ready when start is tapped.
        ADUtils.loadInterstitialAD(this);
        // Keeps the screen on while this page is open during the long-running creation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //监听进度更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVirtualSdPartitionProgress(VirtualSdPartitionProgressBean event) {
        // On DONE the saved directory is listed to report how many files were created and what
        // they are called.
        if (event.getType() == VirtualSdPartitionProgressBean.Type.DONE) {
            // 生成完成，获取完整目录路径和子文件信息
            String fullVirtualSdDirPath = savedState.getString("generatedVirtualSdDirPath", "");
            // If no path was saved the empty default is used, which is expected to list nothing
            // and report 0 files.
            SuFile fullVirtualSdDirFile = new SuFile(fullVirtualSdDirPath);
            SuFile[] virtualFiles = fullVirtualSdDirFile.listFiles();
            // A failed listing counts as 0 files with an empty name list.
            int fileCount = virtualFiles == null ? 0 : virtualFiles.length;
            StringBuilder fileNames = new StringBuilder();
            if (virtualFiles != null) {
                for (int i = 0; i < virtualFiles.length; i++) {
                    fileNames.append(virtualFiles[i].getName());
                    // Commas go only between names, so three files print as "a,b,c" with no
                    // trailing comma.
                    if (i != virtualFiles.length - 1) {
                        fileNames.append(",");
                    }
                }
            }
            // 显示结果弹窗
            TipDialog.newInstance(getString(com.example.ourom.R.string.main_tip_title), getString(com.example.ourom.R.string.show134, fileCount, fileNames.toString()), Gravity.START).show(getSupportFragmentManager());

        } else if (event.getType() == VirtualSdPartitionProgressBean.Type.FAILED) {
            // Only DONE and FAILED are handled; other event types leave the page unchanged.
            MethodUtils.showSnackbar(event.getErrorMsg());
        }
    }

    /**
     * 选择方案处理
     *
     * @param plan 方案类型（1=轻度，2=平衡，3=性能）
     */
    private void selectPlan(int plan) {
        // 已选中则不重复处理
        if (savedState.getInt(KEY_SELECTED_PLAN, 0) == plan) {
            // This guard also stops recursion: setProgress below calls onProgressChanged, which
            // calls selectPlan again with the same plan.
            return;
        }
        // 校验预留空间是否足够
        int planSizeGb = 0;
        // An unknown plan value leaves the size at 0.
        switch (plan) {
            case PLAN_LIGHT:
                planSizeGb = Integer.parseInt(binding.tvLightPlanSize.getText().toString().replaceAll("[^0-9]", ""));
                break;
            case PLAN_BALANCE:
                planSizeGb = Integer.parseInt(binding.tvBalancePlanSize.getText().toString().replaceAll("[^0-9]", ""));
                break;
            case PLAN_PERFORMANCE:
                planSizeGb = Integer.parseInt(binding.tvPerformancePlanSize.getText().toString().replaceAll("[^0-9]", ""));
                break;
        }
        long availableSizeGb = savedState.getLong(KEY_AVAILABLE_VIRTUAL_SD_SIZE_GB, 0);
        // Checked before the size comparison so that an unloaded or empty userdata shows the
        // invalid-size message rather than an exceed message.
        if (availableSizeGb <= 0) {
            MethodUtils.showSnackbar(getString(com.example.ourom.R.string.virtual_sd_partition_userdata_size_invalid));
            return;
        }
        // For example, with 10 GB available a 16 GB plan is rejected and the current selection and
        // slider stay unchanged.
        if (planSizeGb > availableSizeGb) {
            MethodUtils.showSnackbar(getString(com.example.ourom.R.string.virtual_sd_partition_size_exceed_available));
            return;
        }
        // 保存选中方案
        savedState.putInt(KEY_SELECTED_PLAN, plan);
        // 重置所有方案UI
        resetAllPlanUI();
        // 按选中方案更新UI和SeekBar
        switch (plan) {
            case PLAN_LIGHT:
                binding.rbLightPlan.setChecked(true);
                binding.clLightPlan.setBackgroundResource(R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp);
                // Setting the progress also updates the current-size label through the slider
                // listener.
                binding.sbMemory.setProgress(Integer.parseInt(binding.tvLightPlanSize.getText().toString().replaceAll("[^0-9]", "")));
                break;
            case PLAN_BALANCE:
                binding.rbBalancePlan.setChecked(true);
                binding.clBalancePlan.setBackgroundResource(R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp);
                binding.sbMemory.setProgress(Integer.parseInt(binding.tvBalancePlanSize.getText().toString().replaceAll("[^0-9]", "")));
                break;
            case PLAN_PERFORMANCE:
                binding.rbPerformancePlan.setChecked(true);
                binding.clPerformancePlan.setBackgroundResource(R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp);
                binding.sbMemory.setProgress(Integer.parseInt(binding.tvPerformancePlanSize.getText().toString().replaceAll("[^0-9]", "")));
                break;
        }

    }

    /**
     * 重置所有方案的UI状态（未选中样式）
     */
    private void resetAllPlanUI() {
        // 重置单选状态
        binding.rbLightPlan.setChecked(false);
        binding.rbBalancePlan.setChecked(false);
        binding.rbPerformancePlan.setChecked(false);
        // 重置背景为未选中样式
        binding.clLightPlan.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.clBalancePlan.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.clPerformancePlan.setBackgroundResource(R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
    }
}
