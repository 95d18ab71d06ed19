/*
 * Progress event for a set of indexed IMG pack tasks, built only through three factories whose
 * Type tells which fields matter: PROGRESS uses taskIndex and progress, STATUS uses taskIndex and
 * a text status, and ALL_DONE uses neither.
 */
package com.example.ourom.eventbusbean;

/**
 * IMG打包进度事件。
 */
public class ImgPackProgressBean {

    public enum Type {
        PROGRESS, STATUS, ALL_DONE
    }

    private final Type type;
    private final int taskIndex;
    private final int progress;
    private final String status;

    private ImgPackProgressBean(Type type, int taskIndex, int progress, String status) {
        this.type = type;
        this.taskIndex = taskIndex;
        this.progress = progress;
        this.status = status;
    }

    public static ImgPackProgressBean progress(int taskIndex, int progress) {
        return new ImgPackProgressBean(Type.PROGRESS, taskIndex, progress, null);
    }

    public static ImgPackProgressBean status(int taskIndex, String status) {
        return new ImgPackProgressBean(Type.STATUS, taskIndex, 0, status);
    }

    public static ImgPackProgressBean allDone() {
        // taskIndex is -1 because ALL_DONE belongs to no single task; a receiver that indexes a
        // task list with it would go out of range.
        return new ImgPackProgressBean(Type.ALL_DONE, -1, 0, null);
    }

    public Type getType() { return type; }
    public int getTaskIndex() { return taskIndex; }
    public int getProgress() { return progress; }
    public String getStatus() { return status; }
}
