/*
 * Holds five independent strings, systemImage0 through systemImage4, each null until its setter is
 * called. No method relates or validates them, so a reader cannot tell an unset slot from one
 * explicitly set to null.
 */
package com.example.ourom.bean;

public class SystemImageBean {
    /** 系统镜像字段 0 */
    private String systemImage0;
    /** 系统镜像字段 1 */
    private String systemImage1;
    /** 系统镜像字段 2 */
    private String systemImage2;
    /** 系统镜像字段 3 */
    private String systemImage3;
    /** 系统镜像字段 4 */
    private String systemImage4;

    /**
     * Slots are reached only through their fixed getter names; there is no indexed access, so
     * adding a slot means a new field and accessor pair.
     */
    public String getSystemImage0() {
        return systemImage0;
    }

    public void setSystemImage0(String systemImage0) {
        this.systemImage0 = systemImage0;
    }

    public String getSystemImage1() {
        return systemImage1;
    }

    public void setSystemImage1(String systemImage1) {
        this.systemImage1 = systemImage1;
    }

    public String getSystemImage2() {
        return systemImage2;
    }

    public void setSystemImage2(String systemImage2) {
        this.systemImage2 = systemImage2;
    }

    public String getSystemImage3() {
        return systemImage3;
    }

    public void setSystemImage3(String systemImage3) {
        this.systemImage3 = systemImage3;
    }

    public String getSystemImage4() {
        return systemImage4;
    }

    public void setSystemImage4(String systemImage4) {
        this.systemImage4 = systemImage4;
    }
}
