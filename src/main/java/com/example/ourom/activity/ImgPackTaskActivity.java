/*
 * Runs a batch image-packing screen: it shows a task list and an output directory held in the
 * ViewModel, lets the user pick the partition read/write mode and the pack format from small
 * popups, and hands a copy of the task list to ImgPackService when the start button is pressed.
 * Progress returns as EventBus events on the main thread, which update the ViewModel by task
 * index; ALL_DONE stops the one-second timer and shows a completion dialog. The chosen labels and
 * the output path are written into savedState, and the path also into MMKV, so initView and
 * initData can restore them after recreation. Leaving is blocked while tasks have started but not
 * all finished.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.MMKVStorageUtils;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.PackTaskAdapter;
import com.example.ourom.bean.PackTaskBean;
import com.example.ourom.databinding.ActivityImgPackTaskBinding;
import com.example.ourom.eventbusbean.ImgPackProgressBean;
import com.example.ourom.service.ImgPackService;
import com.example.ourom.viewmodel.ImgPackTaskActivityViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件打包页，使用 ViewModel 统一管理任务列表与输出目录 LiveData，
 * 数据通过 ViewModel 缓存，页面重建后自动刷新。
 */
public class ImgPackTaskActivity extends BaseActivity<ActivityImgPackTaskBinding, ImgPackTaskActivityViewModel> {

    /** savedState 中保存的各项 key */
    private static final String KEY_PARTITION_RW  = "partition_rw_value";
    /**
     * The stored values are the displayed label strings themselves, so restoring and later logic
     * compare them against the current string resources.
     */
    private static final String KEY_PACK_FORMAT   = "pack_format_value";
    private static final String KEY_OUTPUT_DIR    = "output_dir_path";
    /** MMKV 存储输出目录的 key（Activity 级） */
    private static final String MMKV_OUTPUT_DIR   = "ImgPackTaskActivity_outputDirPath";

    /** 计时器刷新间隔（ms） */
    private static final long TIMER_INTERVAL_MS = 1000L;

    /**
     * Receives a fresh copy of the task list on every change, via submitList.
     */
    private PackTaskAdapter taskAdapter;

    /** 选择输出目录 Launcher */
    private ActivityResultLauncher<Uri> pickDirLauncher;

    // ========== 总计时器 ==========
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick refreshes the total time and per-task times, then reposts itself one second later
     * only while tasks are started and not all finished, so the loop ends on its own even without
     * stopPackTimer.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            refreshTotalTimeDisplay();
            // 同步更新各任务行的耗时
            viewModel.tickTaskElapsedTimes();
            // 任务未结束，继续下一秒
            if (viewModel.isTaskStarted() && !viewModel.isAllTasksFinished()) {
                timerHandler.postDelayed(this, TIMER_INTERVAL_MS);
            }
        }
    };

    @Override
    protected ActivityImgPackTaskBinding getBinding() {
        return ActivityImgPackTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        // 无需 Intent 传参，数据由 ViewModel 管理
    }

    @Override
    protected ImgPackTaskActivityViewModel initViewModel() {
        // Scoped to this activity, so the same ViewModel survives configuration changes; this is
        // what lets initData skip reloading and initView resume the timer.
        return new ViewModelProvider(this).get(ImgPackTaskActivityViewModel.class);
    }

    @Override
    protected void initView() {
        // 初始化列表
        taskAdapter = new PackTaskAdapter();
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTaskList.setAdapter(taskAdapter);

        // 恢复分区读写属性显示
        String savedRw = savedState.getString(KEY_PARTITION_RW);
        if (!TextUtils.isEmpty(savedRw)) {
            binding.tvPartitionRwValue.setText(savedRw);
            // The icon follows the label: only the exact read-only text gets the lock, any other
            // non-empty value gets the unlock icon.
            boolean isReadOnly = getString(R.string.img_pack_task_partition_rw_readonly).equals(savedRw);
            binding.ivPartitionRwIcon.setImageResource(isReadOnly ? R.drawable.ic_lock : R.drawable.ic_unlock);
        }
        // 恢复文件格式显示
        String savedFormat = savedState.getString(KEY_PACK_FORMAT);
        if (!TextUtils.isEmpty(savedFormat)) {
            binding.tvPackFormatValue.setText(savedFormat);
        }

        // 观察任务列表 LiveData，列表为空时显示空视图
        viewModel.getTaskListLiveData().observe(this, tasks -> {
            // A new ArrayList is passed so the adapter gets a separate list instance from the one
            // the ViewModel holds.
            taskAdapter.submitList(new ArrayList<>(tasks));
            binding.tvTotalCount.setText(String.valueOf(viewModel.getTotalCount()));
            // Empty list hides the RecyclerView and shows the empty view; a non-empty one does the
            // reverse.
            boolean empty = tasks == null || tasks.isEmpty();
            binding.rvTaskList.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            // Recomputed on every list change so the button's enabled state matches isTaskStarted.
            refreshStartBtnState();
        });

        // 观察输出目录 LiveData
        viewModel.getOutputDirLiveData().observe(this, dirPath -> {
            binding.tvOutputDirPath.setText(dirPath);
            // Empty paths are shown but not persisted, so they never overwrite a previously saved
            // directory.
            if (!TextUtils.isEmpty(dirPath)) {
                // savedState + MMKV 双写
                savedState.putString(KEY_OUTPUT_DIR, dirPath);
                MMKVStorageUtils.put(MMKV_OUTPUT_DIR, dirPath);
            }
        });

        // 页面重建（如屏幕旋转）后，若打包已在进行中则恢复计时器
        if (viewModel.isTaskStarted()) {
            refreshTotalTimeDisplay();
            if (!viewModel.isAllTasksFinished()) {
                startPackTimer();
            }
        }
    }

    @Override
    protected void initData() {
        // ViewModel 尚未持有任务列表时加载
        if (viewModel.getTaskListLiveData().getValue() == null) {
            viewModel.loadTasks();
        }

        // 恢复输出目录：savedState 优先，MMKV 兜底
        if (TextUtils.isEmpty(viewModel.getOutputDirLiveData().getValue())) {
            String saved = savedState.getString(KEY_OUTPUT_DIR);
            if (TextUtils.isEmpty(saved)) {
                saved = MMKVStorageUtils.getString(MMKV_OUTPUT_DIR);
            }
            if (!TextUtils.isEmpty(saved)) {
                viewModel.setOutputDir(saved);
            }
        }
    }

    @Override
    protected void initListener() {
        // 注册目录选择 Launcher
        pickDirLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                uri -> {
                    if (uri != null) {
                        // Taking persistable read/write permission keeps access to the chosen tree
                        // after the app restarts.
                        getContentResolver().takePersistableUriPermission(
                                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The tree Uri is turned into an absolute path; if that yields an empty
                        // string the selection is ignored and the old directory stays.
                        String path = MethodUtils.uriToAbsolutePath(uri);
                        if (!TextUtils.isEmpty(path)) {
                            viewModel.setOutputDir(path);
                        }
                    }
                }
        );

        binding.ivBack.setOnClickListener(v -> tryFinish());

        // 拦截系统返回键
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() { tryFinish(); }
        });

        // A null initial Uri opens the directory picker at its default location.
        binding.clOutputDir.setOnClickListener(v -> pickDirLauncher.launch(null));

        // 分区读写属性弹窗
        binding.clPartitionRw.setOnClickListener(v -> {
            // Array order defines the index passed back: 0 is read-only, 1 is read-write.
            String[] opts = {
                    getString(R.string.img_pack_task_partition_rw_readonly),
                    getString(R.string.img_pack_task_partition_rw_readwrite)
            };
            showOptionsPopup(v, opts, selected -> {
                if (selected == 0) {
                    String roLabel = getString(R.string.img_pack_task_partition_rw_readonly);
                    binding.tvPartitionRwValue.setText(roLabel);
                    binding.ivPartitionRwIcon.setImageResource(R.drawable.ic_lock);
                    savedState.putString(KEY_PARTITION_RW, roLabel);
                } else {
                    String rwLabel = getString(R.string.img_pack_task_partition_rw_readwrite);
                    binding.tvPartitionRwValue.setText(rwLabel);
                    binding.ivPartitionRwIcon.setImageResource(R.drawable.ic_unlock);
                    savedState.putString(KEY_PARTITION_RW, rwLabel);
                    // 选择可写时，若当前格式为 erofs，自动切换为 ext4 raw
                    String erofsStr = getString(R.string.img_pack_task_pack_format_erofs);
                    // Read-write with erofs selected switches the format to ext4 raw; choosing
                    // read-only leaves the format untouched.
                    if (erofsStr.equals(binding.tvPackFormatValue.getText().toString())) {
                        String autoFormat = getString(R.string.img_pack_task_pack_format_ext4_raw);
                        binding.tvPackFormatValue.setText(autoFormat);
                        savedState.putString(KEY_PACK_FORMAT, autoFormat);
                        // 通知 ViewModel 应用新格式
                        viewModel.applyPackFormat(autoFormat);
                    }
                }
            });
        });

        // 文件格式选项
        binding.clPackFormat.setOnClickListener(v -> {
            String[] opts = {
                    getString(R.string.img_pack_task_pack_format_erofs),
                    getString(R.string.img_pack_task_pack_format_ext4_raw),
                    getString(R.string.img_pack_task_pack_format_ext4_sparse)
            };
            showOptionsPopup(v, opts, selected -> {
                String selectedLabel;
                // Index 0 is erofs, 1 is ext4 raw, and any other index falls to ext4 sparse.
                switch (selected) {
                    case 0:  selectedLabel = getString(R.string.img_pack_task_pack_format_erofs); break;
                    case 1:  selectedLabel = getString(R.string.img_pack_task_pack_format_ext4_raw); break;
                    default: selectedLabel = getString(R.string.img_pack_task_pack_format_ext4_sparse); break;
                }
                binding.tvPackFormatValue.setText(selectedLabel);
                savedState.putString(KEY_PACK_FORMAT, selectedLabel);
                // 切换回 erofs 时，分区属性自动锁定为「只读」
                if (selected == 0) {
                    String roLabel = getString(R.string.img_pack_task_partition_rw_readonly);
                    binding.tvPartitionRwValue.setText(roLabel);
                    binding.ivPartitionRwIcon.setImageResource(R.drawable.ic_lock);
                    savedState.putString(KEY_PARTITION_RW, roLabel);
                }
                // 通知 ViewModel 应用新格式
                viewModel.applyPackFormat(selectedLabel);
            });
        });

        // 开始打包：启动 ImgPackService 执行打包，页面仅负责提交和接收进度
        binding.clStartAll.setOnClickListener(v -> {
            // Nothing happens when there is no list or it is empty.
            if (viewModel.getTaskListLiveData().getValue() == null
                    || viewModel.getTaskListLiveData().getValue().isEmpty()) return;
            // 未选择输出路径时提示用户，不启动打包
            if (TextUtils.isEmpty(binding.tvOutputDirPath.getText())) {
                MethodUtils.showToast(getString(R.string.img_pack_task_output_dir_empty));
                return;
            }
            // 标记任务开始
            viewModel.markTasksStarted();
            refreshStartBtnState();
            startPackTimer();
            // 分区属性是否为只读
            boolean readOnly = getString(R.string.img_pack_task_partition_rw_readonly)
                    .equals(binding.tvPartitionRwValue.getText().toString());
            // 启动打包服务
            ImgPackService.start(
                    this,
                    new ArrayList<>(viewModel.getTaskListLiveData().getValue()),
                    binding.tvOutputDirPath.getText().toString(),
                    readOnly,
                    binding.tvPackFormatValue.getText().toString()
            );
        });
    }

    /**
     * 接收打包服务发来的进度事件（EventBus）
     * <p>按 taskIndex 更新 ViewModel 对应任务的进度与状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackProgress(ImgPackProgressBean bean) {
        // Events carry a task index; PROGRESS and STATUS update one task, ALL_DONE ends the run.
        switch (bean.getType()) {
            case PROGRESS:
                viewModel.updateTaskProgress(bean.getTaskIndex(), bean.getProgress());
                break;
            case STATUS:
                // valueOf needs the status string to match a PackTaskBean.Status constant name
                // exactly, otherwise it throws IllegalArgumentException.
                viewModel.updateTaskStatus(bean.getTaskIndex(),
                        PackTaskBean.Status.valueOf(bean.getStatus()));
                break;
            case ALL_DONE:
                // 标记任务完成，刷新时间，停止计时器，解除返回锁定
                viewModel.markAllTasksDone();
                refreshTotalTimeDisplay();
                stopPackTimer();
                refreshStartBtnState();
                showPackDoneTipDialog();
                break;
        }
    }

    // ========== 弹窗工具方法 ==========

    private interface OnOptionSelectedListener {
        /**
         * position is the index into the options array the popup was built from.
         */
        void onSelected(int position);
    }

    /**
     * Builds a one-off popup with a row per option; a click reports the row index to the listener,
     * then dismisses the popup.
     */
    private void showOptionsPopup(View anchor, String[] options, OnOptionSelectedListener listener) {
        // 加载弹窗布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_options, null);
        LinearLayout llRoot = contentView.findViewById(R.id.llPopupRoot);

        // 创建 PopupWindow，宽度跟随锚点 View，高度自适应
        PopupWindow popupWindow = new PopupWindow(
                contentView,
                anchor.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // A transparent background combined with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setElevation(16f);
        popupWindow.setOutsideTouchable(true);

        // 动态填充选项
        for (int i = 0; i < options.length; i++) {
            View optView = LayoutInflater.from(this)
                    .inflate(R.layout.item_popup_option, llRoot, false);
            TextView tvOption = optView.findViewById(R.id.tvOption);
            tvOption.setText(options[i]);
            // Every row but the last is followed by a 1 px divider; for three options the order is
            // row, divider, row, divider, row.
            if (i < options.length - 1) {
                // 中间项：clear item background, add divider
                optView.setBackground(null);
                View divider = new View(this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(getColor(com.base.common.R.color.base_common_c_E8E8E8));
                // i changes each iteration, so a final copy is captured for the click lambda.
                final int pos = i;
                optView.setOnClickListener(ov -> {
                    listener.onSelected(pos);
                    popupWindow.dismiss();
                });
                llRoot.addView(optView);
                llRoot.addView(divider);
            } else {
                // 最后一项：item background only, no divider
                final int pos = i;
                optView.setOnClickListener(ov -> {
                    listener.onSelected(pos);
                    popupWindow.dismiss();
                });
                llRoot.addView(optView);
            }
        }

        // 测量后在锚点下方弹出（popup 顶部对齐锚点底部）
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Screen coordinates place the popup's top-left under the anchor; an anchor at (40, 600)
        // with height 120 puts it at (40, 720).
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                loc[0], loc[1] + anchor.getHeight());
    }

    /**
     * 显示打包完成提示弹窗（左对齐）
     */
    private void showPackDoneTipDialog() {
        // ALL_DONE can arrive while the activity is closing, so the dialog is skipped then.
        if (isFinishing() || isDestroyed()) return;
        String doneStr = getString(R.string.img_pack_task_done);
        String outputDir = viewModel.getOutputDirLiveData().getValue();
        // The output path is appended through a format string only when one is set; otherwise the
        // plain done text is shown.
        String content = !TextUtils.isEmpty(outputDir)
                ? getString(R.string.img_pack_task_done_with_output_dir, doneStr, outputDir)
                : doneStr;
        TipDialog.newInstance(
                getString(R.string.main_tip_title),
                content,
                Gravity.START
        ).show(getSupportFragmentManager());
    }

    // ========== 总计时器控制 ==========

    /**
     * 刷新 tvTotalTime 总耗时显示
     */
    private void refreshTotalTimeDisplay() {
        binding.tvTotalTime.setText(viewModel.getFormattedTotalElapsed());
    }

    /** 启动总计时 */
    private void startPackTimer() {
        // Removing first ensures repeated starts never leave two runnables ticking twice per
        // second.
        timerHandler.removeCallbacks(timerRunnable);
        // 立即刷新一次，先显示当前时间
        refreshTotalTimeDisplay();
        // The first tick is delayed one interval because the display was just refreshed.
        timerHandler.postDelayed(timerRunnable, TIMER_INTERVAL_MS);
    }

    /** 停止总计时 */
    private void stopPackTimer() {
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * 刷新「开始打包」按钮的禁用状态；打包开始后置灰且不可点击
     */
    private void refreshStartBtnState() {
        boolean started = viewModel.isTaskStarted();
        // Disabled and dimmed to 0.3 alpha once started, fully opaque and clickable otherwise.
        binding.clStartAll.setEnabled(!started);
        binding.clStartAll.setAlpha(started ? 0.3f : 1.0f);
    }

    @Override
    protected void onDestroy() {
        // 防止计时器在页面销毁后继续回调
        stopPackTimer();
        super.onDestroy();
    }

    /**
     * 尝试关闭页面：
     * <ul>
     *   <li>若打包已开始且未全部完成，拦截并提示用户等待</li>
     *   <li>否则正常关闭</li>
     * </ul>
     */
    private void tryFinish() {
        // Same condition as the timer's continue check: started but not all finished.
        if (viewModel.isTaskStarted() && !viewModel.isAllTasksFinished()) {
            // 任务进行中，禁止返回，防止状态丢失
            MethodUtils.showToast(getString(R.string.img_pack_task_back_blocked));
            return;
        }
        // Reached before any start or after completion, so the page closes normally.
        finish();
    }

    /** 启用 EventBus 以接收打包进度事件 */
    @Override
    protected boolean useEventBus() { return true; }
}
