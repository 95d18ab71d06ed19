/*
 * Builds the app list in two stages. First, a quick list of either system or user apps is
 * published at once, using package names as labels and the default icon. Then real labels and
 * icons are loaded one package at a time in the background and written into the beans of the
 * currently published list, in batches of up to 16. Parsed results are cached by package name so
 * later loads start with real names, and a concurrent set keeps a package from being parsed twice
 * at the same time. appInfoUpdatedLiveData carries each batch's changed package names so the UI
 * can refresh only those rows.
 */
package com.example.ourom.viewmodel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.example.ourom.bean.AppInfoBean;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用列表 Fragment 的 ViewModel，负责加载应用信息、处理筛选排序逻辑。
 */
public class AppListFragmentViewModel extends BaseViewModel {

    /**
     * Number of parse results collected before one main-thread update. For example, 40 packages
     * give updates of 16, 16 and then the remaining 8 when the stream completes.
     */
    private static final int INFO_UPDATE_BATCH_SIZE = 16;

    /** 应用列表 LiveData */
    private final MutableLiveData<List<AppInfoBean>> appListLiveData = new MutableLiveData<>();
    /**
     * Package names whose beans were updated in place in the latest batch; the list contents
     * themselves are not re-emitted.
     */
    private final MutableLiveData<List<String>> appInfoUpdatedLiveData = new MutableLiveData<>();

    /** 加载状态 LiveData */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Lives as long as the ViewModel and is never cleared, so labels and icons parsed once are
     * reused by every later loadApps call.
     */
    private final Map<String, ParsedAppInfo> appInfoCache = new ConcurrentHashMap<>();
    /**
     * Holds packages whose parse is in progress. It is thread-safe because parses run on IO worker
     * threads.
     */
    private final Set<String> parsingPackages = ConcurrentHashMap.newKeySet();

    /**
     * 获取应用列表 LiveData
     */
    public MutableLiveData<List<AppInfoBean>> getAppListLiveData() {
        return appListLiveData;
    }

    public MutableLiveData<List<String>> getAppInfoUpdatedLiveData() {
        return appInfoUpdatedLiveData;
    }

    /**
     * 获取加载状态 LiveData
     */
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * 加载应用列表
     *
     * @param isSystemApp true 表示系统应用，false 表示用户应用
     */
    public void loadApps(boolean isSystemApp) {
        // setValue requires the main thread, so loadApps must be called from it.
        loadingLiveData.setValue(true);

        Disposable disposable = Observable.fromCallable(() -> buildFastAppList(isSystemApp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(result);
                    // The quick list is published before detail loading starts, because batch
                    // updates look beans up in appListLiveData's current value.
                    loadAllAppInfo(result);
                }, throwable -> {
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Runs on an IO thread and only reads the shared cache.
     */
    private List<AppInfoBean> buildFastAppList(boolean isSystemApp) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        Drawable defaultIcon = BaseApplication.getInstance().getDrawable(android.R.drawable.sym_def_app_icon);
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<AppInfoBean> appInfoList = new ArrayList<>();

        for (ApplicationInfo packageInfo : packages) {
            boolean isSystem = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Keeps only apps whose system flag matches the requested kind.
            if (isSystem == isSystemApp) {
                String packageName = packageInfo.packageName;
                // The package name serves as a placeholder label, and all beans share one default
                // icon drawable until real info arrives.
                AppInfoBean appInfoBean = new AppInfoBean(packageName, packageName, defaultIcon, isSystem, !packageInfo.enabled);
                ParsedAppInfo cachedInfo = appInfoCache.get(packageName);
                // A cached parse is applied immediately, so the bean counts as loaded and
                // loadAllAppInfo skips it.
                if (cachedInfo != null) {
                    appInfoBean.applyAppInfo(cachedInfo.appName, cachedInfo.icon);
                }
                appInfoList.add(appInfoBean);
            }
        }

        // Sorts only by the disabled flag, false before true, so enabled apps come first.
        // List.sort is stable, so each group keeps PackageManager's order.
        appInfoList.sort((o1, o2) -> Boolean.compare(o1.isDisableFlg(), o2.isDisableFlg()));
        return appInfoList;
    }

    private void loadAllAppInfo(List<AppInfoBean> appList) {
        List<String> packageNames = new ArrayList<>();
        for (AppInfoBean appInfoBean : appList) {
            // Only beans still showing placeholder info with a usable package name are queued.
            if (!appInfoBean.isAppInfoLoaded() && !TextUtils.isEmpty(appInfoBean.getPackageName())) {
                packageNames.add(appInfoBean.getPackageName());
            }
        }
        if (packageNames.isEmpty()) {
            return;
        }
        // concatMapSingle subscribes to one Single at a time and keeps input order, so packages
        // are parsed one after another, not in parallel.
        Disposable disposable = Observable.fromIterable(packageNames)
                .concatMapSingle(packageName -> Single.fromCallable(() -> loadParsedAppInfo(packageName))
                        .subscribeOn(Schedulers.io()))
                .buffer(INFO_UPDATE_BATCH_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyParsedAppInfoBatch, throwable -> {
                    // 加载失败时忽略，已展示的默认图标和包名保持不变。
                });
        compositeDisposable.add(disposable);
    }

    private AppInfoLoadResult loadParsedAppInfo(String packageName) {
        // A cache hit skips the PackageManager calls entirely.
        ParsedAppInfo cachedInfo = appInfoCache.get(packageName);
        if (cachedInfo != null) {
            return new AppInfoLoadResult(packageName, cachedInfo);
        }
        // If another thread is already parsing this package, a null result is returned and
        // applyParsedAppInfoBatch skips it. The running parse supplies that package's info.
        if (!parsingPackages.add(packageName)) {
            return new AppInfoLoadResult(packageName, null);
        }
        try {
            ParsedAppInfo parsedAppInfo = parseAppInfo(packageName);
            appInfoCache.put(packageName, parsedAppInfo);
            return new AppInfoLoadResult(packageName, parsedAppInfo);
        } finally {
            // The marker is removed even if parsing throws, so a later load can try the package
            // again.
            parsingPackages.remove(packageName);
        }
    }

    private ParsedAppInfo parseAppInfo(String packageName) {
        // Lowers the priority of the current io worker thread while parsing, and restores it afterwards.
        int originalPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        String appName = packageName;
        Drawable icon = BaseApplication.getInstance().getDrawable(android.R.drawable.sym_def_app_icon);
        // The priority is lowered only after the original has been saved, and the finally block
        // restores it, so the pooled IO thread is not left at background priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence applicationLabel = pm.getApplicationLabel(applicationInfo);
            // An empty label falls back to the package name.
            String label = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : packageName;
            icon = pm.getApplicationIcon(applicationInfo);
            appName = label;
        } catch (Exception ignored) {
            // 单个应用信息读取失败时保持默认值。
        } finally {
            android.os.Process.setThreadPriority(originalPriority);
        }
        return new ParsedAppInfo(appName, icon);
    }

    private void applyParsedAppInfoBatch(List<AppInfoLoadResult> results) {
        if (results.isEmpty()) {
            return;
        }
        List<String> updatedPackageNames = new ArrayList<>();
        for (AppInfoLoadResult result : results) {
            // Null means the package was being parsed elsewhere, so there is nothing to apply
            // here.
            if (result.parsedInfo == null) {
                continue;
            }
            // The lookup uses the currently published list, so a result for a package no longer
            // listed, for example after switching between system and user apps, is dropped.
            AppInfoBean appInfoBean = findCurrentApp(result.packageName);
            // Beans already filled from the cache or an earlier batch are not overwritten.
            if (appInfoBean == null || appInfoBean.isAppInfoLoaded()) {
                continue;
            }
            appInfoBean.applyAppInfo(result.parsedInfo.appName, result.parsedInfo.icon);
            updatedPackageNames.add(result.packageName);
        }
        // Emits only when at least one bean changed, so observers never get an empty update.
        if (!updatedPackageNames.isEmpty()) {
            appInfoUpdatedLiveData.setValue(updatedPackageNames);
        }
    }

    /**
     * Linear search by package name over the current list; returns null when the list is unset or
     * empty.
     */
    private AppInfoBean findCurrentApp(String packageName) {
        List<AppInfoBean> appList = appListLiveData.getValue();
        if (appList == null || appList.isEmpty()) {
            return null;
        }
        for (AppInfoBean appInfoBean : appList) {
            if (packageName.equals(appInfoBean.getPackageName())) {
                return appInfoBean;
            }
        }
        return null;
    }

    /**
     * 根据搜索文本筛选应用列表
     *
     * @param appListFull 完整的应用列表
     * @param key         搜索关键字
     * @return 筛选后的应用列表
     */
    public List<AppInfoBean> filterApps(List<AppInfoBean> appListFull, String key) {
        if (TextUtils.isEmpty(key) || key.trim().isEmpty()) {
            return appListFull;
        }

        // Case-insensitive substring match on either label or package name. For example, "chrome"
        // matches the package "com.android.chrome" even when the label is still a placeholder.
        String query = key.toLowerCase().trim();
        List<AppInfoBean> filteredList = new ArrayList<>();

        for (AppInfoBean app : appListFull) {
            // A missing name or package becomes "", which cannot contain a non-empty query.
            String name = TextUtils.isEmpty(app.getAppName()) ? "" : app.getAppName().toLowerCase();
            String pkg = TextUtils.isEmpty(app.getPackageName()) ? "" : app.getPackageName().toLowerCase();

            if (name.contains(query) || pkg.contains(query)) {
                filteredList.add(app);
            }
        }

        return filteredList;
    }

    /**
     * Parsed label and icon for one package; this is the value stored in appInfoCache.
     */
    private static class ParsedAppInfo {
        private final String appName;
        private final Drawable icon;

        private ParsedAppInfo(String appName, Drawable icon) {
            this.appName = appName;
            this.icon = icon;
        }
    }

    /**
     * Pairs a package name with its parse result. A null parsedInfo means the package was already
     * being parsed on another thread.
     */
    private static class AppInfoLoadResult {
        private final String packageName;
        private final ParsedAppInfo parsedInfo;

        private AppInfoLoadResult(String packageName, ParsedAppInfo parsedInfo) {
            this.packageName = packageName;
            this.parsedInfo = parsedInfo;
        }
    }
}
