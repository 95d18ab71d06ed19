/*
 * Holds the state of a dex2oat compile screen: the three dex2oat thread properties, the chosen app
 * scope and compile mode, a loading flag and a plain started flag. loadThreadConfig reads the
 * properties through a root shell on the io scheduler and publishes them. updateThreadConfig only
 * replaces the LiveData value and writes no property. queryApps builds the app list synchronously
 * on the calling thread, with every entry pre-selected.
 */
package com.example.ourom.viewmodel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseApplication;
import com.base.common.base.BaseViewModel;
import com.example.ourom.bean.AppInfoBean;
import com.example.ourom.bean.Dex2oatThreadConfigBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Dex2oatCompileActivityViewModel extends BaseViewModel {

    /**
     * queryApps treats any scope other than SCOPE_USER or SCOPE_SYSTEM as SCOPE_ALL.
     */
    public static final int SCOPE_USER = 0;
    public static final int SCOPE_SYSTEM = 1;
    public static final int SCOPE_ALL = 2;

    private final MutableLiveData<Dex2oatThreadConfigBean> threadConfigLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> scopeLiveData = new MutableLiveData<>(SCOPE_USER);
    private final MutableLiveData<String> compileModeLiveData = new MutableLiveData<>("speed");
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    /**
     * A plain field, not LiveData; it changes only through markTaskStarted and resetTaskStarted,
     * and nothing observes it.
     */
    private boolean taskStarted = false;

    public MutableLiveData<Dex2oatThreadConfigBean> getThreadConfigLiveData() { return threadConfigLiveData; }
    public MutableLiveData<Integer> getScopeLiveData() { return scopeLiveData; }
    public MutableLiveData<String> getCompileModeLiveData() { return compileModeLiveData; }
    public MutableLiveData<Boolean> getLoadingLiveData() { return loadingLiveData; }
    public boolean isTaskStarted() { return taskStarted; }
    public void markTaskStarted() { taskStarted = true; }
    public void resetTaskStarted() { taskStarted = false; }

    public void loadThreadConfig() {
        compositeDisposable.add(Single.fromCallable(() -> new Dex2oatThreadConfigBean(
                        getProp("dalvik.vm.image-dex2oat-threads"),
                        getProp("dalvik.vm.boot-dex2oat-threads"),
                        getProp("dalvik.vm.dex2oat-threads")
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        threadConfigLiveData::setValue,
                        error -> threadConfigLiveData.setValue(new Dex2oatThreadConfigBean())
                )
        );
    }

    public void updateThreadConfig(String imageThreads, String bootThreads, String appThreads) {
        Dex2oatThreadConfigBean config = new Dex2oatThreadConfigBean(imageThreads, bootThreads, appThreads);
        threadConfigLiveData.setValue(config);
    }

    /**
     * Runs a blocking root shell command, so it is only called inside loadThreadConfig's io
     * callable. A property with no output line gives "".
     */
    private String getProp(String key) {
        java.util.List<String> result = Shell.cmd("getprop " + key).exec().getOut();
        if (result.isEmpty()) return "";
        String value = result.get(0);
        return value != null ? value.trim() : "";
    }

    public void selectScope(int scope) { scopeLiveData.setValue(scope); }
    public void selectCompileMode(String mode) { compileModeLiveData.setValue(mode); }

    /**
     * Uses no scheduler: the label lookup for every installed app runs on whichever thread calls
     * this.
     */
    public List<AppInfoBean> queryApps(int scope) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        List<ApplicationInfo> allPackages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        List<AppInfoBean> result = new ArrayList<>();
        for (ApplicationInfo appInfo : allPackages) {
            boolean isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean skip;

            if (scope == SCOPE_SYSTEM) {
                skip = !isSystem;
            } else if (scope == SCOPE_USER) {
                skip = isSystem;
            } else {
                skip = false;
            }

            if (skip) continue;

            String appName = pm.getApplicationLabel(appInfo).toString();
            // A blank label falls back to the package name, so every bean has some name to show.
            if (TextUtils.isEmpty(appName)) appName = appInfo.packageName;

            // No icon is loaded here, and the last argument is true for apps that are currently
            // disabled.
            AppInfoBean bean = new AppInfoBean(appName, appInfo.packageName, null, isSystem, !appInfo.enabled);
            bean.setSelected(true);
            result.add(bean);
        }
        return result;
    }
}
