/*
 * Lists installed apps, either system or user, together with whether each is under battery
 * optimization, and lets the user switch that state. loadApps publishes a quick list on the main
 * thread, in which each app uses its package name as label and a default icon. loadAllAppInfo then
 * resolves the real labels and icons one package at a time on io threads, and applies them in
 * batches to the beans already shown. appInfoCache keeps the resolved info across reloads, and
 * parsingPackages stops the same package from being resolved twice at once. setOptimized runs a
 * root shell command through libsu and reports the outcome through actionResultLiveData. Every
 * subscription is added to compositeDisposable.
 */
package com.example.ourom.viewmodel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.base.common.utils.NativeMethodUtils;
import com.example.ourom.bean.BatteryOptimizeAppBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BatteryOptimizeActivityViewModel extends BaseViewModel {

    /**
     * For example, 40 packages that still need info arrive as batches of 16, 16 and 8, and the
     * last partial batch is emitted when the stream completes.
     */
    private static final int INFO_UPDATE_BATCH_SIZE = 16;

    private final MutableLiveData<List<BatteryOptimizeAppBean>> appListLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<List<String>> appInfoUpdatedLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<OptimizeActionResult> actionResultLiveData =
            new MutableLiveData<>();

    /**
     * Written from io threads, hence the concurrent map. It outlives a single load, so
     * buildFastAppList applies known names and icons at once on later loads.
     */
    private final Map<String, ParsedAppInfo> appInfoCache = new ConcurrentHashMap<>();
    /**
     * Holds the packages whose info is being resolved right now. A second request for the same
     * package returns no info instead of resolving it again.
     */
    private final Set<String> parsingPackages = ConcurrentHashMap.newKeySet();

    /**
     * Reports the requested target state and whether the command succeeded. app may be null when
     * setOptimized rejects its input.
     */
    public static class OptimizeActionResult {
        private final BatteryOptimizeAppBean app;
        private final boolean targetOptimized;
        private final boolean success;

        public OptimizeActionResult(
                BatteryOptimizeAppBean app,
                boolean targetOptimized,
                boolean success
        ) {
            this.app = app;
            this.targetOptimized = targetOptimized;
            this.success = success;
        }

        public BatteryOptimizeAppBean getApp() {
            return app;
        }

        public boolean isTargetOptimized() {
            return targetOptimized;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    private static class ParsedAppInfo {
        private final String appName;
        private final Drawable icon;

        private ParsedAppInfo(String appName, Drawable icon) {
            this.appName = appName;
            this.icon = icon;
        }
    }

    /**
     * parsedInfo is null when another thread was already resolving the package;
     * applyParsedAppInfoBatch skips such results.
     */
    private static class AppInfoLoadResult {
        private final String packageName;
        private final ParsedAppInfo parsedInfo;

        private AppInfoLoadResult(String packageName, ParsedAppInfo parsedInfo) {
            this.packageName = packageName;
            this.parsedInfo = parsedInfo;
        }
    }

    public MutableLiveData<List<BatteryOptimizeAppBean>> getAppListLiveData() {
        return appListLiveData;
    }

    public MutableLiveData<List<String>> getAppInfoUpdatedLiveData() {
        return appInfoUpdatedLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<OptimizeActionResult> getActionResultLiveData() {
        return actionResultLiveData;
    }

    /**
     * Sets loading to true on the calling thread first. On failure it publishes an empty list, so
     * observers always see loading end and get a list.
     */
    public void loadApps(boolean returnSystemApps) {
        loadingLiveData.setValue(true);
        Disposable disposable = Observable
                .fromCallable(() -> buildFastAppList(returnSystemApps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(apps);
                    loadAllAppInfo(apps);
                }, throwable -> {
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Skips labels and icons so the list appears quickly. List.sort is stable, so apps keep their
     * PackageManager order within the unoptimized and optimized groups.
     */
    private List<BatteryOptimizeAppBean> buildFastAppList(boolean returnSystemApps) {
        Context context = BaseApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // One default drawable instance is shared by every bean until real icons replace it.
        Drawable fallbackIcon =
                context.getDrawable(android.R.drawable.sym_def_app_icon);

        List<ApplicationInfo> applicationInfos =
                packageManager.getInstalledApplications(
                        PackageManager.GET_META_DATA
                );
        List<BatteryOptimizeAppBean> apps = new ArrayList<>();

        for (ApplicationInfo applicationInfo : applicationInfos) {
            boolean isSystemApp =
                    (applicationInfo.flags
                            & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Only the requested kind is kept: user apps when returnSystemApps is false, system
            // apps when it is true.
            if (isSystemApp != returnSystemApps) {
                continue;
            }

            // If PowerManager is unavailable, no app counts as whitelisted, so every app is marked
            // optimized.
            boolean isInBatteryWhitelist =
                    powerManager != null
                            && powerManager.isIgnoringBatteryOptimizations(
                            applicationInfo.packageName
                    );

            BatteryOptimizeAppBean bean =
                    new BatteryOptimizeAppBean(
                            applicationInfo.packageName,
                            applicationInfo.packageName,
                            fallbackIcon,
                            isSystemApp,
                            !isInBatteryWhitelist
                    );
            ParsedAppInfo parsedInfo =
                    appInfoCache.get(applicationInfo.packageName);
            if (parsedInfo != null) {
                bean.applyAppInfo(parsedInfo.appName, parsedInfo.icon);
            }
            apps.add(bean);
        }

        // Unoptimized apps come first
        apps.sort(Comparator.comparing(BatteryOptimizeAppBean::isOptimized));
        return apps;
    }

    /**
     * Only beans that are not yet loaded and have a package name are queued. When nothing is
     * queued, no stream is started.
     */
    private void loadAllAppInfo(List<BatteryOptimizeAppBean> apps) {
        List<String> packageNames = new ArrayList<>();
        for (BatteryOptimizeAppBean app : apps) {
            if (!app.isAppInfoLoaded()
                    && !TextUtils.isEmpty(app.getPackageName())) {
                packageNames.add(app.getPackageName());
            }
        }

        if (packageNames.isEmpty()) {
            return;
        }

        // concatMapSingle subscribes to one Single at a time and keeps input order, so packages
        // are resolved one after another on io threads. Batches are then delivered to the main
        // thread.
        Disposable disposable = Observable
                .fromIterable(packageNames)
                .concatMapSingle(packageName ->
                        Single.fromCallable(() ->
                                        loadParsedAppInfo(packageName))
                                .subscribeOn(Schedulers.io())
                )
                .buffer(INFO_UPDATE_BATCH_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyParsedAppInfoBatch, throwable -> {
                });
        compositeDisposable.add(disposable);
    }

    /**
     * A cache hit returns at once. Otherwise the package is claimed in parsingPackages, resolved,
     * cached, and released in finally, so an exception still releases the claim.
     */
    private AppInfoLoadResult loadParsedAppInfo(String packageName) {
        ParsedAppInfo cachedInfo = appInfoCache.get(packageName);
        if (cachedInfo != null) {
            return new AppInfoLoadResult(packageName, cachedInfo);
        }

        if (!parsingPackages.add(packageName)) {
            return new AppInfoLoadResult(packageName, null);
        }

        // parseAppInfo lowers the priority of the pooled io thread. The original value is restored
        // in finally, so later work on that thread is not left at background priority.
        int originalPriority = Process.getThreadPriority(Process.myTid());
        try {
            ParsedAppInfo parsedInfo = parseAppInfo(packageName);
            appInfoCache.put(packageName, parsedInfo);
            return new AppInfoLoadResult(packageName, parsedInfo);
        } finally {
            parsingPackages.remove(packageName);
            Process.setThreadPriority(originalPriority);
        }
    }

    /**
     * Falls back to the package name and the default icon when the lookup throws, for example when
     * the package has been uninstalled since listing. An empty label also falls back to the
     * package name.
     */
    private ParsedAppInfo parseAppInfo(String packageName) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        Context context = BaseApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        String appName = packageName;
        Drawable icon =
                context.getDrawable(android.R.drawable.sym_def_app_icon);

        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA
                    );
            CharSequence label =
                    packageManager.getApplicationLabel(
                            applicationInfo
                    );
            appName = !TextUtils.isEmpty(label)
                    ? label.toString()
                    : packageName;
            icon = packageManager.getApplicationIcon(applicationInfo);
        } catch (Exception ignored) {
        }

        return new ParsedAppInfo(appName, icon);
    }

    /**
     * Results are matched by package name against the list currently in appListLiveData, so info
     * resolved for an older list is applied to the newer list's beans. Beans are updated in place.
     */
    private void applyParsedAppInfoBatch(
            List<AppInfoLoadResult> results
    ) {
        if (results.isEmpty()) {
            return;
        }

        List<String> updatedPackageNames = new ArrayList<>();
        for (AppInfoLoadResult result : results) {
            if (result.parsedInfo == null) {
                continue;
            }

            BatteryOptimizeAppBean currentApp =
                    findCurrentApp(result.packageName);
            // Skips packages that left the list and beans that already got their info, for example
            // from the cache during a reload.
            if (currentApp == null || currentApp.isAppInfoLoaded()) {
                continue;
            }

            currentApp.applyAppInfo(
                    result.parsedInfo.appName,
                    result.parsedInfo.icon
            );
            updatedPackageNames.add(result.packageName);
        }

        // Only the packages changed in this batch are published, so observers can refresh just
        // those rows.
        if (!updatedPackageNames.isEmpty()) {
            appInfoUpdatedLiveData.setValue(updatedPackageNames);
        }
    }

    /**
     * Linear scan of the current list, so each lookup costs one pass over it. Returns null when no
     * list is set or no package matches.
     */
    private BatteryOptimizeAppBean findCurrentApp(
            String packageName
    ) {
        List<BatteryOptimizeAppBean> currentApps =
                appListLiveData.getValue();
        if (currentApps == null || currentApps.isEmpty()) {
            return null;
        }

        for (BatteryOptimizeAppBean app : currentApps) {
            if (TextUtils.equals(
                    packageName,
                    app.getPackageName()
            )) {
                return app;
            }
        }
        return null;
    }

    /**
     * The bean itself is not changed here; observers learn the outcome from actionResultLiveData.
     * The rejection path calls setValue directly, so the method must be called on the main thread.
     */
    public void setOptimized(
            BatteryOptimizeAppBean app,
            boolean optimized
    ) {
        if (app == null
                || TextUtils.isEmpty(app.getPackageName())) {
            actionResultLiveData.setValue(
                    new OptimizeActionResult(
                            app,
                            optimized,
                            false
                    )
            );
            return;
        }

        // "-" removes the package from the battery whitelist, "+" adds it
        String whitelistSign = optimized ? "-" : "+";
        // The command is built from the getShell88() prefix, the sign and the package name. It
        // runs on an io thread, and success comes from the shell exit status reported by
        // Shell.Result.
        Observable<OptimizeActionResult> observable =
                Observable.fromCallable(() -> {
                            Shell.Result result = Shell
                                    .cmd(
                                            NativeMethodUtils
                                                    .getShell88()
                                                    + whitelistSign
                                                    + app.getPackageName()
                                    )
                                    .exec();
                            return new OptimizeActionResult(
                                    app,
                                    optimized,
                                    result.isSuccess()
                            );
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                                AndroidSchedulers.mainThread()
                        );

        // Any exception in the command path is reported as a failed result with the same app and
        // target, so a result is always delivered.
        Disposable disposable =
                observable.subscribe(
                        actionResultLiveData::setValue,
                        throwable ->
                                actionResultLiveData.setValue(
                                        new OptimizeActionResult(
                                                app,
                                                optimized,
                                                false
                                        )
                                )
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Always returns a new list in source order. It does not filter by system or user app; the
     * list passed in already holds only one kind.
     */
    public List<BatteryOptimizeAppBean> filterApps(
            List<BatteryOptimizeAppBean> source,
            String keyword,
            int filterType
    ) {
        // A null keyword becomes "", which turns off text matching. For example, " Chrome "
        // becomes "chrome".
        String lowerKeyword =
                keyword == null
                        ? ""
                        : keyword
                        .toLowerCase(Locale.ROOT)
                        .trim();
        List<BatteryOptimizeAppBean> result =
                new ArrayList<>();

        for (BatteryOptimizeAppBean app : source) {
            // filterType 1 keeps only unoptimized apps and 2 keeps only optimized ones. Any other
            // value keeps both.
            if (filterType == 1
                    && app.isOptimized()) {
                continue;
            }

            if (filterType == 2
                    && !app.isOptimized()) {
                continue;
            }

            // An app passes when the keyword is a case-insensitive substring of its label or of
            // its package name.
            if (!TextUtils.isEmpty(lowerKeyword)
                    && !app.getAppName()
                    .toLowerCase(Locale.ROOT)
                    .contains(lowerKeyword)
                    && !app.getPackageName()
                    .toLowerCase(Locale.ROOT)
                    .contains(lowerKeyword)) {
                continue;
            }

            result.add(app);
        }

        return result;
    }
}
