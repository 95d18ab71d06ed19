/*
 * Tracks a batch of image-packing tasks, one for each direct subdirectory of the unpack folder.
 * loadTasks lists those folders through a root shell on the io scheduler, reads each folder's
 * config.txt JSON for format and compression, and publishes the list sorted by name. Callers then
 * drive each task by list index; the update methods change beans in place and set the same list
 * again so observers are notified. Per-task start times are kept by index in taskStartTimeMap,
 * tickTaskElapsedTimes refreshes running timers, and markTasksStarted with markAllTasksDone bound
 * the timer for the whole batch.
 */
package com.example.ourom.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.common.base.BaseViewModel;
import com.base.common.utils.DataConstants;
import com.example.ourom.bean.PackTaskBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.topjohnwu.superuser.Shell;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImgPackTaskActivityViewModel extends BaseViewModel {

    private final MutableLiveData<List<PackTaskBean>> taskListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> outputDirLiveData = new MutableLiveData<>();
    private boolean taskStarted = false;
    /**
     * Zero means not set yet; these hold SystemClock.elapsedRealtime values, which keep counting
     * through deep sleep.
     */
    private long packStartTimeMillis = 0L;
    private long packEndTimeMillis = 0L;
    /**
     * Keys are positions in taskListLiveData's list; a task gets an entry the first time it turns
     * RUNNING.
     */
    private final Map<Integer, Long> taskStartTimeMap = new HashMap<>();

    public LiveData<List<PackTaskBean>> getTaskListLiveData() {
        return taskListLiveData;
    }

    public LiveData<String> getOutputDirLiveData() {
        return outputDirLiveData;
    }

    public void setOutputDir(String dir) {
        outputDirLiveData.setValue(dir);
    }

    public void loadTasks() {
        compositeDisposable.add(
                Single.<List<PackTaskBean>>create(emitter -> {
                    List<PackTaskBean> list = new ArrayList<>();
                    // The depth limits return only direct subdirectories, never the unpackImg folder itself
                    // or nested folders.
                    List<String> out = Shell.cmd(DataConstants.getBusybox() + "find " + DataConstants.getUnpackImgPath() + " -maxdepth 1 -mindepth 1 -type d").exec().getOut();
                    for (String line : out) {
                        if (line == null || line.trim().isEmpty()) continue;
                        String path = line.trim();
                        // The task name is the last path segment, for example
                        // ".../unpackImg/system" gives "system" and "system.img".
                        String name = path;
                        if (path.contains("/")) {
                            name = path.substring(path.lastIndexOf('/') + 1);
                        }
                        PackTaskBean bean = new PackTaskBean(path);
                        // The output name is the folder name plus ".img", whatever format the task
                        // later uses.
                        bean.setOutputFileName(name + ".img");

                        String configPath = path + "/config.txt";
                        // Errors go to /dev/null, so a missing config.txt gives empty output and
                        // the bean keeps its defaults.
                        List<String> configOut = Shell.cmd("cat " + shellQuote(configPath) + " 2>/dev/null").exec().getOut();
                        if (!configOut.isEmpty()) {
                            try {
                                // Only the first output line is parsed, so the config has to be
                                // JSON on one line; bad JSON is ignored and the defaults stay.
                                JsonObject json = JsonParser.parseString(configOut.get(0).trim()).getAsJsonObject();
                                if (json.has("imgFormat")) bean.setFileFormat(json.get("imgFormat").getAsString());
                                if (json.has("comp")) bean.setComp(json.get("comp").getAsString());
                            } catch (Exception ignored) {}
                        }
                        list.add(bean);
                    }
                    // Sorted without regard to case, so the task order and the indices used by the
                    // update methods follow this order.
                    list.sort((a, b) -> a.getFileName().compareToIgnoreCase(b.getFileName()));
                    emitter.onSuccess(list);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> taskListLiveData.setValue(list),
                                error -> taskListLiveData.setValue(new ArrayList<>())
                        )
        );
    }

    /**
     * Puts the value in single quotes and turns each inner quote into '\'' ; for example O'Brien
     * becomes 'O'\''Brien'.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    public void applyPackFormat(String format) {
        List<PackTaskBean> list = taskListLiveData.getValue();
        if (list == null || list.isEmpty()) return;
        for (PackTaskBean task : list) {
            String ff = task.getFileFormat();
            // Tasks whose format is kernel or twrp keep it; all other tasks take the chosen
            // format.
            if ("kernel".equals(ff) || "twrp".equals(ff)) {
                continue;
            }
            task.setFileFormat(format);
        }
        // The same list instance is set again; LiveData notifies observers on every setValue, even
        // when the instance is unchanged.
        taskListLiveData.setValue(list);
    }

    public int getTotalCount() {
        List<PackTaskBean> list = taskListLiveData.getValue();
        return list == null ? 0 : list.size();
    }

    /**
     * Counts DONE only, so FAILED tasks are not included even though isAllTasksFinished treats
     * them as finished.
     */
    public int getDoneCount() {
        List<PackTaskBean> list = taskListLiveData.getValue();
        if (list == null) return 0;
        int count = 0;
        for (PackTaskBean t : list) {
            if (t.getStatus() == PackTaskBean.Status.DONE) count++;
        }
        return count;
    }

    public void updateTaskProgress(int index, int progress) {
        List<PackTaskBean> list = taskListLiveData.getValue();
        // An index out of range is ignored without an error or any update.
        if (list != null && index >= 0 && index < list.size()) {
            list.get(index).setProgress(progress);
            taskListLiveData.setValue(list);
        }
    }

    public void updateTaskStatus(int index, PackTaskBean.Status status) {
        List<PackTaskBean> list = taskListLiveData.getValue();
        if (list != null && index >= 0 && index < list.size()) {
            PackTaskBean task = list.get(index);
            if (status == PackTaskBean.Status.RUNNING) {
                // putIfAbsent keeps the first start time, so reporting RUNNING again does not
                // restart the task's timer.
                taskStartTimeMap.putIfAbsent(index, SystemClock.elapsedRealtime());
            } else if (status == PackTaskBean.Status.DONE || status == PackTaskBean.Status.FAILED) {
                Long start = taskStartTimeMap.get(index);
                // A task that never went RUNNING has no start time, and its elapsed text is left
                // unchanged.
                if (start != null) {
                    task.setElapsedTime(formatElapsedMillis(SystemClock.elapsedRealtime() - start));
                }
            }
            task.setStatus(status);
            taskListLiveData.setValue(list);
        }
    }

    /**
     * Only RUNNING tasks are updated, and the list is published only when some formatted text
     * changed, so two calls within the same second cause no update.
     */
    public void tickTaskElapsedTimes() {
        List<PackTaskBean> list = taskListLiveData.getValue();
        if (list == null || taskStartTimeMap.isEmpty()) return;
        long now = SystemClock.elapsedRealtime();
        boolean changed = false;
        for (Map.Entry<Integer, Long> entry : taskStartTimeMap.entrySet()) {
            int index = entry.getKey();
            if (index < 0 || index >= list.size()) continue;
            PackTaskBean task = list.get(index);
            if (task.getStatus() != PackTaskBean.Status.RUNNING) continue;
            String elapsed = formatElapsedMillis(now - entry.getValue());
            if (!elapsed.equals(task.getElapsedTime())) {
                task.setElapsedTime(elapsed);
                changed = true;
            }
        }
        if (changed) {
            taskListLiveData.setValue(list);
        }
    }

    public void markTasksStarted() {
        taskStarted = true;
        // Only the first call sets the start time; later calls do not move it.
        if (packStartTimeMillis == 0L) {
            packStartTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    public void markAllTasksDone() {
        // The end time is set only once and only after a start time exists.
        if (packEndTimeMillis == 0L && packStartTimeMillis > 0L) {
            packEndTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    public String getFormattedTotalElapsed() {
        return formatElapsedMillis(getTotalElapsedMillis());
    }

    private long getTotalElapsedMillis() {
        if (packStartTimeMillis == 0L) return 0L;
        // Until markAllTasksDone is called, the total runs up to now; Math.max keeps the result
        // from going negative.
        long end = packEndTimeMillis > 0L ? packEndTimeMillis : SystemClock.elapsedRealtime();
        return Math.max(0L, end - packStartTimeMillis);
    }

    /**
     * Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, so "01:02:05"; milliseconds
     * are truncated and hours have no upper limit, so 100 hours gives "100:00:00".
     */
    public static String formatElapsedMillis(long elapsedMillis) {
        long totalSeconds = elapsedMillis / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public boolean isTaskStarted() {
        return taskStarted;
    }

    public boolean isAllTasksFinished() {
        List<PackTaskBean> list = taskListLiveData.getValue();
        // No list or an empty list counts as finished, and a FAILED task counts as finished just
        // like a DONE one.
        if (list == null || list.isEmpty()) return true;
        for (PackTaskBean t : list) {
            if (t.getStatus() != PackTaskBean.Status.DONE && t.getStatus() != PackTaskBean.Status.FAILED) return false;
        }
        return true;
    }
}
