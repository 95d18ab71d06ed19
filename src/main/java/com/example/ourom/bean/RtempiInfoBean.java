/*
 * Groups a SystemNameBean and a SystemImageBean into one holder; both start null and are set
 * independently, so readers must check each for null before use.
 */
package com.example.ourom.bean;

public class RtempiInfoBean {
    /** 系统名称信息 */
    private SystemNameBean readSystemNameBean;
    /** 系统镜像信息 */
    private SystemImageBean systemImageBean;

    public SystemNameBean getReadSystemNameBean() {
        return readSystemNameBean;
    }

    public void setReadSystemNameBean(SystemNameBean readSystemNameBean) {
        this.readSystemNameBean = readSystemNameBean;
    }

    public SystemImageBean getSystemImageBean() {
        return systemImageBean;
    }

    public void setSystemImageBean(SystemImageBean systemImageBean) {
        this.systemImageBean = systemImageBean;
    }
}
