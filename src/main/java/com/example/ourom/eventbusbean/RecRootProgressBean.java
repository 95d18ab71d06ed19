/*
 * Progress event for indexed Recovery Root tasks: PROGRESS carries taskIndex and progress, STATUS
 * carries taskIndex and a Status enum, and ALL_DONE carries only a file path. Fields that do not
 * belong to the chosen Type hold null, 0 or -1.
 */
package com.example.ourom.eventbusbean;

/**
 * Recovery Root 进度事件。
 */
public class RecRootProgressBean {

    public enum Type {
        PROGRESS, STATUS, ALL_DONE
    }

    public enum Status {
        RUNNING, DONE, FAILED
    }

    private final Type type;
    private final int taskIndex;
    private final int progress;
    /**
     * Set only by status(); every other event type stores null here.
     */
    private final Status status;
    private final String filePath;

    private RecRootProgressBean(Type type, int taskIndex, int progress, Status status, String filePath) {
        this.type = type;
        this.taskIndex = taskIndex;
        this.progress = progress;
        this.status = status;
        this.filePath = filePath;
    }

    public static RecRootProgressBean progress(int taskIndex, int progress) {
        return new RecRootProgressBean(Type.PROGRESS, taskIndex, progress, null, null);
    }

    public static RecRootProgressBean status(int taskIndex, Status status) {
        return new RecRootProgressBean(Type.STATUS, taskIndex, 0, status, null);
    }

    /**
     * Uses -1 for taskIndex and 0 for progress, so a receiver should switch on the Type rather
     * than on these values.
     */
    public static RecRootProgressBean allDone(String filePath) {
        return new RecRootProgressBean(Type.ALL_DONE, -1, 0, null, filePath);
    }

    public Type getType() { return type; }
    public int getTaskIndex() { return taskIndex; }
    public int getProgress() { return progress; }
    public Status getStatus() { return status; }
    public String getFilePath() { return filePath; }
}
