package com.example.ourom.bean;

import android.graphics.drawable.Drawable;

/**
 * One running process as the process manager lists it: label and icon of its package (or the
 * process name), pid, CPU share in percent and resident memory in MB.
 */
public class ProcessInfoBean {
    private final String appName;
    private final String packageName;
    private final int pid;
    private final float cpuUsage;
    private final long memoryMb;
    private final Drawable icon;
    private final boolean systemApp;

    public ProcessInfoBean(String appName, String packageName, int pid, float cpuUsage, long memoryMb, Drawable icon, boolean systemApp) {
        this.appName = appName;
        this.packageName = packageName;
        this.pid = pid;
        this.cpuUsage = cpuUsage;
        this.memoryMb = memoryMb;
        this.icon = icon;
        this.systemApp = systemApp;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPid() {
        return pid;
    }

    public float getCpuUsage() {
        return cpuUsage;
    }

    public long getMemoryMb() {
        return memoryMb;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }
}
