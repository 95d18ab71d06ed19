/*
 * Lists every display mode the default display reports, sorted by largest resolution first and by
 * fastest refresh rate within a resolution. It highlights the row whose rounded refresh rate and
 * pixel size match what the display is running now. Tapping a row, when DataConstants reports
 * root, sends five root shell commands built from NativeMethodUtils prefixes; 500 ms after they
 * finish, it re-reads the live rate to choose the success or failure snackbar. Each of the three
 * action rows sends one fixed root command instead. The current-rate label and the highlight are
 * always recomputed from the display itself, on first load and on every resume, never from the
 * last tap.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.ScreenRefreshOptionAdapter;
import com.example.ourom.databinding.ActivityScreenRefreshBinding;
import com.example.ourom.viewmodel.ScreenRefreshActivityViewModel;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 屏幕刷新率设置页。
 *
 * <p>功能包括：</p>
 * <p>1. 展示当前设备支持的分辨率与刷新率选项。</p>
 * <p>2. 提供打开/关闭刷新率显示，以及恢复默认刷新率。</p>
 * <p>3. 点击列表项即可尝试切换到对应显示模式。</p>
 */
public class ScreenRefreshActivity extends BaseActivity<ActivityScreenRefreshBinding, ScreenRefreshActivityViewModel> {
    // 刷新率列表适配器。
    private ScreenRefreshOptionAdapter adapter;

    @Override
    protected ActivityScreenRefreshBinding getBinding() {
        return ActivityScreenRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ScreenRefreshActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(ScreenRefreshActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedState) {

    }

    @Override
    protected void initView() {
        // 页面首次进入时，主要是绑定列表并显示当前实际生效的刷新率。
        adapter = new ScreenRefreshOptionAdapter(-1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The label shows the live rate rounded to a whole number, e.g. a display at 119.88 Hz
        // reads "120Hz"; it needs no list data, since it only asks the display.
        updateCurrentRefreshRateText();
    }

    @Override
    protected void initData() {
        // 模式数据来自系统 DisplayMode，提交到 adapter 后再根据当前生效值修正高亮位置。
        adapter.submitList(buildRefreshOptions());
        // Called after submitList because updateSelectedRefreshOption does nothing while the
        // adapter reports zero items.
        updateSelectedRefreshOption();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到页面时，以当前真实显示模式重新回写 UI。
        updateCurrentRefreshRateText();
        // The mode may have changed while the page was hidden, so both the label and the highlight
        // are read again from the display rather than kept.
        updateSelectedRefreshOption();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.clOpenDisplay.setOnClickListener(v -> openRefreshRateDisplay());
        binding.clCloseDisplay.setOnClickListener(v -> closeRefreshRateDisplay());
        binding.clRestoreDefault.setOnClickListener(v -> restoreDefaultRefreshRate());

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Display.Mode option = adapter.getItem(position);
            // Without root nothing is sent; only the disclaimer snackbar shows and the highlight
            // stays as it was.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }

            // 点击条目时依次执行 5 条命令：前 4 条写入刷新率，最后 1 条写入模式索引。
            int refreshRate = Math.round(option.getRefreshRate());
            // Mode ids are shifted down by one to form the index, so a mode with id 3 sends index
            // 2.
            int modeIndex = option.getModeId() - 1;
            // All five commands go into one Shell.cmd job that submit runs asynchronously. The
            // callback ignores the result object and posts the re-read on the root view 500 ms
            // later, so the UI updates run on the main thread.
            Shell.cmd(
                            NativeMethodUtils.getRefreshRate() + refreshRate,
                            NativeMethodUtils.getRefreshRate2() + refreshRate,
                            NativeMethodUtils.getRefreshRate3() + refreshRate,
                            NativeMethodUtils.getRefreshRate4() + refreshRate,
                            NativeMethodUtils.getRefreshRate5() + modeIndex
                    )
                    .submit(result -> binding.getRoot().postDelayed(() -> {
                        // 命令执行后延迟回读当前刷新率，并据此判断是否切换成功。
                        updateCurrentRefreshRateText();
                        updateSelectedRefreshOption();
                        // Success means the rounded live rate equals the rounded rate of the
                        // tapped mode, e.g. 89.97 Hz after tapping a 90 Hz mode counts as success;
                        // the shell job's own status is not consulted here.
                        MethodUtils.showSnackbar(Math.round(getCurrentRefreshRate()) == refreshRate
                                ? getString(R.string.show88)
                                : getString(R.string.show65));
                    }, 500));
        });
    }

    private void openRefreshRateDisplay() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        // Unlike a row tap, the three action rows report the shell job's own success flag and
        // never touch the label or the highlight.
        Shell.cmd(NativeMethodUtils.getShell89())
                .submit(result -> MethodUtils.showSnackbar(getString(result.isSuccess() ? R.string.show88 : R.string.show65)));
    }

    private void closeRefreshRateDisplay() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        Shell.cmd(NativeMethodUtils.getShell90())
                .submit(result -> MethodUtils.showSnackbar(getString(result.isSuccess() ? R.string.show88 : R.string.show65)));
    }

    private void restoreDefaultRefreshRate() {
        if (!DataConstants.isIsRoot()) {
            MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
            return;
        }
        Shell.cmd(NativeMethodUtils.getShell91())
                .submit(result -> MethodUtils.showSnackbar(getString(result.isSuccess() ? R.string.show88 : R.string.show65)));
    }

    private List<Display.Mode> buildRefreshOptions() {
        // Modes come from the default display, the same display getCurrentDisplayMetrics reads, so
        // the list and the highlight describe one screen.
        Display.Mode[] modes = getWindowManager().getDefaultDisplay().getSupportedModes();
        List<Display.Mode> options = new ArrayList<>(Arrays.asList(modes));
        // 列表按“分辨率降序 + 刷新率降序”排列。
        Collections.sort(options, (left, right) -> {
            // Resolution is ranked by total pixels, so 1440x3200 (4,608,000) sorts before
            // 1080x2400 (2,592,000) whatever the aspect ratio.
            int leftPixels = left.getPhysicalWidth() * left.getPhysicalHeight();
            int rightPixels = right.getPhysicalWidth() * right.getPhysicalHeight();
            if (leftPixels != rightPixels) {
                return Integer.compare(rightPixels, leftPixels);
            }
            // Within one resolution, right is compared to left to make the order descending, e.g.
            // 120 Hz before 90 before 60.
            return Float.compare(right.getRefreshRate(), left.getRefreshRate());
        });
        return options;
    }

    private void updateCurrentRefreshRateText() {
        binding.tvCurrentRefreshRate.setText(Math.round(getCurrentRefreshRate()) + "Hz");
    }

    private void updateSelectedRefreshOption() {
        // 选中项以“当前真实生效模式”为准，而不是根据用户刚才点击的项目记录。
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // getRealMetrics gives the full display size including system bars, which is what a mode's
        // physical size is compared against.
        DisplayMetrics metrics = getCurrentDisplayMetrics();
        int currentRefreshRate = Math.round(getCurrentRefreshRate());
        int selectedPosition = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Display.Mode option = adapter.getItem(i);
            if (option == null) {
                continue;
            }

            int optionWidth = option.getPhysicalWidth();
            int optionHeight = option.getPhysicalHeight();
            // 横屏时 DisplayMode 的宽高可能和屏幕方向相反，这里统一换算成当前方向下的尺寸。
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the mode's width and height are swapped before comparing, e.g. a
                // 1080x2400 mode is checked as 2400x1080.
                optionWidth = option.getPhysicalHeight();
                optionHeight = option.getPhysicalWidth();
            }

            // 当前模式要同时满足：刷新率相同、像素宽高相同。
            // 仅看 Hz 可能在不同分辨率里误判，所以这里不放宽条件。
            if (Math.round(option.getRefreshRate()) == currentRefreshRate
                    && metrics.widthPixels == optionWidth
                    && metrics.heightPixels == optionHeight) {
                // The first match in sorted order wins, so of two modes with equal size and equal
                // rounded rate the earlier one is highlighted.
                selectedPosition = i;
                break;
            }
        }
        // -1 is passed when no mode matches, so no row is highlighted rather than a stale one.
        adapter.setSelectedPosition(selectedPosition);
    }

    private float getCurrentRefreshRate() {
        DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        if (displayManager == null) {
            // Without the display service or the default display the rate falls back to 60 Hz, so
            // callers always get a number.
            return 60F;
        }
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null) {
            return 60F;
        }
        return display.getRefreshRate();
    }

    private DisplayMetrics getCurrentDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
