/*
 * Holds one configuration directory path in LiveData for a restore screen; setConfigDirPath uses
 * setValue, so it must be called on the main thread.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;

public class MultiSystemRestoreActivityViewModel extends BaseViewModel {

    private final MutableLiveData<String> configDirPathLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getConfigDirPathLiveData() {
        return configDirPathLiveData;
    }

    public void setConfigDirPath(String dirPath) {
        configDirPathLiveData.setValue(dirPath);
    }
}
