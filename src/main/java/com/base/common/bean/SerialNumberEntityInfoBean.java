/*
 * Carries an id, two serial numbers, a CPU id, an account, an order number and an int type. The
 * CPU id and account are held internally in decrypted form: setCpu_id and setAccount run their
 * input through AESUtils.decrypt before storing, and getCpu_id and getAccount re-encrypt with
 * AESUtils.encryptByKey on every call. The "2" variants of those accessors store and return the
 * held value unchanged. Every String getter turns a null field into "".
 */
package com.base.common.bean;

import com.base.common.utils.AESUtils;

public class SerialNumberEntityInfoBean {

    private long id;
    private String serialNumber;
    private String serialNumber2;
    private String cpu_id;
    private String account;
    private String orderNumber;// 订单号

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber == null ? "" : serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber2() {
        return serialNumber2 == null ? "" : serialNumber2;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public String getCpu_id() {
        if (cpu_id == null) return "";
        // The null check comes first, so a null field yields "" without calling AESUtils.
        // Otherwise the result is recomputed on each call rather than cached.
        return AESUtils.encryptByKey(cpu_id);
    }

    /**
     * Returns the held decrypted value directly, for callers that need it without re-encryption.
     */
    public String getCpu_id2() {
        return cpu_id == null ? "" : cpu_id;
    }

    public void setCpu_id(String cpu_id) {
        // Input is passed through decrypt before it is kept. Use setCpu_id2 to store a value
        // exactly as given.
        this.cpu_id = AESUtils.decrypt(cpu_id);
    }

    public void setCpu_id2(String cpu_id) {
        this.cpu_id = cpu_id;
    }

    public String getAccount() {
        if (account == null) return "";
        return AESUtils.encryptByKey(account);
    }

    public String getAccount2() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        // Same pairing as the CPU id: setAccount decrypts on the way in, getAccount encrypts on
        // the way out, and setAccount2/getAccount2 bypass both.
        this.account = AESUtils.decrypt(account);
    }

    public void setAccount2(String account) {
        this.account = account;
    }

    public String getOrderNumber() {
        return orderNumber == null ? "" : orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters. Nulls therefore appear as "null" instead
        // of "", cpu_id and account appear in their held decrypted form, and type is not included.
        return "SerialNumberEntityInfoBean{" +
                "id=" + id +
                ", serialNumber='" + serialNumber + '\'' +
                ", serialNumber2='" + serialNumber2 + '\'' +
                ", cpu_id='" + cpu_id + '\'' +
                ", account='" + account + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
