/*
 * Lists installed apps of one kind, system or user, that declare at least one activity, and counts
 * how many of each app's activities are disabled. loadApps builds the full list on an io thread,
 * sorts it by label and publishes it with loading flags. loadApp rebuilds the bean for a single
 * package, for example after its components change, and publishes it on appUpdateLiveData. Both
 * paths share getPackageQueryFlags and countDisabledActivities, so totals and disabled counts are
 * worked out the same way. filterApps narrows a list by keyword.
 */
package com.example.ourom.viewmodel;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.example.ourom.bean.ComponentAppBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ComponentActivityListActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<ComponentAppBean>> appListLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData =
            new MutableLiveData<>();
    private final MutableLiveData<ComponentAppBean> appUpdateLiveData =
            new MutableLiveData<>();

    public MutableLiveData<List<ComponentAppBean>> getAppListLiveData() {
        return appListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<ComponentAppBean> getAppUpdateLiveData() {
        return appUpdateLiveData;
    }

    /**
     * Label and icon are loaded here for every app, so the list arrives complete. On any exception
     * the list is replaced by an empty one and loading is cleared.
     */
    public void loadApps(boolean returnSystemApps) {
        loadingLiveData.setValue(true);

        Disposable disposable =
                Observable.fromCallable(() -> {
                    PackageManager packageManager =
                            BaseApplication
                                    .getInstance()
                                    .getPackageManager();
                    List<PackageInfo> packageInfos =
                            packageManager.getInstalledPackages(
                                    getPackageQueryFlags()
                            );
                    List<ComponentAppBean> apps =
                            new ArrayList<>();

                    for (PackageInfo packageInfo : packageInfos) {
                        ApplicationInfo applicationInfo =
                                packageInfo.applicationInfo;
                        // A package entry can come without application info; such entries are
                        // skipped rather than dereferenced.
                        if (applicationInfo == null) {
                            continue;
                        }

                        boolean isSystemApp =
                                (applicationInfo.flags
                                        & ApplicationInfo.FLAG_SYSTEM)
                                        != 0;
                        if (isSystemApp != returnSystemApps) {
                            continue;
                        }

                        ActivityInfo[] activityInfos =
                                packageInfo.activities;
                        // Apps that declare no activities are left out, so every listed app has a
                        // nonzero total.
                        if (activityInfos == null
                                || activityInfos.length == 0) {
                            continue;
                        }

                        int disabledCount =
                                countDisabledActivities(
                                        packageManager,
                                        applicationInfo.packageName,
                                        activityInfos
                                );

                        apps.add(
                                new ComponentAppBean(
                                        packageManager.getApplicationLabel(
                                                applicationInfo
                                        ).toString(),
                                        applicationInfo.packageName,
                                        packageManager.getApplicationIcon(
                                                applicationInfo
                                        ),
                                        isSystemApp,
                                        disabledCount,
                                        activityInfos.length
                                )
                        );
                    }

                    // Case-insensitive by label, so "camera" and "Calendar" sort together rather
                    // than by upper-case first.
                    apps.sort((first, second) -> first.getAppName()
                            .compareToIgnoreCase(
                                    second.getAppName()
                            ));
                    return apps;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apps -> {
                            loadingLiveData.setValue(false);
                            appListLiveData.setValue(apps);
                        }, throwable -> {
                            loadingLiveData.setValue(false);
                            appListLiveData.setValue(new ArrayList<>());
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * A blank package name returns with no update.
     */
    public void loadApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        Observable<ComponentAppBean> observable =
                Observable.fromCallable(() -> {
                            PackageManager packageManager =
                                    BaseApplication
                                            .getInstance()
                                            .getPackageManager();
                            ApplicationInfo applicationInfo =
                                    packageManager.getApplicationInfo(
                                            packageName,
                                            PackageManager.GET_META_DATA
                                    );
                            PackageInfo packageInfo =
                                    packageManager.getPackageInfo(
                                            packageName,
                                            getPackageQueryFlags()
                                    );
                            ActivityInfo[] activityInfos =
                                    packageInfo.activities;
                            // RxJava 2 forbids null values, so returning null here ends in
                            // onError. A package with no activities and a failed lookup therefore
                            // both reach observers as a null update.
                            if (activityInfos == null
                                    || activityInfos.length == 0) {
                                return null;
                            }

                            boolean isSystemApp =
                                    (applicationInfo.flags
                                            & ApplicationInfo.FLAG_SYSTEM)
                                            != 0;
                            int disabledCount =
                                    countDisabledActivities(
                                            packageManager,
                                            packageName,
                                            activityInfos
                                    );
                            return new ComponentAppBean(
                                    packageManager.getApplicationLabel(
                                            applicationInfo
                                    ).toString(),
                                    packageName,
                                    packageManager.getApplicationIcon(
                                            applicationInfo
                                    ),
                                    isSystemApp,
                                    disabledCount,
                                    activityInfos.length
                            );
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        Disposable disposable =
                observable.subscribe(
                        appUpdateLiveData::setValue,
                        throwable ->
                                appUpdateLiveData.setValue(null)
                );
        compositeDisposable.add(disposable);
    }

    /**
     * An explicit disabled setting always counts. The DEFAULT state falls back to the manifest's
     * enabled flag, while an explicit ENABLED overrides a manifest that disables the activity. For
     * example, activities set to DISABLED_USER, DEFAULT with enabled=false, and ENABLED give a
     * count of 2.
     */
    private int countDisabledActivities(
            PackageManager packageManager,
            String packageName,
            ActivityInfo[] activityInfos
    ) {
        int disabledCount = 0;
        for (ActivityInfo activityInfo : activityInfos) {
            ComponentName componentName =
                    new ComponentName(
                            packageName,
                            activityInfo.name
                    );
            int componentState =
                    packageManager.getComponentEnabledSetting(
                            componentName
                    );
            if (componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || componentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || (componentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    && !activityInfo.enabled)) {
                disabledCount++;
            }
        }
        return disabledCount;
    }

    /**
     * Returns the source list itself when the keyword is null, empty or only spaces. Otherwise it
     * returns a new list of apps whose label or package name contains the trimmed keyword,
     * ignoring case.
     */
    public List<ComponentAppBean> filterApps(
            List<ComponentAppBean> source,
            String keyword
    ) {
        if (TextUtils.isEmpty(keyword)
                || TextUtils.isEmpty(keyword.trim())) {
            return source;
        }

        String lowerKeyword =
                keyword.toLowerCase(Locale.ROOT).trim();
        List<ComponentAppBean> result =
                new ArrayList<>();

        for (ComponentAppBean app : source) {
            if (app.getAppName()
                    .toLowerCase(Locale.ROOT)
                    .contains(lowerKeyword)
                    || app.getPackageName()
                    .toLowerCase(Locale.ROOT)
                    .contains(lowerKeyword)) {
                result.add(app);
            }
        }

        return result;
    }

    /**
     * MATCH_DISABLED_COMPONENTS keeps disabled activities in packageInfo.activities, so they
     * appear in the total and can be counted as disabled.
     */
    private int getPackageQueryFlags() {
        return PackageManager.GET_ACTIVITIES
                | PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
