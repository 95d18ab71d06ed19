/*
 * Lists installed apps that declare at least one service, either system apps or the rest, and
 * counts how many of each app's services are disabled. loadApps scans PackageManager on the io
 * scheduler, sorts the beans by label and delivers them on the main thread, raising the loading
 * flag before the scan and clearing it on either outcome. loadApp rebuilds one app's bean with the
 * same counting and query flags and publishes it to a separate LiveData, so a screen can refresh
 * one row after toggling services. filterApps works only on a list already loaded, and each
 * subscription is held in the base class's compositeDisposable.
 */
package com.example.ourom.viewmodel;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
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

public class ComponentServiceListActivityViewModel extends BaseViewModel {

    /**
     * Replaced as a whole on each loadApps; set to an empty list when the scan fails instead of
     * keeping the previous list.
     */
    private final MutableLiveData<List<ComponentAppBean>> appListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Receives one refreshed bean from loadApp, or null when the package has no services or the
     * lookup fails.
     */
    private final MutableLiveData<ComponentAppBean> appUpdateLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ComponentAppBean>> getAppListLiveData() { return appListLiveData; }
    public MutableLiveData<Boolean> getLoadingLiveData() { return loadingLiveData; }
    public MutableLiveData<ComponentAppBean> getAppUpdateLiveData() { return appUpdateLiveData; }

    /**
     * isSystem picks apps with FLAG_SYSTEM when true and apps without it when false, never both in
     * one call.
     */
    public void loadApps(boolean isSystem) {
        // setValue must run on the main thread, so loadApps has to be called from it.
        loadingLiveData.setValue(true);
        Disposable disposable = Observable.fromCallable(() -> {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            List<PackageInfo> allPackages = pm.getInstalledPackages(getPackageQueryFlags());

            List<ComponentAppBean> result = new ArrayList<>();

            for (PackageInfo info : allPackages) {
                ApplicationInfo appInfo = info.applicationInfo;
                if (appInfo == null) continue;

                boolean appIsSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                // For example, with isSystem false, a package whose flags include FLAG_SYSTEM is
                // skipped here.
                if (appIsSystem != isSystem) continue;

                ServiceInfo[] services = info.services;
                // Apps without services are left out, so every bean in the result has a total
                // count of at least one.
                if (services == null || services.length == 0) continue;

                int disabledCount = countDisabledServices(pm, appInfo.packageName, services);

                ComponentAppBean bean = new ComponentAppBean(
                        pm.getApplicationLabel(appInfo).toString(),
                        appInfo.packageName,
                        pm.getApplicationIcon(appInfo),
                        appIsSystem,
                        disabledCount,
                        services.length
                );
                result.add(bean);
            }

            // List.sort is stable, so apps whose labels differ only in case keep their scan order.
            result.sort((a, b) -> a.getAppName().compareToIgnoreCase(b.getAppName()));
            return result;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        list -> {
            loadingLiveData.setValue(false);
            appListLiveData.setValue(list);
        },
        error -> {
            // Both handlers clear the loading flag, so a failed scan does not leave the screen
            // loading.
            loadingLiveData.setValue(false);
            appListLiveData.setValue(new ArrayList<>());
        }
        );
        compositeDisposable.add(disposable);
    }

    public void loadApp(String packageName) {
        // An empty name returns without touching appUpdateLiveData, so observers get no update at
        // all.
        if (TextUtils.isEmpty(packageName)) return;
        Observable<ComponentAppBean> observable = Observable.fromCallable(() -> {
                PackageManager pm = BaseApplication.getInstance().getPackageManager();
                // An uninstalled package makes this call throw, which reaches the error handler
                // and publishes null.
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                PackageInfo packageInfo = pm.getPackageInfo(packageName, getPackageQueryFlags());
                ServiceInfo[] services = packageInfo.services;
                if (services == null || services.length == 0) {
                    // RxJava 2 does not accept null from fromCallable and signals a
                    // NullPointerException instead, so this case also ends in the error handler
                    // and publishes null.
                    return null;
                }
                boolean isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                int disabledCount = countDisabledServices(pm, packageName, services);
                return new ComponentAppBean(
                        pm.getApplicationLabel(appInfo).toString(),
                        packageName,
                        pm.getApplicationIcon(appInfo),
                        isSystem,
                        disabledCount,
                        services.length
                );
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Disposable disposable = observable.subscribe(
                appUpdateLiveData::setValue,
                error -> appUpdateLiveData.setValue(null)
        );
        compositeDisposable.add(disposable);
    }

    /**
     * Example: three services, one set to DISABLED, one left at DEFAULT but declared disabled in
     * the manifest, and one set to ENABLED give a count of 2.
     */
    private int countDisabledServices(PackageManager pm, String pkgName, ServiceInfo[] services) {
        int count = 0;
        for (ServiceInfo svc : services) {
            int state = pm.getComponentEnabledSetting(new ComponentName(pkgName, svc.name));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && !svc.enabled)) {
                count++;
            }
        }
        return count;
    }

    public List<ComponentAppBean> filterApps(List<ComponentAppBean> all, String keyword) {
        // A keyword of only spaces counts as empty, and in that case the same list instance is
        // returned, not a copy.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) return all;
        // Example: " Cam " becomes "cam" and matches both a label "Camera" and a package
        // "com.android.camera".
        String lower = keyword.toLowerCase(Locale.ROOT).trim();
        List<ComponentAppBean> filtered = new ArrayList<>();
        for (ComponentAppBean app : all) {
            if (app.getAppName().toLowerCase(Locale.ROOT).contains(lower)
                    || app.getPackageName().toLowerCase(Locale.ROOT).contains(lower)) {
                filtered.add(app);
            }
        }
        return filtered;
    }

    private int getPackageQueryFlags() {
        // GET_DISABLED_COMPONENTS keeps disabled services in info.services, so they appear in the
        // total and can be counted as disabled.
        return PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS;
    }
}
