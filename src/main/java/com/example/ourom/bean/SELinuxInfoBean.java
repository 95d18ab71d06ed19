/*
 * Carries a single SELinux status string, null until setSelinuxStatus is called; nothing here
 * parses or validates it.
 */
package com.example.ourom.bean;

public class SELinuxInfoBean {
    /** SELinux 当前状态描述 */
    private String selinuxStatus;

    public String getSelinuxStatus() {
        return selinuxStatus;
    }

    public void setSelinuxStatus(String selinuxStatus) {
        this.selinuxStatus = selinuxStatus;
    }
}
