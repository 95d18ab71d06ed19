/*
 * Lists the APK files in one directory through a root shell, publishes them as LiveData, and then
 * parses each APK's label, package name and icon in the background, pushing updates in batches.
 * Every loadApks call bumps a generation counter, and callbacks from a superseded scan are
 * dropped. Parsed info is cached by absolute path in a concurrent map that outlives each scan, so
 * rescans reuse it, and parsingPaths keeps two threads from parsing the same file at once.
 * Selections carry over across rescans by path. When PackageManager cannot read an APK directly,
 * it is copied into the cache with busybox dd and parsed from there.
 */
package com.example.ourom.viewmodel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.bean.ApkFileBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Describe 功能描述：BatchApkInstallActivity 的 ViewModel，负责 APK 文件扫描与选择状态管理。
 */
public class BatchApkInstallActivityViewModel extends BaseViewModel {
    // 解析结果按批推送到主线程，减少刷新次数
    private static final int INFO_UPDATE_BATCH_SIZE = 16;

    /**
     * 中文注释：APK 文件列表 LiveData，Activity 订阅后通知 RecyclerView 刷新。
     */
    private final MutableLiveData<List<ApkFileBean>> apkListLiveData = new MutableLiveData<>();

    /**
     * 中文注释：APK 详细信息（应用名/包名/图标）解析完成后通知 Adapter 批量刷新真实信息。
     */
    private final MutableLiveData<List<String>> apkInfoUpdatedLiveData = new MutableLiveData<>();

    /**
     * 中文注释：当前选择/扫描的 APK 所在目录。
     */
    private final MutableLiveData<String> currentPathLiveData = new MutableLiveData<>();

    /**
     * 中文注释：APK 扫描加载状态，控制 Activity 中的 LoadingView 显示与隐藏。
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Keyed by absolute path and written from io threads; the scan and the parse step both read
     * it, and nothing here clears it.
     */
    private final Map<String, ParsedApkInfo> parsedApkInfoMap = new ConcurrentHashMap<>();
    // Set.add 是原子操作：同一路径同一时间只允许一个线程解析
    private final Set<String> parsingPaths = ConcurrentHashMap.newKeySet();
    /**
     * Gives each cache copy a distinct name so that concurrent copies never share a file.
     */
    private final AtomicInteger cacheFileIndex = new AtomicInteger();

    private String currentPath;
    /**
     * Incremented on each loadApks; every scan captures its own value and compares it in
     * isCurrentScan.
     */
    private int scanGeneration;

    public MutableLiveData<List<ApkFileBean>> getApkListLiveData() {
        return apkListLiveData;
    }

    public MutableLiveData<List<String>> getApkInfoUpdatedLiveData() {
        return apkInfoUpdatedLiveData;
    }

    public MutableLiveData<String> getCurrentPathLiveData() {
        return currentPathLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * True only if this exact path was scanned and a list was published; an empty list left by a
     * failed scan also counts.
     */
    public boolean hasLoadedApks(String path) {
        List<ApkFileBean> currentList = apkListLiveData.getValue();
        return !TextUtils.isEmpty(path) && path.equals(currentPath) && currentList != null;
    }

    public void loadApks(Context context, String path) {
        // Captured from the list currently shown, before it is replaced, so selections survive a
        // rescan of the same directory.
        Set<String> selectedPaths = getSelectedPaths();
        // E.g. scans 1 and 2 are started; scan 1 finishes late with generation 1, which is not 2,
        // so it is dropped.
        int generation = ++scanGeneration;
        currentPath = path;
        currentPathLiveData.setValue(path);
        loadingLiveData.setValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> scanApkFiles(context.getApplicationContext(), path))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                apkList -> {
                                    // 中文注释：用户已切换路径或重新扫描时，丢弃旧扫描结果，避免旧目录覆盖当前目录的列表。
                                    if (!isCurrentScan(generation, path)) {
                                        return;
                                    }
                                    restoreSelection(apkList, selectedPaths);
                                    apkListLiveData.setValue(apkList);
                                    loadingLiveData.setValue(false);
                                    // Runs after the list is published, because
                                    // applyParsedApkInfoBatch finds beans through
                                    // apkListLiveData's current value.
                                    loadAllApkInfo(context.getApplicationContext(), apkList);
                                },
                                error -> {
                                    if (!isCurrentScan(generation, path)) {
                                        return;
                                    }
                                    loadingLiveData.setValue(false);
                                    // 中文注释：扫描失败时推送空列表，避免界面一直处于加载中。
                                    apkListLiveData.setValue(new ArrayList<>());
                                }
                        )
        );
    }

    /**
     * 中文注释：扫描结束后只对未加载详情的 APK 分发后台解析任务，避免已有结果或重复扫描导致重复消耗。
     */
    private void loadAllApkInfo(Context context, List<ApkFileBean> apkList) {
        List<ApkFileBean> pendingList = new ArrayList<>();
        for (ApkFileBean apkFileBean : apkList) {
            // Beans already filled from the cache during the scan are skipped, so only unparsed
            // files are queued.
            if (apkFileBean == null || apkFileBean.isApkInfoLoaded() || TextUtils.isEmpty(apkFileBean.getAbsolutePath())) {
                continue;
            }
            pendingList.add(apkFileBean);
        }
        if (pendingList.isEmpty()) {
            return;
        }
        Context appContext = context.getApplicationContext();
        compositeDisposable.add(
                Observable.fromIterable(pendingList)
                        .concatMapSingle(apkFileBean -> Single.fromCallable(() ->
                                loadParsedApkInfo(appContext, apkFileBean.getAbsolutePath(), apkFileBean.getFileName())
                        ).subscribeOn(Schedulers.io()))
                        .buffer(INFO_UPDATE_BATCH_SIZE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::applyParsedApkInfoBatch,
                                error -> {
                                    // 中文注释：解析任务异常直接忽略
                                }
                        )
        );
    }

    /**
     * 中文注释：后台解析单个 APK；使用 ConcurrentHashMap 缓存解析结果，正在解析的路径返回空结果。
     */
    private ApkInfoLoadResult loadParsedApkInfo(Context context, String absPath, String fallbackName) {
        ParsedApkInfo cachedInfo = parsedApkInfoMap.get(absPath);
        if (cachedInfo != null) {
            return new ApkInfoLoadResult(absPath, cachedInfo);
        }
        // add returns false when another thread already holds this path; the null result is then
        // skipped in applyParsedApkInfoBatch.
        if (!parsingPaths.add(absPath)) {
            return new ApkInfoLoadResult(absPath, null);
        }
        try {
            ParsedApkInfo parsedApkInfo = parseApkInfo(context, absPath, fallbackName);
            parsedApkInfoMap.put(absPath, parsedApkInfo);
            return new ApkInfoLoadResult(absPath, parsedApkInfo);
        } finally {
            // Released in finally so that the path is freed even if parsing throws.
            parsingPaths.remove(absPath);
        }
    }

    /**
     * 中文注释：在主线程一次性回写一批 APK 详情，避免单个 APK 解析完成就触发一次过度刷新。
     */
    private void applyParsedApkInfoBatch(List<ApkInfoLoadResult> loadResults) {
        if (loadResults.isEmpty()) {
            return;
        }
        List<String> updatedPaths = new ArrayList<>();
        for (ApkInfoLoadResult loadResult : loadResults) {
            if (loadResult.parsedInfo == null) {
                continue;
            }
            // Looked up in the list shown now, so a result lands only if that path is still
            // listed.
            ApkFileBean targetBean = findCurrentBean(loadResult.absPath);
            // Beans that already have info are skipped, so a duplicate result does not re-notify
            // the Adapter.
            if (targetBean == null || targetBean.isApkInfoLoaded()) {
                continue;
            }
            targetBean.applyApkInfo(loadResult.parsedInfo.appName, loadResult.parsedInfo.packageName, loadResult.parsedInfo.icon);
            updatedPaths.add(loadResult.absPath);
        }
        if (!updatedPaths.isEmpty()) {
            // Only the changed paths are sent, so the Adapter refreshes just those rows.
            apkInfoUpdatedLiveData.setValue(updatedPaths);
        }
    }

    private Set<String> getSelectedPaths() {
        Set<String> selectedPaths = new HashSet<>();
        List<ApkFileBean> currentList = apkListLiveData.getValue();
        if (currentList == null) {
            return selectedPaths;
        }
        for (ApkFileBean apkFileBean : currentList) {
            if (apkFileBean.isSelected()) {
                selectedPaths.add(apkFileBean.getAbsolutePath());
            }
        }
        return selectedPaths;
    }

    private void restoreSelection(List<ApkFileBean> apkList, Set<String> selectedPaths) {
        if (selectedPaths.isEmpty()) {
            return;
        }
        for (ApkFileBean apkFileBean : apkList) {
            // Every bean is set explicitly, so a path that was not selected before ends up
            // unselected.
            apkFileBean.setSelected(selectedPaths.contains(apkFileBean.getAbsolutePath()));
        }
    }

    /**
     * 中文注释：只扫描当前目录下的 APK，不递归子目录。
     */
    private List<ApkFileBean> scanApkFiles(Context context, String directoryPath) {
        List<ApkFileBean> apkList = new ArrayList<>();
        if (TextUtils.isEmpty(directoryPath)) {
            return apkList;
        }
        // One default icon drawable is shared by every bean of this scan until real icons are
        // parsed.
        Drawable defaultIcon = context.getDrawable(android.R.drawable.sym_def_app_icon);

        // 中文注释：通过 root shell 执行 busybox find 列出目录下的 APK 文件
        Shell.Result result = Shell.cmd(DataConstants.getBusybox() + "find " + shellQuote(directoryPath) + " -maxdepth 1 -type f -iname '*.apk'").exec();
        List<String> outputLines = result.getOut();
        for (int index = 0; index < outputLines.size(); index++) {
            String line = outputLines.get(index);
            if (line == null || line.trim().isEmpty()) {
                continue;
            }
            String absolutePath = line.trim();
            String fileName = getFileName(absolutePath);
            ApkFileBean apkFileBean = new ApkFileBean(fileName, fileName, absolutePath, defaultIcon);
            // Reusing cached info lets a rescan show real names at once, without parsing again.
            ParsedApkInfo cachedInfo = parsedApkInfoMap.get(absolutePath);
            if (cachedInfo != null) {
                apkFileBean.applyApkInfo(cachedInfo.appName, cachedInfo.packageName, cachedInfo.icon);
            }
            apkList.add(apkFileBean);
        }

        // Case-insensitive sort by file name, e.g. A.apk, b.apk, C.apk.
        apkList.sort((left, right) -> left.getFileName().compareToIgnoreCase(right.getFileName()));
        return apkList;
    }

    private ParsedApkInfo parseApkInfo(Context context, String absolutePath, String fallbackName) {
        // 中文注释：后台解析 APK 时降低当前线程的 CPU 优先级，解析后恢复。
        int originalPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        PackageManager packageManager = context.getPackageManager();
        String appName = fallbackName;
        String packageName = "";
        // These defaults are returned when parsing fails: the file name, an empty package name and
        // the system default icon.
        Drawable icon = context.getDrawable(android.R.drawable.sym_def_app_icon);
        java.io.File cacheApk = null;
        try {
            // 中文注释：优先按用户选择的源路径解析，只有 PackageManager 无法直接解析时才复制到可读缓存。
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(absolutePath, 0);
            if (packageInfo == null) {
                // 中文注释：使用 busybox dd 命令将源文件复制到缓存后再解析。
                cacheApk = copyToReadableCache(context, absolutePath);
                if (cacheApk != null) {
                    // The path is repointed to the copy, so the sourceDir set below refers to the
                    // file that was actually parsed.
                    absolutePath = cacheApk.getAbsolutePath();
                }
                // If the copy failed, this retries the original path, and the defaults remain
                // unless it now succeeds.
                packageInfo = packageManager.getPackageArchiveInfo(absolutePath, 0);
            }
            if (packageInfo != null) {
                packageName = packageInfo.packageName == null ? "" : packageInfo.packageName;
                if (packageInfo.applicationInfo != null) {
                    // 中文注释：sourceDir 指向实际解析的文件路径，ApplicationInfo 才能读取标签和图标。
                    packageInfo.applicationInfo.sourceDir = absolutePath;
                    packageInfo.applicationInfo.publicSourceDir = absolutePath;
                    CharSequence label = packageInfo.applicationInfo.loadLabel(packageManager);
                    if (!TextUtils.isEmpty(label)) {
                        appName = label.toString();
                    }
                    icon = packageInfo.applicationInfo.loadIcon(packageManager);
                }
            }
        } catch (Exception ignored) {
            // 中文注释：解析失败不影响文件列表显示，保留文件名兜底名称和默认图标。
        } finally {
            android.os.Process.setThreadPriority(originalPriority);
            // The cache copy is deleted once the label and icon have been loaded, whether or not
            // parsing succeeded.
            if (cacheApk != null && cacheApk.exists()) {
                cacheApk.delete();
            }
        }
        return new ParsedApkInfo(appName, packageName, icon);
    }

    private ApkFileBean findCurrentBean(String absolutePath) {
        List<ApkFileBean> currentList = apkListLiveData.getValue();
        if (currentList == null || currentList.isEmpty()) {
            return null;
        }
        for (ApkFileBean apkFileBean : currentList) {
            // Linear search that returns the first bean whose path matches.
            if (absolutePath.equals(apkFileBean.getAbsolutePath())) {
                return apkFileBean;
            }
        }
        return null;
    }

    private boolean isCurrentScan(int generation, String path) {
        // Both must match: a newer generation for the same path, or a different path, counts as
        // stale.
        return generation == scanGeneration && TextUtils.equals(path, currentPath);
    }

    private String getFileName(String absolutePath) {
        // E.g. "/sdcard/Download/app.apk" gives "app.apk", and a path with no slash comes back
        // unchanged.
        int index = absolutePath.lastIndexOf('/');
        if (index >= 0) {
            return absolutePath.substring(index + 1);
        }
        return absolutePath;
    }

    /**
     * 中文注释：通过 busybox dd 命令将 APK 复制到应用缓存目录用于解析标签与图标。
     */
    private java.io.File copyToReadableCache(Context context, String sourcePath) {
        java.io.File cacheDir = new java.io.File(context.getCacheDir(), "batch_apk_install");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        // Names run parse_1.apk, parse_2.apk and so on; the counter is never reset.
        java.io.File cacheFile = new java.io.File(cacheDir, "parse_" + cacheFileIndex.incrementAndGet() + ".apk");

        // Runs two commands in one shell call: dd from the quoted source to the quoted cache file
        // with a decoded suffix appended, then chmod 644 to make the copy readable.
        Shell.Result result = Shell.cmd(
                DataConstants.getBusybox() + "dd if=" + shellQuote(sourcePath) + " of=" + shellQuote(cacheFile.getAbsolutePath()) + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
                "chmod 644 " + shellQuote(cacheFile.getAbsolutePath())
        ).exec();
        // The copy is used only if the shell reports success and the file actually exists.
        if (result.isSuccess() && cacheFile.exists()) {
            return cacheFile;
        }
        // Any file left behind by a failed copy is removed before returning null.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        return null;
    }

    private String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'', e.g. it's
        // becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Immutable result stored in parsedApkInfoMap and shared across scans.
     */
    private static class ParsedApkInfo {
        private final String appName;
        private final String packageName;
        private final Drawable icon;

        private ParsedApkInfo(String appName, String packageName, Drawable icon) {
            this.appName = appName;
            this.packageName = packageName;
            this.icon = icon;
        }
    }

    /**
     * parsedInfo is null when another thread was already parsing the same path.
     */
    private static class ApkInfoLoadResult {
        private final String absPath;
        private final ParsedApkInfo parsedInfo;

        private ApkInfoLoadResult(String absPath, ParsedApkInfo parsedInfo) {
            this.absPath = absPath;
            this.parsedInfo = parsedInfo;
        }
    }
}
