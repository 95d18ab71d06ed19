/*
 * Carries a fixed mount status: one flag and two path strings, all final and set once in the
 * constructor with no setters, so the values never change after construction.
 */
package com.example.ourom.bean;

public class VirtualSdStatusBean {
    private final boolean mounted;  // 是否挂载
    private final String mountPath;  // 挂载路径
    private final String bindPath;  // bind路径

    public VirtualSdStatusBean(boolean mounted, String mountPath, String bindPath) {
        this.mounted = mounted;
        this.mountPath = mountPath;
        this.bindPath = bindPath;
    }

    public boolean isMounted() {
        return mounted;
    }

    public String getMountPath() {
        return mountPath;
    }

    public String getBindPath() {
        return bindPath;
    }

}
