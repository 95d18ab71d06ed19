/*
 * Holds the choices for a TWRP screen: whether the no-enter option is on, the selected TWRP file
 * path and an output directory. Each value is written through a setter that calls setValue, so
 * calls must come from the main thread, and is observed through its LiveData.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;

public class TwrpNoEnterActivityViewModel extends BaseViewModel {

    // ————————————————————————————————————————————
    // LiveData
    // ————————————————————————————————————————————
    /** 是否开启TWRP不进入功能，默认开启 */
    private final MutableLiveData<Boolean> enableNoEnterLiveData = new MutableLiveData<>(true);

    /** TWRP文件选择路径 */
    private final MutableLiveData<String> twrpFilePathLiveData = new MutableLiveData<>();

    /** 输出目录路径 */
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getEnableNoEnterLiveData() {
        return enableNoEnterLiveData;
    }

    public MutableLiveData<String> getTwrpFilePathLiveData() {
        return twrpFilePathLiveData;
    }

    public MutableLiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    /**
     * 设置是否开启不进入功能
     */
    public void setEnableNoEnter(boolean enable) {
        enableNoEnterLiveData.setValue(enable);
    }

    /**
     * 设置TWRP文件路径
     */
    public void setTwrpFilePath(String path) {
        twrpFilePathLiveData.setValue(path);
    }

    /**
     * 设置输出目录
     */
    public void setOutputDir(String path) {
        outputDirLiveData.setValue(path);
    }
}
