/*
 * Lists the activity components declared by one installed package along with their effective
 * enabled state. It also filters that list by class name and enables or disables a single
 * component by running pm through libsu's Shell. Loading and toggling run on the IO scheduler,
 * deliver results on the main thread, and add their disposables to the inherited
 * compositeDisposable. A toggle only emits a result and does not reload the list, so observers
 * must update the shown item themselves.
 */
package com.example.ourom.viewmodel;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

/**
 * 应用组件详情页 ViewModel。
 */
public class ActivityComponentDetailActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<ActivityComponentBean>> componentListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Receives one result per valid toggle request, whether the shell command succeeded, failed or
     * threw.
     */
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
     * 加载指定应用的组件列表。
     *
     * @param packageName 包名
     */
    public void loadComponents(String packageName) {
        // An empty package name short-circuits to an empty list without touching the loading
        // state.
        if (TextUtils.isEmpty(packageName)) {
            componentListLiveData.setValue(new ArrayList<>());
            return;
        }
        // LiveData.setValue must run on the main thread, so loadComponents has to be called from
        // it.
        loadingLiveData.setValue(true);
        Disposable disposable = Observable.fromCallable(() -> {
                    PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
                    // The flags include MATCH_DISABLED_COMPONENTS, so disabled activities are
                    // listed as well. An uninstalled package throws NameNotFoundException, which
                    // the error handler turns into an empty list.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, getPackageQueryFlags());
                    List<ActivityComponentBean> componentList = new ArrayList<>();
                    // PackageInfo.activities is null when the package declares no activities, and
                    // that yields an empty list.
                    if (packageInfo.activities == null) {
                        return componentList;
                    }
                    for (ActivityInfo activityInfo : packageInfo.activities) {
                        componentList.add(new ActivityComponentBean(activityInfo.name,
                                isComponentEnabled(packageManager, packageName, activityInfo)));
                    }
                    // Sorted case-insensitively, so "com.a.alpha" comes before "com.a.Zeta" even
                    // though 'Z' sorts before 'a' in plain ordering.
                    componentList.sort((first, second) -> first.getClassName()
                            .compareToIgnoreCase(second.getClassName()));
                    return componentList;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(componentList -> {
                    loadingLiveData.setValue(false);
                    componentListLiveData.setValue(componentList);
                }, throwable -> {
                    // The error path also clears loading, so the spinner is never left on, and it
                    // shows an empty list instead of stale data.
                    loadingLiveData.setValue(false);
                    componentListLiveData.setValue(new ArrayList<>());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 切换组件状态。
     *
     * @param packageName 包名
     * @param component 组件
     * @param enabled 目标状态
     */
    public void setComponentEnabled(String packageName, ActivityComponentBean component, boolean enabled) {
        // Invalid input returns silently, and no toggle result is emitted.
        if (TextUtils.isEmpty(packageName) || component == null || TextUtils.isEmpty(component.getClassName())) {
            return;
        }
        Observable<ComponentToggleResult> observable = Observable.fromCallable(() -> {
            // For example, "com.foo" and "com.foo.MainActivity" give "pm disable
            // 'com.foo/com.foo.MainActivity'" when disabling.
            String componentName = "'" + packageName + "/" + component.getClassName() + "'";
            String command = enabled ? "pm enable " + componentName : "pm disable " + componentName;
            // exec() blocks until the command finishes, which is why it runs inside fromCallable
            // on the IO scheduler. isSuccess reflects the command's exit code.
            Shell.Result result = Shell.cmd(command).exec();
            return new ComponentToggleResult(component, enabled, result.isSuccess());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Exceptions from the callable become a failed result with the same component and target
        // state, so the observer can revert its UI in either case.
        Disposable disposable = observable.subscribe(toggleResultLiveData::setValue,
                throwable -> toggleResultLiveData.setValue(new ComponentToggleResult(component, enabled, false)));
        compositeDisposable.add(disposable);
    }

    public List<ActivityComponentBean> filterComponents(List<ActivityComponentBean> sourceList, String keyword) {
        // A null, empty or whitespace-only keyword returns the source list instance itself, not a
        // copy.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return sourceList;
        }

        // Matching is a case-insensitive substring test on the trimmed keyword. For example, "
        // Main " becomes "main" and matches "com.foo.MainActivity".
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT).trim();
        List<ActivityComponentBean> results = new ArrayList<>();
        for (ActivityComponentBean item : sourceList) {
            String className = item.getClassName().toLowerCase(Locale.ROOT);
            if (className.contains(lowerKeyword)) {
                results.add(item);
            }
        }
        return results;
    }

    private boolean isComponentEnabled(PackageManager packageManager, String packageName, ActivityInfo activityInfo) {
        // An explicit runtime setting takes precedence: enabled returns true, and any of the three
        // disabled states returns false.
        int state = packageManager.getComponentEnabledSetting(new ComponentName(packageName, activityInfo.name));
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return true;
        }
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            return false;
        }
        // COMPONENT_ENABLED_STATE_DEFAULT means no runtime override exists, so the manifest value
        // is used.
        return activityInfo.enabled;
    }

    private int getPackageQueryFlags() {
        return PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS;
    }

    /**
     * Immutable outcome of one toggle, pairing the component and the requested state with whether
     * the shell command succeeded.
     */
    public static class ComponentToggleResult {
        private final ActivityComponentBean component;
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
}
