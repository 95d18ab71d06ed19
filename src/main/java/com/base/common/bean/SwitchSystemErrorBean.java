package com.base.common.bean;

/**
 * Posted sticky when switching systems fails; MainActivity shows the message and closes.
 */
public class SwitchSystemErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
