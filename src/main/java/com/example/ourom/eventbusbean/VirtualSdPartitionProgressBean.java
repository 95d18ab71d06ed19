/*
 * Final-outcome event with two states, DONE or FAILED, built only through its two factories; only
 * the failed() factory passes an error message.
 */
package com.example.ourom.eventbusbean;

public class VirtualSdPartitionProgressBean {

    public enum Type { DONE, FAILED }

    private final Type type;
    private final String errorMsg;

    private VirtualSdPartitionProgressBean(Type type, String errorMsg) {
        this.type = type;
        this.errorMsg = errorMsg;
    }

    public static VirtualSdPartitionProgressBean done() {
        return new VirtualSdPartitionProgressBean(Type.DONE, null);
    }

    /**
     * The message is kept as given, so it may be null even on a FAILED event; a receiver that
     * shows it should handle null.
     */
    public static VirtualSdPartitionProgressBean failed(String errorMsg) {
        return new VirtualSdPartitionProgressBean(Type.FAILED, errorMsg);
    }

    public Type getType() {
        return type;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
