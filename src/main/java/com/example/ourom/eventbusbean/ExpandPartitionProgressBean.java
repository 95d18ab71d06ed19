/*
 * Final-outcome event with only two states; the private constructor means the two factories are
 * the only way to create one, and only a failed event is given an error message.
 */
package com.example.ourom.eventbusbean;

public class ExpandPartitionProgressBean {

    public enum Type { DONE, FAILED }

    private final Type type;
    private final String errorMsg;

    private ExpandPartitionProgressBean(Type type, String errorMsg) {
        this.type = type;
        this.errorMsg = errorMsg;
    }

    public static ExpandPartitionProgressBean done() {
        return new ExpandPartitionProgressBean(Type.DONE, null);
    }

    /**
     * The message is stored as given, so a FAILED event can still carry null.
     */
    public static ExpandPartitionProgressBean failed(String errorMsg) {
        return new ExpandPartitionProgressBean(Type.FAILED, errorMsg);
    }

    public Type getType() {
        return type;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
