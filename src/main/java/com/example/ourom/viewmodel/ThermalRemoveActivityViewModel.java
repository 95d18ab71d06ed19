/*
 * Drives a screen that lists thermal-related files found under /system and /vendor and tracks
 * which modes are ticked and where output goes. loadThermalModules runs two find commands through
 * libsu's Shell on the io scheduler, turns each path into a ThermalModuleBean with a preset
 * selected flag, and publishes the list on the main thread with loadingLiveData set around the
 * work. toggleMode keeps a dependency between modes 0 and 1 and publishes a fresh set on each
 * change. The load subscription is held by the inherited compositeDisposable.
 */
package com.example.ourom.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.example.ourom.bean.ThermalModuleBean;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThermalRemoveActivityViewModel extends BaseViewModel {

    // ————————————————————————————————————————————
    // LiveData
    // ————————————————————————————————————————————
    /** 已勾选的模式索引集合，默认勾选 0 */
    private final MutableLiveData<Set<Integer>> selectedModeLiveData =
            new MutableLiveData<>(new HashSet<Integer>() {{ add(0); }});

    /** 发热模块列表 */
    private final MutableLiveData<List<ThermalModuleBean>> thermalModulesLiveData = new MutableLiveData<>();

    /** 加载状态 */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    /** 输出目录路径 */
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();

    public MutableLiveData<Set<Integer>> getSelectedModeLiveData() {
        return selectedModeLiveData;
    }

    public MutableLiveData<List<ThermalModuleBean>> getThermalModulesLiveData() {
        return thermalModulesLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    public void setOutputDir(String path) {
        outputDirLiveData.setValue(path);
    }

    // ————————————————————————————————————————————
    // 业务方法
    // ————————————————————————————————————————————
    /**
     * 切换模式勾选状态：
     * - 取消勾选 0 时同时取消勾选 1
     * - 勾选 1 时同时勾选 0
     */
    public void toggleMode(int position) {
        // Works on a copy, so the set published earlier is never mutated and observers always get
        // a new instance.
        Set<Integer> current = selectedModeLiveData.getValue();
        Set<Integer> newSet = current != null ? new HashSet<>(current) : new HashSet<>();
        // Traces: from {0,1}, toggling 0 gives {}; from {}, toggling 1 gives {0,1}; from {0,1},
        // toggling 1 gives {0}. Any other position is added or removed on its own.
        if (newSet.contains(position)) {
            newSet.remove(position);
            if (position == 0) newSet.remove(1);
        } else {
            newSet.add(position);
            if (position == 1) newSet.add(0);
        }
        selectedModeLiveData.setValue(newSet);
    }

    /**
     * 加载发热模块列表（在 IO 线程执行）
     */
    public void loadThermalModules() {
        // setValue needs a main-thread caller.
        loadingLiveData.setValue(true);
        compositeDisposable.add(
                Single.create((SingleOnSubscribe<List<ThermalModuleBean>>) emitter -> {
                            // The busybox value is concatenated directly in front of find, with
                            // nothing between them.
                            String busybox = DataConstants.getBusybox();

                            // The shell returns one path per line. grep keeps every line whose
                            // full path contains "thermal" anywhere, directory names included.
                            List<String> systemThermalFile = Shell
                                    .cmd(busybox + "find /system/ -type f | grep thermal")
                                    .exec()
                                    .getOut();
                            List<String> vendorThermalFile = Shell
                                    .cmd(busybox + "find /vendor/ -type f | grep thermal")
                                    .exec()
                                    .getOut();

                            // System results come first, then vendor results; duplicates are not
                            // removed.
                            List<String> allThermalFile = new ArrayList<>();
                            allThermalFile.addAll(systemThermalFile);
                            allThermalFile.addAll(vendorThermalFile);

                            List<ThermalModuleBean> list = new ArrayList<>();
                            for (String path : allThermalFile) {
                                // Skips blank output lines so that no bean gets an empty path.
                                if (TextUtils.isEmpty(path)) continue;
                                ThermalModuleBean bean = new ThermalModuleBean();
                                bean.setPath(path);
                                // Paths containing "service", ending in ".so" or containing no dot
                                // start unticked; all others start ticked. For example
                                // "/vendor/etc/thermal-engine.conf" is ticked, while
                                // "/vendor/bin/thermal-engine" and "/vendor/lib/libthermal.so" are
                                // not. The dot test looks at the whole path, so a dot in a
                                // directory name counts too.
                                if (path.contains("service") || path.endsWith(".so") || !path.contains(".")) {
                                    bean.setSelected(false);
                                } else {
                                    bean.setSelected(true);
                                }
                                list.add(bean);
                            }
                            emitter.onSuccess(list);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> {
                                    loadingLiveData.setValue(false);
                                    thermalModulesLiveData.setValue(list);
                                },
                                throwable -> {
                                    loadingLiveData.setValue(false);
                                    thermalModulesLiveData.setValue(new ArrayList<>());
                                }
                        )
        );
    }
}
