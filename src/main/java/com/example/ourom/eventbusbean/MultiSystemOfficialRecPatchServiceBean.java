package com.example.ourom.eventbusbean;

/**
 * Result of MultiSystemOfficialRecPatchService: whether the recovery was patched and written back.
 */
public class MultiSystemOfficialRecPatchServiceBean {
    private final boolean success;

    public MultiSystemOfficialRecPatchServiceBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
