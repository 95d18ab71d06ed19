/*
 * TWRP install event in three states: RUNNING carries progress, max and a message, DONE may carry
 * a copied file path, and FAILED carries nothing. Each event is built through a factory, and
 * unused numbers are -1.
 */
package com.example.ourom.eventbusbean;

/**
 * TWRP 安装进度事件。
 */
public class TwrpInstallProgressBean {

    public enum Type {
        RUNNING, DONE, FAILED
    }

    private final Type type;
    private final int progress;
    private final int max;
    private final String message;
    /**
     * Set only by done(String), so RUNNING and FAILED events always hold null here.
     */
    private final String filePath;

    private TwrpInstallProgressBean(Type type, int progress, int max, String message, String filePath) {
        this.type = type;
        this.progress = progress;
        this.max = max;
        this.message = message;
        this.filePath = filePath;
    }

    public static TwrpInstallProgressBean running(int progress, int max, String message) {
        return new TwrpInstallProgressBean(Type.RUNNING, progress, max, message, null);
    }

    public static TwrpInstallProgressBean done() {
        // Delegates with a null path, so a DONE event from this overload has no file path.
        return done(null);
    }

    public static TwrpInstallProgressBean done(String copiedFilePath) {
        // progress and max are -1 here, the same values FAILED uses, so only the Type tells the
        // two apart.
        return new TwrpInstallProgressBean(Type.DONE, -1, -1, null, copiedFilePath);
    }

    public static TwrpInstallProgressBean failed() {
        return new TwrpInstallProgressBean(Type.FAILED, -1, -1, null, null);
    }

    public Type getType() { return type; }
    public int getProgress() { return progress; }
    public int getMax() { return max; }
    public String getMessage() { return message; }
    public String getFilePath() { return filePath; }
}
