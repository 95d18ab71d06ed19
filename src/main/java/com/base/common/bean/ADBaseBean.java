/*
 * Holds a single success flag behind a plain getter and setter.
 */
package com.base.common.bean;

public class ADBaseBean {
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
