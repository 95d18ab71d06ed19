/*
 * Progress event for indexed IMG unpack tasks, laid out like the pack event: the factory sets the
 * Type, and the Type decides whether taskIndex with progress, taskIndex with status text, or
 * nothing is meaningful.
 */
package com.example.ourom.eventbusbean;

/**
 * IMG解包进度事件。
 */
public class ImgUnpackProgressBean {

    public enum Type {
        PROGRESS, STATUS, ALL_DONE
    }

    private final Type type;
    private final int taskIndex;
    private final int progress;
    private final String status;

    private ImgUnpackProgressBean(Type type, int taskIndex, int progress, String status) {
        this.type = type;
        this.taskIndex = taskIndex;
        this.progress = progress;
        this.status = status;
    }

    public static ImgUnpackProgressBean progress(int taskIndex, int progress) {
        return new ImgUnpackProgressBean(Type.PROGRESS, taskIndex, progress, null);
    }

    public static ImgUnpackProgressBean status(int taskIndex, String status) {
        // progress is fixed at 0 for STATUS events, so a receiver should read progress only when
        // the type is PROGRESS; otherwise a status update would look like a reset to 0.
        return new ImgUnpackProgressBean(Type.STATUS, taskIndex, 0, status);
    }

    public static ImgUnpackProgressBean allDone() {
        return new ImgUnpackProgressBean(Type.ALL_DONE, -1, 0, null);
    }

    public Type getType() { return type; }
    public int getTaskIndex() { return taskIndex; }
    public int getProgress() { return progress; }
    public String getStatus() { return status; }
}
