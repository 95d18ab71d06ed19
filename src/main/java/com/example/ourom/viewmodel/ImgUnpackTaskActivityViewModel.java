/*
 * Holds the queue of image-unpacking tasks built from the user's selected images, each mapped to
 * an output folder under the unpack path. Callers update progress and status by list index; those
 * methods change the bean in place and set the same list again, while removeTask publishes a copy
 * without the removed task. taskStarted is a plain flag, and isAllTasksFinished treats DONE and
 * FAILED alike as finished.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.example.ourom.bean.SelectedImgBean;
import com.example.ourom.bean.UnpackTaskBean;

import java.util.ArrayList;
import java.util.List;

public class ImgUnpackTaskActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<UnpackTaskBean>> taskListLiveData = new MutableLiveData<>();
    private boolean taskStarted = false;

    public LiveData<List<UnpackTaskBean>> getTaskListLiveData() {
        return taskListLiveData;
    }

    public void initTasks(List<SelectedImgBean> selectedList) {
        // A null or empty selection returns early and leaves any previous task list as it was.
        if (selectedList == null || selectedList.isEmpty()) return;
        List<UnpackTaskBean> tasks = new ArrayList<>();
        for (SelectedImgBean img : selectedList) {
            String imgPath = img.getAbsolutePath();
            String dirName = imgPath;
            if (dirName.contains("/")) {
                dirName = dirName.substring(dirName.lastIndexOf('/') + 1);
            }
            // Every ".img" in the file name is removed, so "/sdcard/system.img" unpacks into
            // DataConstants.getUnpackImgPath() + "system".
            dirName = dirName.replace(".img", "");
            // Only the file name is used, so "/sdcard/a/system.img" and "/sdcard/b/system.img"
            // both map to the same output folder.
            String dir = DataConstants.getUnpackImgPath() + dirName;
            UnpackTaskBean task = new UnpackTaskBean(imgPath, dir);
            // The format chosen on the selection is copied onto the task, so the task does not
            // work it out from the file.
            task.setImgFormat(img.getImgFormat());
            tasks.add(task);
        }
        taskListLiveData.setValue(tasks);
    }

    public int getTotalCount() {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        return list == null ? 0 : list.size();
    }

    /**
     * Counts DONE only; FAILED tasks are not included.
     */
    public int getDoneCount() {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        if (list == null) return 0;
        int count = 0;
        for (UnpackTaskBean t : list) {
            if (t.getStatus() == UnpackTaskBean.Status.DONE) count++;
        }
        return count;
    }

    /**
     * An index out of range is ignored without an error or any update.
     */
    public void updateTaskProgress(int index, int progress) {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        if (list != null && index >= 0 && index < list.size()) {
            list.get(index).setProgress(progress);
            taskListLiveData.setValue(list);
        }
    }

    /**
     * Same index check as updateTaskProgress; the bean is changed in place and the same list is
     * set again.
     */
    public void updateTaskStatus(int index, UnpackTaskBean.Status status) {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        if (list != null && index >= 0 && index < list.size()) {
            list.get(index).setStatus(status);
            taskListLiveData.setValue(list);
        }
    }

    public void removeTask(int position) {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        if (list != null && position >= 0 && position < list.size()) {
            // Works on a copy, so observers receive a new instance; every later task moves down
            // one index, and callers that keep indices must shift them too.
            List<UnpackTaskBean> newList = new ArrayList<>(list);
            newList.remove(position);
            taskListLiveData.setValue(newList);
        }
    }

    public void markTasksStarted() {
        // A plain flag with no reset method here, so it stays true for the life of this ViewModel.
        taskStarted = true;
    }

    public boolean isTaskStarted() {
        return taskStarted;
    }

    public boolean isAllTasksFinished() {
        List<UnpackTaskBean> list = taskListLiveData.getValue();
        // No list or an empty list counts as finished.
        if (list == null || list.isEmpty()) return true;
        for (UnpackTaskBean t : list) {
            if (t.getStatus() != UnpackTaskBean.Status.DONE && t.getStatus() != UnpackTaskBean.Status.FAILED) {
                return false;
            }
        }
        return true;
    }
}
