/*
 * Mutable holder for one CPU entry: its current and maximum frequency as longs, and an online
 * flag. The setters store values without checking or converting them.
 */
package com.example.ourom.bean;

public class CPUInfoBean {
    private long frequency;
    private long maxFrequency;
    private boolean online;

    public long getFrequency() {
        return frequency;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public long getMaxFrequency() {
        return maxFrequency;
    }

    public void setMaxFrequency(long maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
