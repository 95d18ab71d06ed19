/*
 * Lists the services declared by an installed package with their effective enabled state, and
 * enables or disables one of them through a shell command. loadComponents queries PackageManager
 * on the io scheduler, builds ActivityComponentBean entries sorted by class name, and publishes
 * them on the main thread to componentListLiveData, with loadingLiveData set around the work.
 * setComponentEnabled runs pm enable or pm disable through libsu's Shell and reports the outcome
 * in toggleResultLiveData. The list is not reloaded afterward, so the observer decides how to show
 * the change. filterComponents is a pure helper applied to a list the caller already holds, and
 * both async subscriptions go into the inherited compositeDisposable.
 */
package com.example.ourom.viewmodel;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.example.ourom.bean.ActivityComponentBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceComponentDetailActivityViewModel extends BaseViewModel {

    /**
     * Immutable outcome of one toggle request: the bean that was targeted, the state that was
     * requested, and whether the shell command succeeded. A false success covers both a failed
     * command and an exception.
     */
    public static class ComponentToggleResult {
        private final ActivityComponentBean component;
        /**
         * This is the state that was requested, not a state read back from PackageManager.
         */
        private final boolean targetEnabled;
        private final boolean success;

        public ComponentToggleResult(ActivityComponentBean component, boolean targetEnabled, boolean success) {
            this.component = component;
            this.targetEnabled = targetEnabled;
            this.success = success;
        }

        public ActivityComponentBean getComponent() {
            return component;
        }

        public boolean isTargetEnabled() {
            return targetEnabled;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    private final MutableLiveData<List<ActivityComponentBean>> componentListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<ComponentToggleResult> toggleResultLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ActivityComponentBean>> getComponentListLiveData() {
        return componentListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<ComponentToggleResult> getToggleResultLiveData() {
        return toggleResultLiveData;
    }

    /**
     * A null or empty package name publishes an empty list at once and never touches
     * loadingLiveData.
     */
    public void loadComponents(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            componentListLiveData.setValue(new ArrayList<>());
            return;
        }
        // setValue needs the main thread, so this method must be called from it. The loading flag
        // is cleared in both subscriber branches.
        loadingLiveData.setValue(true);
        Disposable disposable = Observable.fromCallable(() -> {
                    PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
                    // MATCH_DISABLED_COMPONENTS makes disabled services appear too, so they can be
                    // listed and re-enabled. An unknown package throws NameNotFoundException,
                    // which reaches the error branch and yields an empty list.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, getPackageQueryFlags());
                    List<ActivityComponentBean> componentBeanList = new ArrayList<>();
                    ServiceInfo[] services = packageInfo.services;
                    // A package that declares no services leaves this array null, and the empty
                    // list is returned.
                    if (services == null) {
                        return componentBeanList;
                    }
                    for (ServiceInfo service : services) {
                        componentBeanList.add(new ActivityComponentBean(
                                service.name,
                                isComponentEnabled(packageManager, packageName, service)
                        ));
                    }
                    // Ordering ignores case. For example "a.Zeta" sorts after "a.alpha" here,
                    // although plain compareTo would put uppercase 'Z' first.
                    componentBeanList.sort((o1, o2) -> o1.getClassName().compareToIgnoreCase(o2.getClassName()));
                    return componentBeanList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(componentBeanList -> {
                    loadingLiveData.setValue(false);
                    componentListLiveData.setValue(componentBeanList);
                }, throwable -> {
                    loadingLiveData.setValue(false);
                    componentListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }

    public void setComponentEnabled(String packageName, ActivityComponentBean componentBean, boolean enabled) {
        // Invalid input returns silently with no toggle result, so observers receive nothing for
        // it.
        if (TextUtils.isEmpty(packageName) || componentBean == null || TextUtils.isEmpty(componentBean.getClassName())) {
            return;
        }
        Observable<ComponentToggleResult> observable = Observable.fromCallable(() -> {
            // Builds the package/class form that pm expects, e.g. "com.foo/com.foo.Svc$Inner" for
            // a nested class.
            String componentFullName = packageName + "/" + componentBean.getClassName();
            // 加引号，避免内部类名中的 $ 被 shell 展开
            String cmd = (enabled ? "pm enable " : "pm disable ") + "'" + componentFullName + "'";
            // exec blocks until the command finishes, which is why the callable runs on the io
            // scheduler.
            Shell.Result shellResult = Shell.cmd(cmd).exec();
            // Success reflects only the command's result; the enabled state is not read back from
            // PackageManager here.
            return new ComponentToggleResult(componentBean, enabled, shellResult.isSuccess());
        });
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toggleResultLiveData::setValue,
                        throwable -> toggleResultLiveData.setValue(new ComponentToggleResult(componentBean, enabled, false)));
        compositeDisposable.add(disposable);
    }

    /**
     * A null, empty or whitespace-only keyword returns the same source instance unfiltered.
     * Otherwise a new list holds the entries whose class name contains the trimmed keyword,
     * ignoring case; e.g. " svc " matches "com.x.MySvc". In that case source must be non-null.
     */
    public List<ActivityComponentBean> filterComponents(List<ActivityComponentBean> source, String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return source;
        }
        // Locale.ROOT keeps lowercasing independent of the device locale, for example the Turkish
        // dotted I.
        String trimKeyword = keyword.toLowerCase(Locale.ROOT).trim();
        List<ActivityComponentBean> resultList = new ArrayList<>();
        for (ActivityComponentBean componentBean : source) {
            if (componentBean.getClassName().toLowerCase(Locale.ROOT).contains(trimKeyword)) {
                resultList.add(componentBean);
            }
        }
        return resultList;
    }

    /**
     * An explicit enabled-state override recorded by PackageManager decides the result; without
     * one, the manifest value applies.
     */
    private boolean isComponentEnabled(PackageManager packageManager, String packageName, ServiceInfo serviceInfo) {
        ComponentName componentName = new ComponentName(packageName, serviceInfo.name);
        int setting = packageManager.getComponentEnabledSetting(componentName);
        switch (setting) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                return true;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                return false;
            // COMPONENT_ENABLED_STATE_DEFAULT means no override is set, so the enabled flag from
            // ServiceInfo decides.
            default:
                return serviceInfo.enabled;
        }
    }

    /**
     * GET_SERVICES is what fills packageInfo.services. Without it the array stays null and every
     * list would be empty.
     */
    private int getPackageQueryFlags() {
        return PackageManager.GET_SERVICES
                | PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
