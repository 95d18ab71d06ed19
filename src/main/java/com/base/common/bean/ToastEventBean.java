package com.base.common.bean;

/**
 * A toast posted by a view model. The content is handed out once, so a re-delivered LiveData value
 * shows nothing; close asks the screen to finish after the toast.
 */
public class ToastEventBean {
    private final String content;
    private boolean handled;
    private boolean close;

    public ToastEventBean(String content) {
        this.content = content;
    }

    public String getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
