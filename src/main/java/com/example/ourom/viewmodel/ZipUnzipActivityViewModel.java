/*
 * Keeps the form state of a compression screen: the selected tab, the format index, the source
 * file or folder, the output folder and the overwrite choice. setFile and setOutputDir split a
 * path into its last segment for display and keep the full path for use. selectTab clears a folder
 * source when tab 0 is chosen. Every setter uses setValue, so calls must come from the main
 * thread.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;

public class ZipUnzipActivityViewModel extends BaseViewModel {

    // ————————————————————————————————————————————
    // LiveData
    // ————————————————————————————————————————————

    /** 当前选中的 Tab 索引 */
    private final MutableLiveData<Integer> currentTabLiveData = new MutableLiveData<>(0);

    /** 当前压缩格式索引 */
    private final MutableLiveData<Integer> currentFormatLiveData = new MutableLiveData<>(0);

    /** 选择的文件名 */
    private final MutableLiveData<String> fileNameLiveData = new MutableLiveData<>();

    /** 选择的真实文件路径 */
    private final MutableLiveData<String> filePathLiveData = new MutableLiveData<>();

    /** 标记是否选择了文件夹作为源 */
    private final MutableLiveData<Boolean> sourceIsFolderLiveData = new MutableLiveData<>(false);

    /** 输出文件夹名 */
    private final MutableLiveData<String> folderNameLiveData = new MutableLiveData<>();

    /** 输出文件夹真实路径 */
    private final MutableLiveData<String> folderPathLiveData = new MutableLiveData<>();

    /** 是否覆盖同名文件（默认开启） */
    private final MutableLiveData<Boolean> overwriteLiveData = new MutableLiveData<>(true);

    public MutableLiveData<Integer> getCurrentTabLiveData() {
        return currentTabLiveData;
    }

    public MutableLiveData<Integer> getCurrentFormatLiveData() {
        return currentFormatLiveData;
    }

    public MutableLiveData<String> getFileNameLiveData() {
        return fileNameLiveData;
    }

    public MutableLiveData<String> getFilePathLiveData() {
        return filePathLiveData;
    }

    public MutableLiveData<Boolean> getSourceIsFolderLiveData() {
        return sourceIsFolderLiveData;
    }

    public MutableLiveData<String> getFolderNameLiveData() {
        return folderNameLiveData;
    }

    public MutableLiveData<String> getFolderPathLiveData() {
        return folderPathLiveData;
    }

    public MutableLiveData<Boolean> getOverwriteLiveData() {
        return overwriteLiveData;
    }

    // ————————————————————————————————————————————
    // 业务方法
    // ————————————————————————————————————————————

    /**
     * 切换 Tab
     */
    public void selectTab(int tabIndex) {
        currentTabLiveData.setValue(tabIndex);
        // 切到 Tab 0 且源为文件夹时，清空已选的源
        if (tabIndex == 0 && Boolean.TRUE.equals(sourceIsFolderLiveData.getValue())) {
            // Uses empty strings rather than null, so observers see a cleared value instead of
            // nothing.
            fileNameLiveData.setValue("");
            filePathLiveData.setValue("");
            sourceIsFolderLiveData.setValue(false);
        }
    }

    /**
     * 选择压缩格式
     */
    public void selectFormat(int index) {
        currentFormatLiveData.setValue(index);
    }

    /**
     * 设置选择的文件（源文件或文件夹）
     */
    public void setFile(String path, boolean isFolder) {
        // Takes the text after the last '/', e.g. "/sdcard/Download/a.zip" gives "a.zip". A path
        // without '/' is used whole, a trailing '/' gives "", and a null path throws.
        String name = path.substring(path.lastIndexOf('/') + 1);
        fileNameLiveData.setValue(name);
        filePathLiveData.setValue(path);
        sourceIsFolderLiveData.setValue(isFolder);
    }

    /**
     * 设置输出文件夹
     */
    public void setOutputDir(String path) {
        // Same derivation as setFile, e.g. "/sdcard/out" gives the folder name "out".
        String name = path.substring(path.lastIndexOf('/') + 1);
        folderNameLiveData.setValue(name);
        folderPathLiveData.setValue(path);
    }

    /**
     * 设置是否覆盖同名文件
     */
    public void setOverwrite(boolean overwrite) {
        overwriteLiveData.setValue(overwrite);
    }
}
