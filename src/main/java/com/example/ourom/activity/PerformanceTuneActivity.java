/*
 * Displays GPU frequency, GPU power level, three CPU clusters, core assignment, per-CPU online
 * state and a big-core priority flag, which the ViewModel refreshes while the page is resumed, and
 * writes user changes back through root shell `echo` commands. Tapping a row reads its option list
 * from a device node on a background thread and opens PerformanceTuneOptionDialog. The dialog's
 * fragment result comes back as an integer type plus a text value, which are mapped to a node path
 * and a write value before the write runs on a worker thread. The cluster index fields are set on
 * every refresh and are shared by option loading and path resolution. Checkbox clicks skip the
 * dialog and write their state directly.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.PerformanceTuneInfoBean;
import com.example.ourom.databinding.ActivityPerformanceTuneBinding;
import com.example.ourom.dialog.PerformanceTuneOptionDialog;
import com.example.ourom.viewmodel.PerformanceTuneActivityViewModel;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

// 性能调节页包含硬件状态展示和写入选项点击
public class PerformanceTuneActivity extends BaseActivity<ActivityPerformanceTuneBinding, PerformanceTuneActivityViewModel> {

    /**
     * Each TYPE_ value identifies the row that opened the dialog. It travels to the dialog through
     * newInstance and comes back under the "type" result key, so every value must stay unique.
     * getSelectedOptionWritePath switches on all eighteen values, and getSelectedOptionWriteValue
     * treats 1–2 and the CPU min/max types among 7–15 as frequencies.
     */
    private static final int TYPE_GPU_MIN_FREQ = 1;
    private static final int TYPE_GPU_MAX_FREQ = 2;
    private static final int TYPE_GPU_GOVERNOR = 3;
    private static final int TYPE_GPU_MIN_POWER = 4;
    private static final int TYPE_GPU_MAX_POWER = 5;
    private static final int TYPE_GPU_DEFAULT_POWER = 6;
    private static final int TYPE_LITTLE_CPU_MIN_FREQ = 7;
    private static final int TYPE_LITTLE_CPU_MAX_FREQ = 8;
    private static final int TYPE_LITTLE_CPU_GOVERNOR = 9;
    private static final int TYPE_MID_CPU_MIN_FREQ = 10;
    private static final int TYPE_MID_CPU_MAX_FREQ = 11;
    private static final int TYPE_MID_CPU_GOVERNOR = 12;
    private static final int TYPE_BIG_CPU_MIN_FREQ = 13;
    private static final int TYPE_BIG_CPU_MAX_FREQ = 14;
    private static final int TYPE_BIG_CPU_GOVERNOR = 15;
    private static final int TYPE_USER_BACKGROUND_CORE = 16;
    private static final int TYPE_SYSTEM_BACKGROUND_CORE = 17;
    private static final int TYPE_FOREGROUND_CORE = 18;
    /**
     * 选项弹窗的数据来源，决定读取哪个节点的可选项。
     */
    private enum OptionSource {
        /**
         * Each constant picks one branch in loadOptions. The LITTLE, MID and BIG variants differ
         * only in which cluster index field they pass to the CPU readers.
         */
        GPU_FREQ,
        GPU_GOVERNOR,
        GPU_POWER,
        LITTLE_CPU_FREQ,
        MID_CPU_FREQ,
        BIG_CPU_FREQ,
        LITTLE_CPU_GOVERNOR,
        MID_CPU_GOVERNOR,
        BIG_CPU_GOVERNOR,
        CPU_CORE
    }

    /**
     * Cluster CPU indexes are copied from each PerformanceTuneInfoBean in refreshCpuFreqCard, with
     * -1 meaning not yet refreshed or not detected. Every CPU read or path helper returns an empty
     * list or empty path for a negative index, so no node path is built with -1. They are assigned
     * on the main thread and read on worker threads, so a read sees whatever the last refresh
     * stored.
     */
    private int littleCpuIndex = -1;
    private int midCpuIndex = -1;
    private int bigCpuIndex = -1;

    @Override
    protected ActivityPerformanceTuneBinding getBinding() {
        return ActivityPerformanceTuneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PerformanceTuneActivityViewModel initViewModel() {
        // Scoping the provider to this activity returns the same ViewModel instance across
        // configuration changes.
        return new ViewModelProvider(this).get(PerformanceTuneActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle savedInstanceState) {

    }

    // 页面可见时开始后台刷新硬件状态
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing runs only between onResume and onPause, and its results reach the page
        // through the LiveData observed in initView.
        viewModel.startRefresh();
    }

    // 页面不可见时停止刷新
    @Override
    protected void onPause() {
        // Refreshing is stopped before super.onPause, so no refresh work continues once the page
        // leaves the foreground.
        viewModel.stopRefresh();
        super.onPause();
    }

    // 页面销毁时再次停止刷新
    @Override
    protected void onDestroy() {
        // On a normal teardown, onPause has already called stopRefresh, so this call is a second
        // invocation.
        viewModel.stopRefresh();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    // 订阅 ViewModel 输出的状态数据，并接收选项弹窗的选择结果
    @Override
    protected void initView() {
        // Binding the observer to this lifecycle means refreshPerformanceTuneInfo runs on the main
        // thread only while the activity is at least started.
        viewModel.getPerformanceTuneInfoLiveData().observe(this, this::refreshPerformanceTuneInfo);
        // The request key must equal the key the dialog posts under. A missing "type" defaults to
        // -1, which getSelectedOptionWritePath maps to an empty path, and a missing "value"
        // defaults to "". Either default skips the write.
        getSupportFragmentManager().setFragmentResultListener("PerformanceTuneOptionDialog_result", this, (requestKey, result) -> {
            int type = result.getInt("type", -1);
            String value = result.getString("value", "");
            updateSelectedOptionPreview(type, value);
        });
    }

    // 绑定返回、温控入口、大核优先和 CPU 在线开关
    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvThermal.setOnClickListener(v -> startActivity(new Intent(this, ThermalRemoveActivity.class)));
        // By the time the click listener runs, the checkbox has already toggled, so isChecked()
        // gives the new state to write.
        binding.cbBigCorePriority.setOnClickListener(v -> writeBigCorePriorityState(binding.cbBigCorePriority.isChecked()));
        binding.cbCpu0.setOnClickListener(v -> {
            // CPU0 is forced back to checked and only a toast is shown, so no command is ever
            // issued for index 0.
            binding.cbCpu0.setChecked(true);
            MethodUtils.showToast(getString(R.string.performance_tune_cpu0_cannot_disable));
        });
        // Each checkbox passes its own fixed CPU number to writeCpuOnlineState. The write runs
        // immediately, and the next refresh sets the box again from the bean's reported state.
        binding.cbCpu1.setOnClickListener(v -> writeCpuOnlineState(1, binding.cbCpu1.isChecked()));
        binding.cbCpu2.setOnClickListener(v -> writeCpuOnlineState(2, binding.cbCpu2.isChecked()));
        binding.cbCpu3.setOnClickListener(v -> writeCpuOnlineState(3, binding.cbCpu3.isChecked()));
        binding.cbCpu4.setOnClickListener(v -> writeCpuOnlineState(4, binding.cbCpu4.isChecked()));
        binding.cbCpu5.setOnClickListener(v -> writeCpuOnlineState(5, binding.cbCpu5.isChecked()));
        binding.cbCpu6.setOnClickListener(v -> writeCpuOnlineState(6, binding.cbCpu6.isChecked()));
        binding.cbCpu7.setOnClickListener(v -> writeCpuOnlineState(7, binding.cbCpu7.isChecked()));
        // The option rows are bound last. Their listeners read the row text at click time, not at
        // bind time.
        bindPerformanceOptionClickListeners();
    }

    // 通过 root shell 写出大核调度优先级状态
    private void writeBigCorePriorityState(boolean enabled) {
        // The command is "echo 1 > path" or "echo 0 > path" run on a ThreadUtils worker. The exec
        // result is not inspected, so a failed write gives no feedback until the next refresh
        // shows the node's state.
        ThreadUtils.execute(() -> Shell.cmd(
                "echo " + (enabled ? "1" : "0") + " > " + NativeMethodUtils.getShell73()
        ).exec());
    }

    // 通过 root shell 写出指定 CPU 的在线状态
    private void writeCpuOnlineState(int cpuIndex, boolean online) {
        // Same pattern as the priority write, with the CPU number passed to getShell72 to build
        // the per-CPU path.
        ThreadUtils.execute(() -> Shell.cmd(
                "echo " + (online ? "1" : "0") + " > " + NativeMethodUtils.getShell72(cpuIndex)
        ).exec());
    }

    // 为每一行 GPU 与动态 CPU 功能项绑定独立的选项弹窗
    private void bindPerformanceOptionClickListeners() {
        // Each row passes a dialog title, its TYPE constant, the OptionSource to read and its
        // currently displayed text. That text becomes the dialog's preselected value and may be
        // added as the first option by addSelectedValueIfNeeded.
        binding.includeGpuCard.rowGpuMin.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_GPU_MIN_FREQ, OptionSource.GPU_FREQ,
                        binding.includeGpuCard.rowGpuMin.tvValue.getText().toString())
        );
        binding.includeGpuCard.rowGpuMax.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_GPU_MAX_FREQ, OptionSource.GPU_FREQ,
                        binding.includeGpuCard.rowGpuMax.tvValue.getText().toString())
        );
        binding.includeGpuCard.rowGpuGovernor.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_governor), TYPE_GPU_GOVERNOR, OptionSource.GPU_GOVERNOR,
                        binding.includeGpuCard.rowGpuGovernor.tvValue.getText().toString())
        );
        binding.includePowerCard.rowPowerMin.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_power), TYPE_GPU_MIN_POWER, OptionSource.GPU_POWER,
                        binding.includePowerCard.rowPowerMin.tvValue.getText().toString())
        );
        binding.includePowerCard.rowPowerMax.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_power), TYPE_GPU_MAX_POWER, OptionSource.GPU_POWER,
                        binding.includePowerCard.rowPowerMax.tvValue.getText().toString())
        );
        binding.includePowerCard.rowPowerDefault.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_power), TYPE_GPU_DEFAULT_POWER, OptionSource.GPU_POWER,
                        binding.includePowerCard.rowPowerDefault.tvValue.getText().toString())
        );
        // The cluster rows are bound between the power rows and the core rows.
        bindCpuCardOptionClickListeners();
        binding.includeCpuCoreCard.rowCoreUser.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_core), TYPE_USER_BACKGROUND_CORE, OptionSource.CPU_CORE,
                        binding.includeCpuCoreCard.rowCoreUser.tvValue.getText().toString())
        );
        binding.includeCpuCoreCard.rowCoreSystem.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_core), TYPE_SYSTEM_BACKGROUND_CORE, OptionSource.CPU_CORE,
                        binding.includeCpuCoreCard.rowCoreSystem.tvValue.getText().toString())
        );
        binding.includeCpuCoreCard.rowCoreForeground.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_core), TYPE_FOREGROUND_CORE, OptionSource.CPU_CORE,
                        binding.includeCpuCoreCard.rowCoreForeground.tvValue.getText().toString())
        );
    }

    // CPU 分组卡片是动态节点，选项弹窗也要根据当前探测到的簇决定读取哪些节点
    private void bindCpuCardOptionClickListeners() {
        // All three cluster cards use the same row layout, and only the OptionSource and TYPE
        // constants tell them apart. The cluster index is looked up when options load, so these
        // listeners stay correct when a refresh changes the indexes.
        binding.includeLittleCpuCard.rowCpuMin.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_LITTLE_CPU_MIN_FREQ, OptionSource.LITTLE_CPU_FREQ,
                        binding.includeLittleCpuCard.rowCpuMin.tvValue.getText().toString())
        );
        binding.includeLittleCpuCard.rowCpuMax.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_LITTLE_CPU_MAX_FREQ, OptionSource.LITTLE_CPU_FREQ,
                        binding.includeLittleCpuCard.rowCpuMax.tvValue.getText().toString())
        );
        binding.includeLittleCpuCard.rowCpuGovernor.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_governor), TYPE_LITTLE_CPU_GOVERNOR, OptionSource.LITTLE_CPU_GOVERNOR,
                        binding.includeLittleCpuCard.rowCpuGovernor.tvValue.getText().toString())
        );
        binding.includeMidCpuCard.rowCpuMin.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_MID_CPU_MIN_FREQ, OptionSource.MID_CPU_FREQ,
                        binding.includeMidCpuCard.rowCpuMin.tvValue.getText().toString())
        );
        binding.includeMidCpuCard.rowCpuMax.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_MID_CPU_MAX_FREQ, OptionSource.MID_CPU_FREQ,
                        binding.includeMidCpuCard.rowCpuMax.tvValue.getText().toString())
        );
        binding.includeMidCpuCard.rowCpuGovernor.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_governor), TYPE_MID_CPU_GOVERNOR, OptionSource.MID_CPU_GOVERNOR,
                        binding.includeMidCpuCard.rowCpuGovernor.tvValue.getText().toString())
        );
        binding.includeBigCpuCard.rowCpuMin.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_BIG_CPU_MIN_FREQ, OptionSource.BIG_CPU_FREQ,
                        binding.includeBigCpuCard.rowCpuMin.tvValue.getText().toString())
        );
        binding.includeBigCpuCard.rowCpuMax.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_frequency), TYPE_BIG_CPU_MAX_FREQ, OptionSource.BIG_CPU_FREQ,
                        binding.includeBigCpuCard.rowCpuMax.tvValue.getText().toString())
        );
        binding.includeBigCpuCard.rowCpuGovernor.getRoot().setOnClickListener(v ->
                showOptionDialog(getString(R.string.performance_tune_option_select_governor), TYPE_BIG_CPU_GOVERNOR, OptionSource.BIG_CPU_GOVERNOR,
                        binding.includeBigCpuCard.rowCpuGovernor.tvValue.getText().toString())
        );
    }

    // 在后台线程读取可选项，读取完成后在主线程弹出选项弹窗
    private void showOptionDialog(String title, int type, OptionSource optionSource, String currentValue) {
        // Option loading runs shell reads that block, so it runs on a new thread. The dialog is
        // then shown through runOnUiThread because fragment transactions must happen on the main
        // thread.
        new Thread(() -> {
            ArrayList<String> options = loadOptions(optionSource, currentValue);
            runOnUiThread(() -> {
                PerformanceTuneOptionDialog dialog = PerformanceTuneOptionDialog.newInstance(title, type, options, currentValue);
                dialog.show(getSupportFragmentManager());
            });
        }).start();
    }

    // 根据当前项类型读取对应硬件节点的可选项
    private ArrayList<String> loadOptions(OptionSource optionSource, String currentValue) {
        // The switch covers every OptionSource value; the default branch only guards against a
        // value added later without a matching case.
        ArrayList<String> options;
        switch (optionSource) {
            case GPU_FREQ:
                options = readGpuFrequencyOptions();
                break;
            case GPU_GOVERNOR:
                options = readSplitOptions(NativeMethodUtils.getShell77());
                break;
            case GPU_POWER:
                options = readGpuPowerOptions();
                break;
            case LITTLE_CPU_FREQ:
                options = readCpuFrequencyOptions(littleCpuIndex);
                break;
            case MID_CPU_FREQ:
                options = readCpuFrequencyOptions(midCpuIndex);
                break;
            case BIG_CPU_FREQ:
                options = readCpuFrequencyOptions(bigCpuIndex);
                break;
            case LITTLE_CPU_GOVERNOR:
                options = readCpuGovernorOptions(littleCpuIndex);
                break;
            case MID_CPU_GOVERNOR:
                options = readCpuGovernorOptions(midCpuIndex);
                break;
            case BIG_CPU_GOVERNOR:
                options = readCpuGovernorOptions(bigCpuIndex);
                break;
            case CPU_CORE:
                options = readCpuCoreOptions();
                break;
            default:
                options = new ArrayList<>();
                break;
        }
        // Once the list is built, the current display text is placed first if it is missing. For
        // example, options ["500MHz","300MHz"] with current "450MHz" become
        // ["450MHz","500MHz","300MHz"], and an empty current value leaves the list unchanged.
        addSelectedValueIfNeeded(options, currentValue);
        return options;
    }

    // 优先读取 GPU 频率选项节点，读取结果为空时再退回备用节点
    private ArrayList<String> readGpuFrequencyOptions() {
        // A divisor of 1000000 turns node values into whole MHz, so 585000000 becomes "585MHz".
        // The fallback node is read only when the first node yields no parseable numbers.
        ArrayList<String> options = readFrequencyOptions(NativeMethodUtils.getShell76(), 1000000L);
        if (!options.isEmpty()) {
            return options;
        }
        return readFrequencyOptions(NativeMethodUtils.getShell254(), 1000000L);
    }

    // 读取指定 CPU 簇的可用频率选项，无法探测到对应簇时返回空列表
    private ArrayList<String> readCpuFrequencyOptions(int cpuIndex) {
        // Before the first refresh, or when no cluster was detected, the list is empty.
        // loadOptions may still add the current text, so the dialog can then show that single
        // entry.
        if (cpuIndex < 0) {
            return new ArrayList<>();
        }
        // A divisor of 1000 turns node values into MHz with integer division, so 1804800 becomes
        // "1804MHz".
        return readFrequencyOptions(NativeMethodUtils.getShell68(cpuIndex, "scaling_available_frequencies"), 1000L);
    }

    // 读取指定 CPU 簇的调度器选项，无法探测到对应簇时返回空列表
    private ArrayList<String> readCpuGovernorOptions(int cpuIndex) {
        if (cpuIndex < 0) {
            return new ArrayList<>();
        }
        return readSplitOptions(NativeMethodUtils.getShell68(cpuIndex, "scaling_available_governors"));
    }

    // 读取频率节点并从高到低排序，显示时转成 MHz
    private ArrayList<String> readFrequencyOptions(String nodePath, long divisor) {
        // Words that do not parse as long are dropped, so a node with stray text still yields its
        // numeric entries.
        List<String> words = readNodeWords(nodePath);
        ArrayList<Long> frequencies = new ArrayList<>();
        for (String word : words) {
            try {
                frequencies.add(Long.parseLong(word));
            } catch (Exception ignored) {
            }
        }
        // The comparator puts right before left, so the list sorts from highest to lowest
        // frequency.
        Collections.sort(frequencies, (left, right) -> Long.compare(right, left));
        ArrayList<String> options = new ArrayList<>();
        for (Long frequency : frequencies) {
            // Integer division can map distinct frequencies to the same text, for example 1804800
            // and 1804000 both become "1804MHz". The later de-duplication keeps only the first of
            // them.
            options.add((frequency / divisor) + "MHz");
        }
        return removeDuplicateOptions(options);
    }

    // 读取空白分隔的选项并去重，保留节点中的原始文本
    private ArrayList<String> readSplitOptions(String nodePath) {
        // Options keep the node's order and text, apart from repeated words.
        return removeDuplicateOptions(new ArrayList<>(readNodeWords(nodePath)));
    }

    // 按节点给出的功耗档位数量展开为可选项
    private ArrayList<String> readGpuPowerOptions() {
        ArrayList<String> options = new ArrayList<>();
        int powerLevelCount = 0;
        try {
            // The first word of the node is parsed as the number of levels. A missing or
            // non-numeric word leaves the count at 0, which produces an empty list.
            powerLevelCount = Integer.parseInt(readFirstNodeWord(NativeMethodUtils.getShell78()));
        } catch (Exception ignored) {
        }
        // A count of 3 yields "0", "1", "2", so levels are offered as their indexes.
        for (int i = 0; i < powerLevelCount; i++) {
            options.add(String.valueOf(i));
        }
        return options;
    }

    // 按最大 CPU 序号生成 0-n 形式的核心范围，读取失败时退回可用处理器数量
    private ArrayList<String> readCpuCoreOptions() {
        ArrayList<String> options = new ArrayList<>();
        String onlineCore = readFirstNodeWord(NativeMethodUtils.getShell75());
        // The node's first word is expected to be a CPU list such as "0-7". A failed parse returns
        // -1 and triggers the fallback below.
        int maxCoreIndex = parseMaxCpuIndex(onlineCore);
        if (maxCoreIndex < 0) {
            // The fallback uses the processor count the runtime reports, minus one, clamped at 0.
            // With 8 processors the maximum index becomes 7.
            maxCoreIndex = Math.max(0, Runtime.getRuntime().availableProcessors() - 1);
        }
        // The list counts down from the maximum index. With 7 it produces "0-7", "0-6", …, "0-1"
        // and finally "0" alone, since "0-0" would name a single core.
        for (int i = maxCoreIndex; i >= 0; i--) {
            options.add(i == 0 ? "0" : "0-" + i);
        }
        return options;
    }

    // 使用 BusyBox 读取设备节点，失败时返回空列表
    private List<String> readNodeWords(String nodePath) {
        ArrayList<String> words = new ArrayList<>();
        try {
            // The busybox prefix from DataConstants is put before cat. Each stdout line from
            // getOut() is split further below, and any exception leaves the list empty.
            List<String> out = Shell.cmd(DataConstants.getBusybox() + "cat " + nodePath).exec().getOut();
            for (String line : out) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Trimming first stops a leading space from producing an empty first token.
                // Splitting on runs of whitespace handles nodes that list values separated by
                // spaces.
                String[] parts = line.trim().split("\\s+");
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part)) {
                        words.add(part);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return words;
    }

    // 读取节点第一项值，用于功耗等级数量和在线核心范围这类单值节点
    private String readFirstNodeWord(String nodePath) {
        // This returns "" when the node is empty or unreadable. Callers treat "" as a failed parse
        // or, in isGpuDevfreqFreqPathAvailable, as an unusable path.
        List<String> words = readNodeWords(nodePath);
        if (words.isEmpty()) {
            return "";
        }
        return words.get(0);
    }

    // 解析核心范围的最大序号，支持 0-7 和 0,1,2,3 两种写法
    private int parseMaxCpuIndex(String onlineCore) {
        if (TextUtils.isEmpty(onlineCore)) {
            return -1;
        }
        int maxIndex = -1;
        // Splitting on commas and keeping the number after the last hyphen of each piece handles
        // both forms. "0-3,6-7" gives 3 and 7, so the result is 7, and "0,1,2,3" gives 3.
        String[] ranges = onlineCore.split(",");
        for (String range : ranges) {
            if (TextUtils.isEmpty(range)) {
                continue;
            }
            String[] parts = range.trim().split("-");
            try {
                // A piece that does not parse is skipped. If no piece parses, -1 is returned.
                int value = Integer.parseInt(parts[parts.length - 1]);
                if (value > maxIndex) {
                    maxIndex = value;
                }
            } catch (Exception ignored) {
            }
        }
        return maxIndex;
    }

    /**
     * A LinkedHashSet keeps the first occurrence of each string in insertion order, so the
     * descending frequency order survives de-duplication.
     */
    private ArrayList<String> removeDuplicateOptions(ArrayList<String> options) {
        LinkedHashSet<String> optionSet = new LinkedHashSet<>(options);
        return new ArrayList<>(optionSet);
    }

    // 当前值不在可选项列表里时，把当前值补到首项
    private void addSelectedValueIfNeeded(ArrayList<String> options, String currentValue) {
        // The check uses exact string equality, so the current text counts as present only when it
        // matches an option character for character.
        if (!TextUtils.isEmpty(currentValue) && !options.contains(currentValue)) {
            options.add(0, currentValue);
        }
    }

    // 将弹窗选择写入对应 sysfs 节点，写入动作放在工作线程，避免阻塞界面
    private void updateSelectedOptionPreview(int type, String value) {
        // Path resolution, value conversion and the write all run on the worker thread. The GPU
        // path checks run their own shell reads, so they must stay off the main thread.
        ThreadUtils.execute(() -> {
            String writePath = getSelectedOptionWritePath(type);
            String writeValue = getSelectedOptionWriteValue(type, value, writePath);
            // Nothing is written unless both a path and a converted value exist. An undetected
            // cluster, an unknown type, an unparseable frequency or a value rejected by
            // isSafeNodeValue all end here.
            if (!TextUtils.isEmpty(writePath) && !TextUtils.isEmpty(writeValue)) {
                Shell.cmd("echo " + writeValue + " > " + writePath).exec();
            }
        });
    }

    // 动态 CPU 同一显示项可能绑定到不同簇，这里把类型映射到当前探测到的实际节点
    private String getSelectedOptionWritePath(int type) {
        // Every TYPE constant has a case, and any other value, including the -1 default from the
        // result bundle, falls through to "".
        switch (type) {
            case TYPE_GPU_MIN_FREQ:
                return getGpuMinFreqWritePath();
            case TYPE_GPU_MAX_FREQ:
                return getGpuMaxFreqWritePath();
            case TYPE_GPU_GOVERNOR:
                return NativeMethodUtils.getShell64();
            case TYPE_GPU_MIN_POWER:
                return NativeMethodUtils.getShell65();
            case TYPE_GPU_MAX_POWER:
                return NativeMethodUtils.getShell66();
            case TYPE_GPU_DEFAULT_POWER:
                return NativeMethodUtils.getShell67();
            case TYPE_LITTLE_CPU_MIN_FREQ:
                return getCpuWritePath(littleCpuIndex, "scaling_min_freq");
            case TYPE_LITTLE_CPU_MAX_FREQ:
                return getCpuWritePath(littleCpuIndex, "scaling_max_freq");
            case TYPE_LITTLE_CPU_GOVERNOR:
                return getCpuWritePath(littleCpuIndex, "scaling_governor");
            case TYPE_MID_CPU_MIN_FREQ:
                return getCpuWritePath(midCpuIndex, "scaling_min_freq");
            case TYPE_MID_CPU_MAX_FREQ:
                return getCpuWritePath(midCpuIndex, "scaling_max_freq");
            case TYPE_MID_CPU_GOVERNOR:
                return getCpuWritePath(midCpuIndex, "scaling_governor");
            case TYPE_BIG_CPU_MIN_FREQ:
                return getCpuWritePath(bigCpuIndex, "scaling_min_freq");
            case TYPE_BIG_CPU_MAX_FREQ:
                return getCpuWritePath(bigCpuIndex, "scaling_max_freq");
            case TYPE_BIG_CPU_GOVERNOR:
                return getCpuWritePath(bigCpuIndex, "scaling_governor");
            case TYPE_USER_BACKGROUND_CORE:
                return NativeMethodUtils.getShell69();
            case TYPE_SYSTEM_BACKGROUND_CORE:
                return NativeMethodUtils.getShell70();
            case TYPE_FOREGROUND_CORE:
                return NativeMethodUtils.getShell71();
            default:
                return "";
        }
    }

    // 生成指定 CPU 的节点路径，未探测到对应簇时返回空路径
    private String getCpuWritePath(int cpuIndex, String nodeName) {
        // Returning "" for a negative index makes updateSelectedOptionPreview skip the write.
        if (cpuIndex < 0) {
            return "";
        }
        return NativeMethodUtils.getShell68(cpuIndex, nodeName);
    }

    // GPU 最小频率优先使用 devfreq 节点，探测不到时退回备用节点
    private String getGpuMinFreqWritePath() {
        // The first path is chosen when reading it yields a first word; otherwise the first
        // fallback path is used. This probe runs again on every selection.
        String newPath = NativeMethodUtils.getShell62();
        if (isGpuDevfreqFreqPathAvailable(newPath)) {
            return newPath;
        }
        return NativeMethodUtils.getShell252();
    }

    // GPU 最大频率优先使用 devfreq 节点，探测不到时退回备用节点
    private String getGpuMaxFreqWritePath() {
        // Same probe for the maximum frequency, with the second fallback path used when the first
        // path reads as empty.
        String newPath = NativeMethodUtils.getShell63();
        if (isGpuDevfreqFreqPathAvailable(newPath)) {
            return newPath;
        }
        return NativeMethodUtils.getShell253();
    }

    // 节点能读到首项值时视为 devfreq 频率节点可用
    private boolean isGpuDevfreqFreqPathAvailable(String nodePath) {
        // A node counts as available when reading it gives at least one word. An existing but
        // empty node is treated as unavailable.
        return !TextUtils.isEmpty(readFirstNodeWord(nodePath));
    }

    // 频率弹窗显示值转换成节点写入值，其他选项沿用原始文本
    private String getSelectedOptionWriteValue(int type, String value, String writePath) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // The GPU unit depends on which path was resolved, so updateSelectedOptionPreview must
        // resolve the path before calling this method.
        if (type == TYPE_GPU_MIN_FREQ || type == TYPE_GPU_MAX_FREQ) {
            return parseGpuDisplayMhz(value, writePath);
        }
        if (type == TYPE_LITTLE_CPU_MIN_FREQ || type == TYPE_LITTLE_CPU_MAX_FREQ
                || type == TYPE_MID_CPU_MIN_FREQ || type == TYPE_MID_CPU_MAX_FREQ
                || type == TYPE_BIG_CPU_MIN_FREQ || type == TYPE_BIG_CPU_MAX_FREQ) {
            // CPU display values are converted back with a multiplier of 1000, so "1804MHz" is
            // written as 1804000. This is the truncated MHz value times 1000, not necessarily the
            // exact frequency the node listed.
            return parseDisplayMhz(value, 1000L);
        }
        // Governor, power and core values pass through unchanged only if they match the allowed
        // character set; otherwise "" is returned and nothing is written.
        if (!isSafeNodeValue(value)) {
            return "";
        }
        return value;
    }

    // 备用 GPU 频率节点按 MHz 写入，devfreq 频率节点按 Hz 写入
    private String parseGpuDisplayMhz(String value, String writePath) {
        // A multiplier of 1 is used for the two fallback paths and 1000000 otherwise. "585MHz" is
        // written as "585" or as "585000000" respectively.
        long unitMultiplier = isGpuClockMhzWritePath(writePath) ? 1L : 1000000L;
        return parseDisplayMhz(value, unitMultiplier);
    }

    // 判断当前 GPU 写入路径是否为按 MHz 写入的备用节点
    private boolean isGpuClockMhzWritePath(String writePath) {
        // The path is compared against the two fallback getters by exact string equality.
        return NativeMethodUtils.getShell252().equals(writePath)
                || NativeMethodUtils.getShell253().equals(writePath);
    }

    // 将 "1000MHz" 这类展示值转换为底层节点需要的数量级
    private String parseDisplayMhz(String value, long unitMultiplier) {
        // Only the "MHz" suffix is removed. Text such as a current value that is not a number
        // fails to parse and returns "", which cancels the write.
        String frequencyText = value.replace("MHz", "").trim();
        try {
            return String.valueOf(Long.parseLong(frequencyText) * unitMultiplier);
        } catch (Exception ignored) {
            return "";
        }
    }

    // 允许频率以外的普通选项只包含 sysfs 常见值字符，避免把复杂文本直接拼进 shell 命令
    private boolean isSafeNodeValue(String value) {
        // The pattern allows letters, digits, underscore, comma and hyphen, so governor names with
        // underscores and ranges like "0-7" pass. Text with spaces, ">", ";" or other symbols does
        // not.
        return value.matches("[A-Za-z0-9_,\\-]+");
    }

    // ViewModel 每次刷新后把最新硬件状态同步到页面展示文本
    private void refreshPerformanceTuneInfo(PerformanceTuneInfoBean bean) {
        // This is called from the LiveData observer on the main thread with each refreshed bean.
        binding.includeGpuCard.rowGpuCurrent.tvValue.setText(bean.getGpuCurrentFreq());
        binding.includeGpuCard.rowGpuMin.tvValue.setText(bean.getGpuMinFreq());
        binding.includeGpuCard.rowGpuMax.tvValue.setText(bean.getGpuMaxFreq());
        binding.includeGpuCard.rowGpuGovernor.tvValue.setText(bean.getGpuGovernor());
        binding.includePowerCard.rowPowerMin.tvValue.setText(bean.getGpuMinPowerLevel());
        binding.includePowerCard.rowPowerMax.tvValue.setText(bean.getGpuMaxPowerLevel());
        binding.includePowerCard.rowPowerDefault.tvValue.setText(bean.getGpuDefaultPowerLevel());
        // The cluster card refresh stores the cluster indexes, so option loads and writes after
        // this point use the indexes from this refresh.
        refreshCpuFreqCard(bean);
        binding.includeCpuCoreCard.rowCoreUser.tvValue.setText(bean.getUserBackgroundCore());
        binding.includeCpuCoreCard.rowCoreSystem.tvValue.setText(bean.getSystemBackgroundCore());
        binding.includeCpuCoreCard.rowCoreForeground.tvValue.setText(bean.getForegroundCore());
        refreshCpuOnlineStates(bean.getCpuOnlineStates());
        // setChecked does not fire an OnClickListener, so refreshing the checkboxes never triggers
        // a shell write.
        binding.cbBigCorePriority.setChecked(bean.isBigCorePriority());
    }

    // 记录 little/mid/big 簇序号，并把簇标签和频率信息刷到卡片
    private void refreshCpuFreqCard(PerformanceTuneInfoBean bean) {
        // These fields are read later by loadOptions and getSelectedOptionWritePath on worker
        // threads. A cluster the bean reports as -1 disables its rows' options and writes.
        littleCpuIndex = bean.getLittleCpuIndex();
        midCpuIndex = bean.getMidCpuIndex();
        bigCpuIndex = bean.getBigCpuIndex();

        // Each card title is a format string filled with the label the bean provides for that
        // cluster.
        binding.includeLittleCpuCard.tvCpuTitle.setText(
                getString(R.string.performance_tune_little_cpu_title_dynamic, bean.getLittleCpuLabel())
        );
        binding.includeMidCpuCard.tvCpuTitle.setText(
                getString(R.string.performance_tune_mid_cpu_title_dynamic, bean.getMidCpuLabel())
        );
        binding.includeBigCpuCard.tvCpuTitle.setText(
                getString(R.string.performance_tune_big_cpu_title_dynamic, bean.getBigCpuLabel())
        );

        binding.includeLittleCpuCard.rowCpuCurrent.tvValue.setText(bean.getLittleCpuCurrentFreq());
        binding.includeLittleCpuCard.rowCpuMin.tvValue.setText(bean.getLittleCpuMinFreq());
        binding.includeLittleCpuCard.rowCpuMax.tvValue.setText(bean.getLittleCpuMaxFreq());
        binding.includeLittleCpuCard.rowCpuGovernor.tvValue.setText(bean.getLittleCpuGovernor());

        binding.includeMidCpuCard.rowCpuCurrent.tvValue.setText(bean.getMidCpuCurrentFreq());
        binding.includeMidCpuCard.rowCpuMin.tvValue.setText(bean.getMidCpuMinFreq());
        binding.includeMidCpuCard.rowCpuMax.tvValue.setText(bean.getMidCpuMaxFreq());
        binding.includeMidCpuCard.rowCpuGovernor.tvValue.setText(bean.getMidCpuGovernor());

        binding.includeBigCpuCard.rowCpuCurrent.tvValue.setText(bean.getBigCpuCurrentFreq());
        binding.includeBigCpuCard.rowCpuMin.tvValue.setText(bean.getBigCpuMinFreq());
        binding.includeBigCpuCard.rowCpuMax.tvValue.setText(bean.getBigCpuMaxFreq());
        binding.includeBigCpuCard.rowCpuGovernor.tvValue.setText(bean.getBigCpuGovernor());
    }

    // 按状态数组长度更新在线复选框，超出部分的复选框保持原状态
    private void refreshCpuOnlineStates(boolean[] cpuOnlineStates) {
        // Array position i maps to CPU i, which matches the indexes the listeners pass to
        // writeCpuOnlineState.
        CheckBox[] cpuCheckBoxes = new CheckBox[]{
                binding.cbCpu0,
                binding.cbCpu1,
                binding.cbCpu2,
                binding.cbCpu3,
                binding.cbCpu4,
                binding.cbCpu5,
                binding.cbCpu6,
                binding.cbCpu7
        };
        // Taking the minimum guards both sides. A bean with 4 states updates cpu0–cpu3 and leaves
        // the rest untouched, and states beyond the eighth are ignored.
        int cpuCount = Math.min(cpuCheckBoxes.length, cpuOnlineStates.length);
        for (int i = 0; i < cpuCount; i++) {
            // Because setChecked does not fire the click listener, this resync writes nothing back
            // to the device.
            cpuCheckBoxes[i].setChecked(cpuOnlineStates[i]);
        }
    }
}
