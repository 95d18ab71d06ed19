/*
 * Shows unpack tasks built by the ViewModel from a SelectedImgBean list passed in the launching
 * Intent, with a fixed output directory from DataConstants. Start collects tasks in WAITING or
 * FAILED state and hands them to ImgUnpackService; the service's EventBus events, delivered on the
 * main thread, update tasks in the ViewModel by index. Leaving is blocked while tasks are started
 * but not all finished.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.UnpackTaskAdapter;
import com.example.ourom.bean.SelectedImgBean;
import com.example.ourom.bean.UnpackTaskBean;
import com.example.ourom.databinding.ActivityImgUnpackTaskBinding;
import com.example.ourom.eventbusbean.ImgUnpackProgressBean;
import com.example.ourom.service.ImgUnpackService;
import com.example.ourom.viewmodel.ImgUnpackTaskActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件拆包界面，展示选中文件的拆包任务列表，支持拆包任务
 * <p>
 * 进入前由 {@link SelectImgFileActivity} 通过 Intent 传入 {@link SelectedImgBean} 列表，
 * 本界面将其转为 {@link UnpackTaskBean} 列表展示
 */
public class ImgUnpackTaskActivity extends BaseActivity<ActivityImgUnpackTaskBinding, ImgUnpackTaskActivityViewModel> {

    /**
     * Intent extra key under which the caller puts a parcelable ArrayList of SelectedImgBean.
     */
    public static final String EXTRA_SELECTED_ITEMS = "selected_img_items";

    private UnpackTaskAdapter taskAdapter;

    @Override
    protected ActivityImgUnpackTaskBinding getBinding() {
        return ActivityImgUnpackTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {
        // selectedItems 在 initData 中统一解析
    }

    @Override
    protected ImgUnpackTaskActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ImgUnpackTaskActivityViewModel.class);
    }

    @Override
    protected void initView() {
        taskAdapter = new UnpackTaskAdapter();
        // The output directory is fixed here and not user-chosen; the start handler later reads it
        // back from this text view.
        binding.tvOutputDirPath.setText(DataConstants.getUnpackImgPath());
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTaskList.setAdapter(taskAdapter);

        viewModel.getTaskListLiveData().observe(this, taskList -> {
            // A copy is submitted so the adapter holds a separate list instance; counts and button
            // state are refreshed on every change.
            taskAdapter.submitList(new ArrayList<>(taskList));
            binding.tvTotalCount.setText(String.valueOf(viewModel.getTotalCount()));
            binding.tvDoneCount.setText(String.valueOf(viewModel.getDoneCount()));
            refreshStartBtnState();
        });
    }

    @Override
    protected void initData() {
        // ViewModel 若已持有任务列表则跳过，避免屏幕旋转等场景重复初始化
        if (viewModel.getTaskListLiveData().getValue() != null
                && !viewModel.getTaskListLiveData().getValue().isEmpty()) return;
        // Returns null when the extra is absent, and that null is passed on to initTasks
        // unchanged.
        ArrayList<SelectedImgBean> selectedItems =
                getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_ITEMS);
        viewModel.initTasks(selectedItems);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> tryFinish());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                tryFinish();
            }
        });

        // 开始拆包：收集 WAITING/FAILED 任务的源路径，启动 ImgUnpackService 执行拆包
        binding.tvStartUnpack.setOnClickListener(v -> {
            List<UnpackTaskBean> tasks = viewModel.getTaskListLiveData().getValue();
            if (tasks == null || tasks.isEmpty()) return;
            ArrayList<SelectedImgBean> waitingItems = new ArrayList<>();
            for (UnpackTaskBean task : tasks) {
                // 仅处理待开始或失败的任务
                if (task.getStatus() == UnpackTaskBean.Status.WAITING
                        || task.getStatus() == UnpackTaskBean.Status.FAILED) {
                    // Only retriable tasks are rebuilt as SelectedImgBean from their source path
                    // and format, so completed or running ones are not sent again.
                    waitingItems.add(new SelectedImgBean(task.getSourcePath(), task.getImgFormat()));
                }
            }
            // If no task is waiting or failed, nothing starts and the button keeps its current
            // state.
            if (waitingItems.isEmpty()) return;
            viewModel.markTasksStarted();
            refreshStartBtnState();
            String outputDir = binding.tvOutputDirPath.getText().toString();
            ImgUnpackService.start(this, waitingItems, outputDir);
        });
    }

    /**
     * 启用 EventBus 以接收拆包服务发来的进度事件
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 接收拆包进度事件，按 taskIndex 更新 ViewModel 对应任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnpackProgress(ImgUnpackProgressBean bean) {
        switch (bean.getType()) {
            case PROGRESS:
                viewModel.updateTaskProgress(bean.getTaskIndex(), bean.getProgress());
                break;
            case STATUS:
                // The status string must equal an UnpackTaskBean.Status constant name exactly,
                // otherwise valueOf throws IllegalArgumentException.
                viewModel.updateTaskStatus(bean.getTaskIndex(),
                        UnpackTaskBean.Status.valueOf(bean.getStatus()));
                break;
            case ALL_DONE:
                // 全部完成：更新已完成数，刷新开始按钮状态
                binding.tvDoneCount.setText(String.valueOf(viewModel.getDoneCount()));
                refreshStartBtnState();
                break;
        }
    }

    /**
     * 刷新开始拆包按钮禁用状态：拆包中禁用避免重复点击
     */
    private void refreshStartBtnState() {
        boolean started = viewModel.isTaskStarted();
        binding.tvStartUnpack.setEnabled(!started);
        binding.tvStartUnpack.setAlpha(started ? 0.3f : 1.0f);
    }

    /**
     * 尝试关闭页面：拆包进行中时拦截，防止状态丢失
     */
    private void tryFinish() {
        // Closing is allowed before any start or once every task is finished; in between, a toast
        // explains the block.
        if (viewModel.isTaskStarted() && !viewModel.isAllTasksFinished()) {
            MethodUtils.showToast(getString(R.string.img_unpack_task_back_blocked));
            return;
        }
        finish();
    }
}
