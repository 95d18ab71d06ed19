/*
 * Immutable completion event whose only payload is a success flag fixed at construction.
 */
package com.example.ourom.eventbusbean;

/**
 * TWRP免进完成通知。
 */
public class TwrpNoEnterFinishBean {
    private final boolean success;

    public TwrpNoEnterFinishBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() { return success; }
}
