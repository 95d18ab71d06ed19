/*
 * Junk-clean event in three states: RUNNING carries the current step, the maximum and a message,
 * while DONE and FAILED come from factories that take no arguments and carry no data.
 */
package com.example.ourom.eventbusbean;

/**
 * 垃圾清理进度/完成事件。
 */
public class JunkCleanProgressBean {

    public enum Type {
        RUNNING, DONE, FAILED
    }

    private final Type type;
    private final int progress;
    private final int max;
    private final String message;

    private JunkCleanProgressBean(Type type, int progress, int max, String message) {
        this.type = type;
        this.progress = progress;
        this.max = max;
        this.message = message;
    }

    public static JunkCleanProgressBean running(int progress, int max, String message) {
        return new JunkCleanProgressBean(Type.RUNNING, progress, max, message);
    }

    public static JunkCleanProgressBean done() {
        // -1 marks progress and max as unused, so check the type before using them, e.g. before
        // computing progress * 100 / max as a percentage.
        return new JunkCleanProgressBean(Type.DONE, -1, -1, null);
    }

    public static JunkCleanProgressBean failed() {
        return new JunkCleanProgressBean(Type.FAILED, -1, -1, null);
    }

    public Type getType() { return type; }
    public int getProgress() { return progress; }
    public int getMax() { return max; }
    public String getMessage() { return message; }
}
