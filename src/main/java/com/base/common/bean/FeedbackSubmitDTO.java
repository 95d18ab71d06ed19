package com.base.common.bean;

/**
 * Request body of the ad-free application: device ids, optional contact, and the payment proof.
 */
public class FeedbackSubmitDTO {
    private String serialNumber;
    private String serialNumber2;
    private String cpuId;
    /**
     * Contact fields stay null unless both are given.
     */
    private String accountType;
    private String account;
    private String orderNumberType;
    private String orderNumber;
    private Double orderAmount;
    private Integer type;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOrderNumberType(String orderNumberType) {
        this.orderNumberType = orderNumberType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
