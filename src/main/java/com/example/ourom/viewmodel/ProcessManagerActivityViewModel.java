/*
 * Runs a shell command that prints a process table, parses each row into pid, user, memory, CPU
 * and name, adds label, icon and system flag from installed-package data, then filters, sorts and
 * publishes the result through LiveData. loadProcesses does this on an io thread and keeps the
 * unfiltered result in latestFullList. setKeyword later re-filters that list on the computation
 * scheduler without reading processes again. Package data is loaded into appMetaMap on the first
 * load and reused by later loads and by getIconFromCache. killProcess signals a pid and reports
 * the outcome through killResultLiveData.
 */
package com.example.ourom.viewmodel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.bean.ProcessInfoBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProcessManagerActivityViewModel extends BaseViewModel {
    /**
     * Filter modes read by shouldShowProcess; any value outside these behaves like
     * FILTER_ALL_PROCESSES.
     */
    public static final int FILTER_USER = 0;
    public static final int FILTER_SYSTEM = 1;
    public static final int FILTER_ALL = 2;
    public static final int FILTER_ALL_PROCESSES = 3;

    /**
     * Sort modes read by sortProcesses, each in descending order; unknown values fall back to CPU
     * order.
     */
    public static final int SORT_BY_CPU = 0;
    public static final int SORT_BY_MEMORY = 1;
    public static final int SORT_BY_PID = 2;

    /**
     * Holds the list after the filter type is applied; filteredListLiveData holds that list
     * narrowed further by the current keyword.
     */
    private final MutableLiveData<List<ProcessInfoBean>> processListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ProcessInfoBean>> filteredListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Keyed by package name; written on the io thread in ensureAppMetaMap and read from the
     * caller's thread in getIconFromCache.
     */
    private final Map<String, AppMeta> appMetaMap = new HashMap<>();
    /**
     * These three fields are volatile because background callables and main-thread callbacks both
     * read and write them.
     */
    private volatile String currentKeyword = "";
    private volatile List<ProcessInfoBean> latestFullList = new ArrayList<>();
    /**
     * Guards against overlapping loads; set before subscribing and cleared in both the success and
     * error callbacks on the main thread.
     */
    private volatile boolean isLoadingProcesses = false;

    private static class AppMeta {
        final String appName;
        final Drawable icon;
        final boolean systemApp;

        AppMeta(String appName, Drawable icon, boolean systemApp) {
            this.appName = appName;
            this.icon = icon;
            this.systemApp = systemApp;
        }
    }

    private static class RawProcessInfo {
        final int pid;
        final String user;
        final long resKb;
        final float cpuPercent;
        final String name;

        RawProcessInfo(int pid, String user, long resKb, float cpuPercent, String name) {
            this.pid = pid;
            this.user = user;
            this.resKb = resKb;
            this.cpuPercent = cpuPercent;
            this.name = name;
        }

        /**
         * Without a header the defaults are pid 0, user 1, memory 5, CPU 8 and name last. For
         * example, "1234 u0_a12 10 -10 1.2G 80M 40M S 3.5 0.9 0:01.20 com.app" gives pid 1234,
         * resKb 81920, CPU 3.5 and name com.app. Returns null when pid, user or CPU can't be read.
         */
        static RawProcessInfo from(String line, TopHeader header) {
            String[] parts = line.split("\\s+");
            if (parts.length < 2) {
                return null;
            }

            int pidIndex = header != null && header.pidIndex >= 0 ? header.pidIndex : 0;
            int userIndex = header != null && header.userIndex >= 0 ? header.userIndex : 1;
            int memIndex = header != null && header.resIndex >= 0 ? header.resIndex : 5;
            int cpuIndex = header != null && header.cpuIndex >= 0 ? header.cpuIndex : 8;
            int nameIndex = header != null && header.nameIndex >= 0 ? header.nameIndex : (parts.length - 1);

            Integer pid = parseInt(getToken(parts, pidIndex));
            if (pid == null) {
                return null;
            }

            String user = getToken(parts, userIndex);
            if (TextUtils.isEmpty(user)) {
                return null;
            }

            long resKb = parseMemoryToKb(getToken(parts, memIndex));
            Float cpu = parseCpuPercent(getToken(parts, cpuIndex));

            // Columns may be shifted by one (e.g. an extra state token); retry the next column
            if (cpu == null && cpuIndex + 1 < parts.length) {
                cpu = parseCpuPercent(getToken(parts, cpuIndex + 1));
                // A name column at or after the CPU column moves with it. If the retry also fails,
                // the row is dropped below anyway.
                if (nameIndex >= cpuIndex) {
                    nameIndex++;
                }
            }
            if (cpu == null) {
                return null;
            }

            String name = getName(parts, nameIndex);
            // Rows whose name token is one of these labels are dropped rather than listed as
            // processes.
            if (TextUtils.isEmpty(name) || "-%CPU".equals(name) || "-RSS".equals(name) || "-PID".equals(name)) {
                return null;
            }

            return new RawProcessInfo(pid, user, resKb, cpu, name);
        }

        /**
         * "u0_a12" counts as a user process; "root" or "system" do not.
         */
        boolean isUserProcess() {
            return !TextUtils.isEmpty(user) && user.contains("u0_");
        }

        private static String getToken(String[] parts, int index) {
            if (index >= 0 && index < parts.length) {
                return parts[index];
            }
            return "";
        }

        /**
         * An out-of-range index falls back to the last token, so a header without a name column
         * still yields a name.
         */
        private static String getName(String[] parts, int nameIndex) {
            if (parts.length == 0) {
                return "";
            }
            if (nameIndex >= 0 && nameIndex < parts.length) {
                return parts[nameIndex];
            }
            return parts[parts.length - 1];
        }

        private static Integer parseInt(String value) {
            try {
                return Integer.parseInt(value);
            } catch (Exception ignored) {
                return null;
            }
        }

        /**
         * Every '%' is stripped, so "3.5%" gives 3.5. Empty or non-numeric text gives null, which
         * makes from() reject the row.
         */
        private static Float parseCpuPercent(String value) {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            try {
                return Float.parseFloat(value.replace("%", ""));
            } catch (Exception ignored) {
                return null;
            }
        }

        /**
         * A "K" suffix or no suffix keeps the number as is. "1.5M" gives 1536, "2G" gives 2097152,
         * and unparseable text gives 0, so the row is kept with zero memory.
         */
        private static long parseMemoryToKb(String value) {
            if (TextUtils.isEmpty(value)) {
                return 0L;
            }

            String normalized = value.trim().toUpperCase(Locale.ROOT);
            double factor = 1.0;

            if (normalized.endsWith("K")) {
                normalized = normalized.substring(0, normalized.length() - 1);
            } else if (normalized.endsWith("M")) {
                normalized = normalized.substring(0, normalized.length() - 1);
                factor = 1024.0;
            } else if (normalized.endsWith("G")) {
                normalized = normalized.substring(0, normalized.length() - 1);
                factor = 1024.0 * 1024.0;
            }

            try {
                return (long) (Double.parseDouble(normalized) * factor);
            } catch (Exception ignored) {
                return 0L;
            }
        }
    }

    private static class TopHeader {
        final int pidIndex;
        final int userIndex;
        final int resIndex;
        final int cpuIndex;
        final int nameIndex;

        TopHeader(int pidIndex, int userIndex, int resIndex, int cpuIndex, int nameIndex) {
            this.pidIndex = pidIndex;
            this.userIndex = userIndex;
            this.resIndex = resIndex;
            this.cpuIndex = cpuIndex;
            this.nameIndex = nameIndex;
        }

        /**
         * Columns are matched case-insensitively and a missing one stays -1, which from() then
         * replaces with its default. For example, "PID USER PR NI VIRT RES SHR S %CPU %MEM TIME+
         * ARGS" gives pid 0, user 1, res 5, cpu 8 and name 11.
         */
        static TopHeader from(String line) {
            String[] parts = line.trim().split("\\s+");
            int pidIndex = findIndex(parts, "PID");
            int userIndex = findIndex(parts, "USER");
            int resIndex = findFirstIndex(parts, "RES", "RSS");
            int cpuIndex = findCpuIndex(parts);
            int nameIndex = findFirstIndex(parts, "ARGS", "CMD", "COMMAND", "NAME");
            return new TopHeader(pidIndex, userIndex, resIndex, cpuIndex, nameIndex);
        }

        private static int findIndex(String[] parts, String target) {
            for (int i = 0; i < parts.length; i++) {
                if (target.equalsIgnoreCase(parts[i])) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Candidates are tried in the order given, so RES wins over RSS when both appear.
         */
        private static int findFirstIndex(String[] parts, String... candidates) {
            for (String candidate : candidates) {
                int index = findIndex(parts, candidate);
                if (index >= 0) {
                    return index;
                }
            }
            return -1;
        }

        /**
         * Uses substring matching, so tokens such as "[%CPU]" or "S%CPU" also count as the CPU
         * column.
         */
        private static int findCpuIndex(String[] parts) {
            for (int i = 0; i < parts.length; i++) {
                String upper = parts[i].toUpperCase(Locale.ROOT);
                if (upper.contains("%CPU") || upper.contains("CPU%")) {
                    return i;
                }
            }
            return -1;
        }
    }

    public MutableLiveData<List<ProcessInfoBean>> getProcessListLiveData() {
        return processListLiveData;
    }

    public MutableLiveData<List<ProcessInfoBean>> getFilteredListLiveData() {
        return filteredListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * Filters the latest full list without re-reading processes; processListLiveData is left
     * untouched.
     */
    public void setKeyword(String keyword) {
        currentKeyword = keyword == null ? "" : keyword.trim();
        Disposable disposable = Observable.fromCallable(() -> applyKeywordFilter(latestFullList, currentKeyword))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filteredListLiveData::setValue);
        compositeDisposable.add(disposable);
    }

    public void loadProcesses(int filterType, int sortType) {
        loadProcesses(filterType, sortType, false);
    }

    /**
     * A call made while a load is running is dropped, including its filter and sort values.
     * autoRefresh only suppresses the loading indicator.
     */
    public void loadProcesses(int filterType, int sortType, boolean autoRefresh) {
        if (isLoadingProcesses) {
            return;
        }
        isLoadingProcesses = true;
        if (!autoRefresh) {
            loadingLiveData.setValue(true);
        }
        Disposable disposable = Observable.fromCallable(() -> {
            // latestFullList is assigned before filtering, so a later setKeyword filters the new
            // list.
            latestFullList = buildProcessList(filterType, sortType);
            return applyKeywordFilter(latestFullList, currentKeyword);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filteredList -> {
                    isLoadingProcesses = false;
                    if (!autoRefresh) {
                        loadingLiveData.setValue(false);
                    }
                    processListLiveData.setValue(latestFullList);
                    filteredListLiveData.setValue(filteredList);
                }, throwable -> {
                    // On failure both published lists are emptied, but latestFullList keeps its
                    // previous value because the assignment never ran.
                    isLoadingProcesses = false;
                    if (!autoRefresh) {
                        loadingLiveData.setValue(false);
                    }
                    processListLiveData.setValue(new ArrayList<>());
                    filteredListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Matches case-insensitively as a substring of either the app name or the process name. It
     * always returns a new list, so the source list is never published directly.
     */
    private List<ProcessInfoBean> applyKeywordFilter(List<ProcessInfoBean> source, String keyword) {
        if (source == null || source.isEmpty()) {
            return new ArrayList<>();
        }
        if (TextUtils.isEmpty(keyword)) {
            return new ArrayList<>(source);
        }

        String lower = keyword.toLowerCase(Locale.ROOT);
        List<ProcessInfoBean> filtered = new ArrayList<>();
        for (ProcessInfoBean item : source) {
            if (item.getAppName().toLowerCase(Locale.ROOT).contains(lower)
                    || item.getPackageName().toLowerCase(Locale.ROOT).contains(lower)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * A process whose package prefix matches an installed app takes that app's label, icon and
     * system flag. Otherwise it keeps its raw name, the default icon and a system flag guessed
     * from its user column.
     */
    private List<ProcessInfoBean> buildProcessList(int filterType, int sortType) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        ensureAppMetaMap(packageManager);

        Drawable fallbackIcon = packageManager.getDefaultActivityIcon();
        List<RawProcessInfo> rawProcessList = readProcessesFromTop();
        List<ProcessInfoBean> processList = new ArrayList<>();

        for (RawProcessInfo raw : rawProcessList) {
            // "com.app:remote" looks up "com.app", so secondary processes share their app's
            // metadata.
            String packageName = getLookupPackageName(raw.name);
            AppMeta meta = appMetaMap.get(packageName);

            if (!shouldShowProcess(filterType, meta)) {
                continue;
            }

            String appName = raw.name;
            Drawable icon = fallbackIcon;
            boolean systemApp = !raw.isUserProcess();

            if (meta != null) {
                appName = meta.appName;
                icon = meta.icon;
                systemApp = meta.systemApp;
            }

            // Memory is converted by integer division: 81920 KB becomes 80 MB, and anything under
            // 1024 KB shows as 0.
            processList.add(new ProcessInfoBean(
                    appName,
                    raw.name,
                    raw.pid,
                    raw.cpuPercent,
                    raw.resKb / 1024L,
                    icon,
                    systemApp
            ));
        }

        sortProcesses(processList, sortType);
        return processList;
    }

    /**
     * The map fills only while empty, so apps installed after the first fill are not added. If no
     * applications are returned at all, it is rebuilt on every call.
     */
    private void ensureAppMetaMap(PackageManager packageManager) {
        if (!appMetaMap.isEmpty()) {
            return;
        }

        // Loads a label and icon for every installed application, which makes the first load the
        // slowest.
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : applications) {
            String appName = packageManager.getApplicationLabel(appInfo).toString();
            Drawable icon = packageManager.getApplicationIcon(appInfo);
            appMetaMap.put(appInfo.packageName, new AppMeta(appName, icon, isSystemApp(appInfo)));
        }
    }

    /**
     * Every mode except FILTER_ALL_PROCESSES requires a matching package, so processes without one
     * appear only in that mode.
     */
    private boolean shouldShowProcess(int filterType, AppMeta meta) {
        switch (filterType) {
            case FILTER_USER:
                return meta != null && !meta.systemApp;
            case FILTER_SYSTEM:
                return meta != null && meta.systemApp;
            case FILTER_ALL:
                return meta != null;
            case FILTER_ALL_PROCESSES:
            default:
                return true;
        }
    }

    /**
     * Updated system apps also count as system apps.
     */
    private boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * The check is index > 0, so a name starting with ':' is kept whole.
     */
    private String getLookupPackageName(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return "";
        }
        int index = processName.indexOf(":");
        if (index > 0) {
            return processName.substring(0, index);
        }
        return processName;
    }

    /**
     * Memory ties are common because the comparison uses whole megabytes. Collections.sort is
     * stable, so tied rows keep their parse order.
     */
    private void sortProcesses(List<ProcessInfoBean> processList, int sortType) {
        switch (sortType) {
            case SORT_BY_MEMORY:
                Collections.sort(processList, (left, right) -> Long.compare(right.getMemoryMb(), left.getMemoryMb()));
                break;
            case SORT_BY_PID:
                Collections.sort(processList, (left, right) -> Integer.compare(right.getPid(), left.getPid()));
                break;
            case SORT_BY_CPU:
            default:
                Collections.sort(processList, (left, right) -> Float.compare(right.getCpuUsage(), left.getCpuUsage()));
                break;
        }
    }

    /**
     * The package name is taken from the process name before the background work starts. The
     * reported success depends only on the kill command; the second command runs only for a
     * non-empty package name, passed quoted. Any exception reports false.
     */
    public void killProcess(int pid, String processName) {
        String pkg = getLookupPackageName(processName);
        Observable<Boolean> killObservable = Observable.fromCallable(() -> {
            Shell.Result result = Shell.cmd("kill -9 " + pid).exec();
            if (!TextUtils.isEmpty(pkg)) {
                Shell.cmd(MethodUtils.decodeBase64(NativeMethodUtils.getShell57()) + quoteShellArg(pkg)).exec();
            }
            return result.isSuccess();
        });
        Disposable disposable = killObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> killResultLiveData.setValue(success),
                        throwable -> killResultLiveData.setValue(false));
        compositeDisposable.add(disposable);
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' so it stays one
     * literal argument. For example, a'b becomes 'a'\''b'.
     */
    private static String quoteShellArg(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private final MutableLiveData<Boolean> killResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getKillResultLiveData() {
        return killResultLiveData;
    }

    /**
     * Returns null until a load has filled the map, and for processes with no matching package.
     */
    public Drawable getIconFromCache(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return null;
        }
        String packageName = getLookupPackageName(processName);
        AppMeta meta = appMetaMap.get(packageName);
        return meta != null ? meta.icon : null;
    }

    /**
     * Each header line sets the column positions for the rows after it; rows before any header use
     * the defaults in RawProcessInfo.from.
     */
    private List<RawProcessInfo> readProcessesFromTop() {
        List<String> output = runTopCommand();
        List<RawProcessInfo> list = new ArrayList<>();
        TopHeader header = null;
        for (String rawLine : output) {
            String line = rawLine == null ? "" : rawLine.trim();
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            if (isTopHeaderLine(line)) {
                header = TopHeader.from(line);
                continue;
            }
            RawProcessInfo info = RawProcessInfo.from(line, header);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Commands are tried in order and the first non-empty output is used; the toybox-path variant
     * is tried first, and only when root is available. Exceptions are ignored, and an empty list
     * results if every command fails.
     */
    private List<String> runTopCommand() {
        List<String> commands = new ArrayList<>();
        if (DataConstants.isIsRoot()) {
            commands.add(DataConstants.getToybox() + NativeMethodUtils.getShell74());
        }
        commands.add("toybox " + NativeMethodUtils.getShell74());
        commands.add(NativeMethodUtils.getShell74());

        for (String command : commands) {
            try {
                Shell.Result result = Shell.cmd(command).exec();
                if (!result.getOut().isEmpty()) {
                    return result.getOut();
                }
            } catch (Exception ignored) {
            }
        }
        return new ArrayList<>();
    }

    /**
     * Checked on the trimmed line. A header laid out differently is treated as a data row, and it
     * is then rejected because its first token is not a number.
     */
    private boolean isTopHeaderLine(String line) {
        return line.startsWith("PID ") && line.contains("USER");
    }
}
