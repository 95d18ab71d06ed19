package com.example.ourom.eventbusbean;

/**
 * Result of MultiSystemThirdRecPatchService: whether the recovery was patched and written back.
 */
public class MultiSystemThirdRecPatchServiceBean {
    private final boolean success;

    public MultiSystemThirdRecPatchServiceBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
