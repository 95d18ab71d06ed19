/*
 * Loads every installed application, both system and user, into AppInfoBean objects. Each bean
 * holds the label, package name, icon, system flag and disabled flag, and the list is sorted by
 * label ignoring case. The work runs on the IO scheduler and the result is published on the main
 * thread. The loading LiveData is set to true before the work and to false after it, and any error
 * yields an empty list.
 */
package com.example.ourom.viewmodel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.example.ourom.bean.AppInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用缓存清理页面 ViewModel。
 * <p>
 * 负责加载已安装应用基础信息。
 * </p>
 */
public class AppCacheCleanActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<AppInfoBean>> appListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AppInfoBean>> getAppListLiveData() {
        return appListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void loadApps() {
        // setValue requires the main thread, so loadApps must be called from it.
        loadingLiveData.setValue(true);

        Disposable disposable = Observable.fromCallable(() -> {
                    PackageManager pm = BaseApplication.getInstance().getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    List<AppInfoBean> appInfoList = new ArrayList<>();

                    for (ApplicationInfo packageInfo : packages) {
                        // An app counts as a system app when the FLAG_SYSTEM bit is set in its
                        // flags.
                        boolean isSystemApp = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        // The last argument is the inverse of enabled, so a disabled app is marked
                        // true. Labels and icons are all read here before anything is published.
                        appInfoList.add(new AppInfoBean(
                                pm.getApplicationLabel(packageInfo).toString(),
                                packageInfo.packageName,
                                pm.getApplicationIcon(packageInfo),
                                isSystemApp,
                                !packageInfo.enabled
                        ));
                    }

                    // Labels are compared ignoring case, so "calendar" and "Camera" sort as c-a-l
                    // before c-a-m.
                    appInfoList.sort((o1, o2) -> o1.getAppName().compareToIgnoreCase(o2.getAppName()));
                    return appInfoList;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appList -> {
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(appList);
                }, throwable -> {
                    // On any failure the loading state is cleared and an empty list is shown.
                    loadingLiveData.setValue(false);
                    appListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }
}
