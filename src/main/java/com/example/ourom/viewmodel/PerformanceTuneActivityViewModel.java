/*
 * Polls hardware tuning values once a second on background threads and publishes them through
 * LiveData as a PerformanceTuneInfoBean. Each poll first groups the cores into clusters by maximum
 * frequency to pick a little, mid and big representative core. It then runs eight read tasks in
 * parallel, each filling its own fields of one shared bean from values read with cat through
 * Shell. startRefresh begins polling, and stopRefresh or onCleared shuts both executors down.
 * Values that cannot be read or parsed appear as "--".
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.bean.PerformanceTuneInfoBean;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PerformanceTuneActivityViewModel extends BaseViewModel {
    /**
     * Placeholder shown for any missing or unparsable value; readGpuFreqWithFallback also compares
     * against it to decide whether to try its second path.
     */
    private static final String EMPTY_VALUE = "--";
    /**
     * Sizes the shell thread pool, gives the core count when the possible-core list cannot be
     * parsed, and fixes how many online states readCpuOnlineInfo reads.
     */
    private static final int CPU_COUNT = 8;
    /**
     * Polls run off the main thread, so each completed poll hands its new bean over with
     * postValue.
     */
    private final MutableLiveData<PerformanceTuneInfoBean> performanceTuneInfoLiveData =
            new MutableLiveData<>();
    /**
     * Both executors are created by each startRefresh and nulled by stopRefresh; the scheduler
     * drives polls and this pool runs each poll's read tasks.
     */
    private ExecutorService shellExecutor;
    private ScheduledExecutorService scheduledExecutor;

    public MutableLiveData<PerformanceTuneInfoBean> getPerformanceTuneInfoLiveData() {
        return performanceTuneInfoLiveData;
    }

    /**
     * Calling stopRefresh first means a repeated start never leaves an older scheduler running.
     * The first poll runs at once, and each later one starts one second after the previous
     * finishes, so slow reads stretch the interval instead of overlapping.
     */
    public void startRefresh() {
        stopRefresh();
        shellExecutor = Executors.newFixedThreadPool(CPU_COUNT);
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(this::loadPerformanceTuneInfo, 0,
                1, TimeUnit.SECONDS);
    }

    /**
     * shutdownNow interrupts a poll in progress, and the fields are nulled so the next check in
     * loadPerformanceTuneInfo finds no pool.
     */
    public void stopRefresh() {
        if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = null;

        if (shellExecutor != null && !shellExecutor.isShutdown()) {
            shellExecutor.shutdownNow();
        }
        shellExecutor = null;
    }

    private void loadPerformanceTuneInfo() {
        // Copied to a local so a stopRefresh that nulls the field after the check cannot cause a
        // null dereference. A pool shut down after the check makes invokeAll throw, and the catch
        // below takes that.
        ExecutorService shellExecutor = this.shellExecutor;
        if (shellExecutor == null || shellExecutor.isShutdown()) {
            return;
        }

        PerformanceTuneInfoBean bean = new PerformanceTuneInfoBean();
        // Cluster detection must finish before the tasks are built, because three of them read the
        // core indices it stores in the bean.
        List<CpuCluster> clusters = readCpuClusters();
        applyCpuClusterMeta(bean, clusters);
        // Each task writes a separate group of bean fields, so the eight tasks share one bean
        // without writing the same field.
        List<Callable<Void>> tasks = new ArrayList<>();
        tasks.add(() -> {
            readGpuInfo(bean);
            return null;
        });
        tasks.add(() -> {
            readGpuPowerInfo(bean);
            return null;
        });
        tasks.add(() -> {
            readCpuClusterInfo(bean, bean.getLittleCpuIndex(), 0);
            return null;
        });
        tasks.add(() -> {
            readCpuClusterInfo(bean, bean.getMidCpuIndex(), 1);
            return null;
        });
        tasks.add(() -> {
            readCpuClusterInfo(bean, bean.getBigCpuIndex(), 2);
            return null;
        });
        tasks.add(() -> {
            readCpuCoreLimitInfo(bean);
            return null;
        });
        tasks.add(() -> {
            readCpuOnlineInfo(bean);
            return null;
        });
        tasks.add(() -> {
            readBigCorePriorityInfo(bean);
            return null;
        });

        try {
            // invokeAll blocks until every task ends, and get rethrows a task's failure. The bean
            // is therefore posted only when all eight tasks completed normally; a failed or
            // interrupted poll posts nothing.
            List<Future<Void>> futures = shellExecutor.invokeAll(tasks);
            for (Future<Void> future : futures) {
                future.get();
            }
            performanceTuneInfoLiveData.postValue(bean);
        } catch (Exception ignored) {
        }
    }

    private void readGpuInfo(PerformanceTuneInfoBean bean) {
        bean.setGpuCurrentFreq(readGpuFreqWithFallback(
                NativeMethodUtils.getShell61(), NativeMethodUtils.getShell251()));
        bean.setGpuMinFreq(readGpuFreqWithFallback(
                NativeMethodUtils.getShell62(), NativeMethodUtils.getShell252()));
        bean.setGpuMaxFreq(readGpuFreqWithFallback(
                NativeMethodUtils.getShell63(), NativeMethodUtils.getShell253()));
        bean.setGpuGovernor(formatRaw(readFirstLine(NativeMethodUtils.getShell64())));
    }

    /**
     * Returns the first path's value divided by 1,000,000 when it parses, e.g. 585000000 gives
     * 585MHz. Otherwise the second path's value is shown as whole MHz without scaling, e.g. 585
     * gives 585MHz, or "--" if that also fails.
     */
    private String readGpuFreqWithFallback(String hzPath, String mhzPath) {
        String hzFreq = formatHzToMhz(readFirstLine(hzPath));
        if (!EMPTY_VALUE.equals(hzFreq)) {
            return hzFreq;
        }
        return formatMhzToDisplay(readFirstLine(mhzPath));
    }

    private void readGpuPowerInfo(PerformanceTuneInfoBean bean) {
        bean.setGpuMinPowerLevel(formatRaw(readFirstLine(NativeMethodUtils.getShell65())));
        bean.setGpuMaxPowerLevel(formatRaw(readFirstLine(NativeMethodUtils.getShell66())));
        bean.setGpuDefaultPowerLevel(formatRaw(readFirstLine(NativeMethodUtils.getShell67())));
    }

    /**
     * cpu is the representative core set by applyCpuClusterMeta, or -1 when that cluster is
     * absent. Cluster 0 selects the little fields, 1 the mid fields and any other value the big
     * fields. Only that one core is read, e.g. a cpuinfo_cur_freq of 1804800 displays as 1804MHz.
     */
    private void readCpuClusterInfo(PerformanceTuneInfoBean bean, int cpu, int cluster) {
        if (cpu < 0) {
            applyEmptyCpuClusterInfo(bean, cluster);
            return;
        }

        String curFreq = formatKhzToMhz(readFirstLine(NativeMethodUtils.getShell68(cpu, "cpuinfo_cur_freq")));
        String minFreq = formatKhzToMhz(readFirstLine(NativeMethodUtils.getShell68(cpu, "scaling_min_freq")));
        String maxFreq = formatKhzToMhz(readFirstLine(NativeMethodUtils.getShell68(cpu, "scaling_max_freq")));
        String governor = formatRaw(readFirstLine(NativeMethodUtils.getShell68(cpu, "scaling_governor")));

        if (cluster == 0) {
            bean.setLittleCpuCurrentFreq(curFreq);
            bean.setLittleCpuMinFreq(minFreq);
            bean.setLittleCpuMaxFreq(maxFreq);
            bean.setLittleCpuGovernor(governor);
        } else if (cluster == 1) {
            bean.setMidCpuCurrentFreq(curFreq);
            bean.setMidCpuMinFreq(minFreq);
            bean.setMidCpuMaxFreq(maxFreq);
            bean.setMidCpuGovernor(governor);
        } else {
            bean.setBigCpuCurrentFreq(curFreq);
            bean.setBigCpuMinFreq(minFreq);
            bean.setBigCpuMaxFreq(maxFreq);
            bean.setBigCpuGovernor(governor);
        }
    }

    /**
     * The TreeMap keeps keys ascending, so the returned list runs from the slowest cluster to the
     * fastest. For example, max frequencies 1804800 on cores 0-3, 2419200 on 4-6 and 3187200 on 7
     * give three clusters. Cores whose frequency reads as zero or fails are left out, and if none
     * remain the fixed fallback split is used.
     */
    private List<CpuCluster> readCpuClusters() {
        int cpuCount = readCpuCount();
        TreeMap<Long, List<Integer>> clustersByMaxFreq = new TreeMap<>();
        for (int cpu = 0; cpu < cpuCount; cpu++) {
            long maxFreq = readCpuMaxFreq(cpu);
            if (maxFreq <= 0) {
                continue;
            }

            List<Integer> cpus = clustersByMaxFreq.get(maxFreq);
            if (cpus == null) {
                cpus = new ArrayList<>();
                clustersByMaxFreq.put(maxFreq, cpus);
            }
            cpus.add(cpu);
        }

        if (clustersByMaxFreq.isEmpty()) {
            return createFallbackCpuClusters(cpuCount);
        }

        List<CpuCluster> clusters = new ArrayList<>();
        for (Map.Entry<Long, List<Integer>> entry : clustersByMaxFreq.entrySet()) {
            clusters.add(new CpuCluster(entry.getValue(), entry.getKey()));
        }
        return clusters;
    }

    /**
     * The count is the highest index in the possible list plus one, e.g. "0-7" gives 8; unreadable
     * input gives CPU_COUNT.
     */
    private int readCpuCount() {
        int maxCpu = parseMaxCpuIndex(readFirstLine(NativeMethodUtils.getShell75()));
        return maxCpu >= 0 ? maxCpu + 1 : CPU_COUNT;
    }

    /**
     * Takes the end of each comma-separated range, or the single number, and keeps the largest,
     * e.g. "0-3,6" gives 6. Unparsable items are skipped, and -1 means nothing parsed.
     */
    private int parseMaxCpuIndex(String possibleCpus) {
        if (possibleCpus.isEmpty()) {
            return -1;
        }

        int maxCpu = -1;
        for (String item : possibleCpus.split(",")) {
            String[] range = item.trim().split("-");
            try {
                int end = Integer.parseInt(range[range.length - 1]);
                if (end > maxCpu) {
                    maxCpu = end;
                }
            } catch (Exception ignored) {
            }
        }
        return maxCpu;
    }

    /**
     * Prefers cpuinfo_max_freq and uses scaling_max_freq only when the first is missing, zero or
     * unparsable; 0 means neither was usable.
     */
    private long readCpuMaxFreq(int cpu) {
        long cpuinfoMaxFreq = parseLong(readFirstLine(
                NativeMethodUtils.getShell68(cpu, "cpuinfo_max_freq")));
        if (cpuinfoMaxFreq > 0) {
            return cpuinfoMaxFreq;
        }
        return parseLong(readFirstLine(
                NativeMethodUtils.getShell68(cpu, "scaling_max_freq")));
    }

    /**
     * The lowest cluster becomes little and the highest becomes big, and with three or more
     * clusters every cluster between them is merged into mid. With two clusters mid gets -1 and
     * "--"; with one, both mid and big do. An empty list falls back to cores 0, 6 and 7.
     */
    private void applyCpuClusterMeta(PerformanceTuneInfoBean bean,
                                     List<CpuCluster> clusters) {
        if (clusters.isEmpty()) {
            bean.setLittleCpuIndex(0);
            bean.setMidCpuIndex(6);
            bean.setBigCpuIndex(7);
            bean.setLittleCpuLabel("CPU0");
            bean.setMidCpuLabel("CPU6");
            bean.setBigCpuLabel("CPU7");
            return;
        }

        CpuCluster littleCluster = clusters.get(0);
        CpuCluster bigCluster = clusters.get(clusters.size() - 1);
        CpuCluster midCluster = clusters.size() < 3 ? null : mergeMiddleClusters(clusters);

        bean.setLittleCpuIndex(littleCluster.getRepresentativeCpu());
        bean.setLittleCpuLabel(littleCluster.getCpuLabel());
        bean.setMidCpuIndex(midCluster == null ? -1 : midCluster.getRepresentativeCpu());
        bean.setMidCpuLabel(midCluster == null ? EMPTY_VALUE : midCluster.getCpuLabel());
        bean.setBigCpuIndex(clusters.size() == 1 ? -1 : bigCluster.getRepresentativeCpu());
        bean.setBigCpuLabel(clusters.size() == 1 ? EMPTY_VALUE : bigCluster.getCpuLabel());
    }

    /**
     * Joins the cores of all clusters strictly between the first and last and keeps the highest of
     * their max frequencies, e.g. clusters {0-3},{4,5},{6},{7} give mid {4,5,6}.
     */
    private CpuCluster mergeMiddleClusters(List<CpuCluster> clusters) {
        List<Integer> mergedCpus = new ArrayList<>();
        long maxFreq = 0;
        for (int i = 1; i < clusters.size() - 1; i++) {
            CpuCluster cluster = clusters.get(i);
            mergedCpus.addAll(cluster.cpus);
            maxFreq = Math.max(maxFreq, cluster.maxFreq);
        }
        Collections.sort(mergedCpus);
        return new CpuCluster(mergedCpus, maxFreq);
    }

    /**
     * Used when no core's max frequency could be read. Cores 0 to 5 form the little cluster and
     * cores 6 and up the big one, so a count of 8 gives {0..5} and {6,7}. A count of 4 gives only
     * {0..3}, so mid and big then show "--".
     */
    private List<CpuCluster> createFallbackCpuClusters(int cpuCount) {
        int maxCpu = Math.max(0, cpuCount - 1);
        List<CpuCluster> clusters = new ArrayList<>();
        List<Integer> littleCpus = new ArrayList<>();
        for (int cpu = 0; cpu <= Math.min(5, maxCpu); cpu++) {
            littleCpus.add(cpu);
        }
        clusters.add(new CpuCluster(littleCpus, 0));

        if (maxCpu >= 6) {
            List<Integer> bigCpus = new ArrayList<>();
            for (int cpu = 6; cpu <= maxCpu; cpu++) {
                bigCpus.add(cpu);
            }
            clusters.add(new CpuCluster(bigCpus, 1));
        }
        return clusters;
    }

    /**
     * Runs when a cluster has no representative core, so its fields show "--" instead of staying
     * unset.
     */
    private void applyEmptyCpuClusterInfo(PerformanceTuneInfoBean bean, int cluster) {
        if (cluster == 0) {
            bean.setLittleCpuCurrentFreq(EMPTY_VALUE);
            bean.setLittleCpuMinFreq(EMPTY_VALUE);
            bean.setLittleCpuMaxFreq(EMPTY_VALUE);
            bean.setLittleCpuGovernor(EMPTY_VALUE);
        } else if (cluster == 1) {
            bean.setMidCpuCurrentFreq(EMPTY_VALUE);
            bean.setMidCpuMinFreq(EMPTY_VALUE);
            bean.setMidCpuMaxFreq(EMPTY_VALUE);
            bean.setMidCpuGovernor(EMPTY_VALUE);
        } else {
            bean.setBigCpuCurrentFreq(EMPTY_VALUE);
            bean.setBigCpuMinFreq(EMPTY_VALUE);
            bean.setBigCpuMaxFreq(EMPTY_VALUE);
            bean.setBigCpuGovernor(EMPTY_VALUE);
        }
    }

    private void readCpuCoreLimitInfo(PerformanceTuneInfoBean bean) {
        bean.setUserBackgroundCore(formatRaw(readFirstLine(NativeMethodUtils.getShell69())));
        bean.setSystemBackgroundCore(formatRaw(readFirstLine(NativeMethodUtils.getShell70())));
        bean.setForegroundCore(formatRaw(readFirstLine(NativeMethodUtils.getShell71())));
    }

    /**
     * A core counts as online unless its file reads exactly "0", so an unreadable file reports
     * online. Cores 0-7 are always checked, whatever count readCpuCount finds.
     */
    private void readCpuOnlineInfo(PerformanceTuneInfoBean bean) {
        boolean[] onlineStates = new boolean[CPU_COUNT];
        for (int i = 0; i < onlineStates.length; i++) {
            onlineStates[i] = !"0".equals(readFirstLine(NativeMethodUtils.getShell72(i)));
        }
        bean.setCpuOnlineStates(onlineStates);
    }

    /**
     * True only when the file reads exactly "1".
     */
    private void readBigCorePriorityInfo(PerformanceTuneInfoBean bean) {
        bean.setBigCorePriority("1".equals(readFirstLine(NativeMethodUtils.getShell73())));
    }

    /**
     * Runs cat through Shell, prefixed with the busybox path from DataConstants, and returns the
     * first output line trimmed. No output or an exception yields an empty string, which the
     * formatters turn into "--" or 0.
     */
    private String readFirstLine(String path) {
        try {
            List<String> out = Shell.cmd(DataConstants.getBusybox() + "cat " + path)
                    .exec()
                    .getOut();
            if (!out.isEmpty()) {
                return out.get(0).trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private String formatRaw(String value) {
        return value.isEmpty() ? EMPTY_VALUE : value;
    }

    private String formatHzToMhz(String value) {
        return formatFrequency(value, 1_000_000L);
    }

    private String formatMhzToDisplay(String value) {
        if (value.isEmpty()) {
            return EMPTY_VALUE;
        }

        try {
            return Long.parseLong(value) + "MHz";
        } catch (Exception ignored) {
            return EMPTY_VALUE;
        }
    }

    private String formatKhzToMhz(String value) {
        return formatFrequency(value, 1_000L);
    }

    /**
     * Integer division truncates, e.g. 1804800 kHz / 1000 gives 1804MHz; empty or non-numeric
     * input gives "--".
     */
    private String formatFrequency(String value, long divider) {
        try {
            return Long.parseLong(value) / divider + "MHz";
        } catch (Exception ignored) {
            return EMPTY_VALUE;
        }
    }

    /**
     * Returns 0 on empty or non-numeric input, which readCpuMaxFreq treats as unreadable.
     */
    private long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Stops both executors when the ViewModel is cleared, so polling does not go on afterwards.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        stopRefresh();
    }

    /**
     * One group of cores sharing a max frequency. The constructor sorts the given list in place,
     * so the list passed in is reordered too.
     */
    private static class CpuCluster {
        private final List<Integer> cpus;
        private final long maxFreq;

        CpuCluster(List<Integer> cpus, long maxFreq) {
            this.cpus = cpus;
            this.maxFreq = maxFreq;
            Collections.sort(cpus);
        }

        /**
         * The lowest-numbered core, read for the whole cluster; -1 if the cluster is empty.
         */
        int getRepresentativeCpu() {
            return cpus.isEmpty() ? -1 : cpus.get(0);
        }

        /**
         * Joins the cores in sorted order, e.g. cores 4, 5 and 6 give "CPU4,CPU5,CPU6".
         */
        String getCpuLabel() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cpus.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append("CPU").append(cpus.get(i));
            }
            return builder.toString();
        }
    }
}
