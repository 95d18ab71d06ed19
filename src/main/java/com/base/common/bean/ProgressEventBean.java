package com.base.common.bean;

/**
 * One update for ProgressDialog; the caller posts it on EventBus, sticky or not. A null title or
 * message and a negative max or progress leave that part of the dialog unchanged.
 */
public class ProgressEventBean {
    private String title;
    private String message;
    private int max = -1;
    private int progress = -1;
    private boolean dismiss;

    public static ProgressEventBean updateProgress(int progress) {
        ProgressEventBean bean = new ProgressEventBean();
        bean.progress = progress;
        return bean;
    }

    public static ProgressEventBean updateMax(int max) {
        ProgressEventBean bean = new ProgressEventBean();
        bean.max = max;
        return bean;
    }

    public static ProgressEventBean updateMessage(String message) {
        ProgressEventBean bean = new ProgressEventBean();
        bean.message = message;
        return bean;
    }

    /**
     * Closes the dialog; the other parts are ignored.
     */
    public static ProgressEventBean dismiss() {
        ProgressEventBean bean = new ProgressEventBean();
        bean.dismiss = true;
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDismiss() {
        return dismiss;
    }
}
