/*
 * Progress event for indexed kernel tolerance tasks with the same Type scheme as the IMG events,
 * except that STATUS carries a Status enum instead of text and ALL_DONE carries a file path. The
 * private constructor leaves the three factories as the only way to create one.
 */
package com.example.ourom.eventbusbean;

/**
 * 内核容错进度事件。
 */
public class KernelToleranceProgressBean {

    public enum Type {
        PROGRESS, STATUS, ALL_DONE
    }

    /**
     * Per-task state; it is set only by status(), so PROGRESS and ALL_DONE events hold null here.
     */
    public enum Status {
        RUNNING, DONE, FAILED
    }

    private final Type type;
    private final int taskIndex;
    private final int progress;
    private final Status status;
    private final String filePath;

    private KernelToleranceProgressBean(Type type, int taskIndex, int progress, Status status, String filePath) {
        this.type = type;
        this.taskIndex = taskIndex;
        this.progress = progress;
        this.status = status;
        this.filePath = filePath;
    }

    public static KernelToleranceProgressBean progress(int taskIndex, int progress) {
        return new KernelToleranceProgressBean(Type.PROGRESS, taskIndex, progress, null, null);
    }

    public static KernelToleranceProgressBean status(int taskIndex, Status status) {
        return new KernelToleranceProgressBean(Type.STATUS, taskIndex, 0, status, null);
    }

    /**
     * The copied file path is the only payload of ALL_DONE; taskIndex is -1 because the event
     * covers no single task.
     */
    public static KernelToleranceProgressBean allDone(String copiedFilePath) {
        return new KernelToleranceProgressBean(Type.ALL_DONE, -1, 0, null, copiedFilePath);
    }

    public Type getType() { return type; }
    public int getTaskIndex() { return taskIndex; }
    public int getProgress() { return progress; }
    public Status getStatus() { return status; }
    public String getFilePath() { return filePath; }
}
