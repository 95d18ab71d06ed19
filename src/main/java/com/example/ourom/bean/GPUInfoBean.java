/*
 * Mutable holder for GPU readings: current and maximum frequency, a load value with a separate
 * maximum, and a load string. Fields are 0 or null until set, and setters store values unchecked.
 */
package com.example.ourom.bean;

public class GPUInfoBean {
    private int maxFreq;
    private int curFreq;
    private int gpuLoadProgress;
    private int gpuLoadMax;
    private String gpuLoadStr;

    public String getGpuLoadStr() {
        return gpuLoadStr;
    }

    public void setGpuLoadStr(String gpuLoadStr) {
        this.gpuLoadStr = gpuLoadStr;
    }

    public int getMaxFreq() {
        return maxFreq;
    }

    public void setMaxFreq(int maxFreq) {
        this.maxFreq = maxFreq;
    }

    public int getCurFreq() {
        return curFreq;
    }

    public void setCurFreq(int curFreq) {
        this.curFreq = curFreq;
    }

    public int getGpuLoadProgress() {
        return gpuLoadProgress;
    }

    public void setGpuLoadProgress(int gpuLoadProgress) {
        this.gpuLoadProgress = gpuLoadProgress;
    }

    public int getGpuLoadMax() {
        return gpuLoadMax;
    }

    public void setGpuLoadMax(int gpuLoadMax) {
        this.gpuLoadMax = gpuLoadMax;
    }
}
