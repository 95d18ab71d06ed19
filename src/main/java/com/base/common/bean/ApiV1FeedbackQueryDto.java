/*
 * Request holder for a feedback query, carrying two serial number strings, a CPU id and a numeric
 * type, all nullable and set through setters.
 */
package com.base.common.bean;

public class ApiV1FeedbackQueryDto {
    private String serialNumber;
    private String serialNumber2;

    private String cpuId;
    /**
     * Boxed so an unset type stays null instead of 0; nothing here gives its values a meaning.
     */
    private Integer type;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber2() {
        return serialNumber2;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
