/*
 * Holds a snapshot of GPU and CPU tuning values. It covers GPU frequencies, governors and power
 * levels as strings, and frequencies and governors for the little, mid and big CPU clusters. It
 * also keeps per-cluster labels and indices, core-set strings for foreground, user-background and
 * system-background use, per-CPU online flags and a big-core-priority switch. Every string field
 * starts as "" and the online array starts empty, so a freshly made bean can be read without null
 * checks until a setter stores null. Values are only stored and returned; no method parses,
 * converts or relates one field to another.
 */
package com.example.ourom.bean;

/**
 * Has no explicit constructor; callers build it with the default one and fill fields through
 * setters, in any order.
 */
public class PerformanceTuneInfoBean {
    /** GPU 当前频率 */
    private String gpuCurrentFreq = "";
    /** GPU 最小频率值 */
    private String gpuMinFreq = "";
    /** GPU 最大频率值 */
    private String gpuMaxFreq = "";
    /** GPU 当前调频策略 */
    private String gpuGovernor = "";
    /** GPU 最小性能等级 */
    private String gpuMinPowerLevel = "";
    /** GPU 最大性能等级 */
    private String gpuMaxPowerLevel = "";
    /** GPU 默认性能等级 */
    private String gpuDefaultPowerLevel = "";

    /** 小核心当前频率 */
    private String littleCpuCurrentFreq = "";
    /** 小核心最小频率值 */
    private String littleCpuMinFreq = "";
    /** 小核心最大频率值 */
    private String littleCpuMaxFreq = "";
    /** 小核心当前调频策略 */
    private String littleCpuGovernor = "";

    /** 中核心当前频率 */
    private String midCpuCurrentFreq = "";
    /** 中核心最小频率值 */
    private String midCpuMinFreq = "";
    /** 中核心最大频率值 */
    private String midCpuMaxFreq = "";
    /** 中核心当前调频策略 */
    private String midCpuGovernor = "";

    /** 大核心当前频率 */
    private String bigCpuCurrentFreq = "";
    /** 大核心最小频率值 */
    private String bigCpuMinFreq = "";
    /** 大核心最大频率值 */
    private String bigCpuMaxFreq = "";
    /** 大核心当前调频策略 */
    private String bigCpuGovernor = "";

    /** 小核心标签 */
    private String littleCpuLabel = "";
    /** 中核心标签 */
    private String midCpuLabel = "";
    /** 大核心标签 */
    private String bigCpuLabel = "";

    /** 小核心索引 */
    private int littleCpuIndex;
    /** 中核心索引 */
    private int midCpuIndex;
    /** 大核心索引 */
    private int bigCpuIndex;

    /** 用户后台核心集合 */
    private String userBackgroundCore = "";

    /** 系统后台核心集合 */
    private String systemBackgroundCore = "";

    /** 前台核心集合 */
    private String foregroundCore = "";

    /** 各 CPU 核心的在线状态（true=在线, false=下线），索引对应 cpuX */
    private boolean[] cpuOnlineStates = new boolean[0];

    /** 是否大核心优先 */
    private boolean bigCorePriority;

    /**
     * Returns the string as last set, in whatever unit and format the caller stored; no conversion
     * to a number is done here.
     */
    public String getGpuCurrentFreq() {
        return gpuCurrentFreq;
    }

    /**
     * Stores the value without validation, so non-numeric text or null is kept as given.
     */
    public void setGpuCurrentFreq(String gpuCurrentFreq) {
        this.gpuCurrentFreq = gpuCurrentFreq;
    }

    public String getGpuMinFreq() {
        return gpuMinFreq;
    }

    public void setGpuMinFreq(String gpuMinFreq) {
        this.gpuMinFreq = gpuMinFreq;
    }

    public String getGpuMaxFreq() {
        return gpuMaxFreq;
    }

    public void setGpuMaxFreq(String gpuMaxFreq) {
        this.gpuMaxFreq = gpuMaxFreq;
    }

    /**
     * The governor is a free string; nothing here checks it against a list of allowed names.
     */
    public String getGpuGovernor() {
        return gpuGovernor;
    }

    public void setGpuGovernor(String gpuGovernor) {
        this.gpuGovernor = gpuGovernor;
    }

    /**
     * Power-level values are strings too, so comparing min, max and default numerically requires
     * parsing by the caller.
     */
    public String getGpuMinPowerLevel() {
        return gpuMinPowerLevel;
    }

    public void setGpuMinPowerLevel(String gpuMinPowerLevel) {
        this.gpuMinPowerLevel = gpuMinPowerLevel;
    }

    public String getGpuMaxPowerLevel() {
        return gpuMaxPowerLevel;
    }

    public void setGpuMaxPowerLevel(String gpuMaxPowerLevel) {
        this.gpuMaxPowerLevel = gpuMaxPowerLevel;
    }

    public String getGpuDefaultPowerLevel() {
        return gpuDefaultPowerLevel;
    }

    public void setGpuDefaultPowerLevel(String gpuDefaultPowerLevel) {
        this.gpuDefaultPowerLevel = gpuDefaultPowerLevel;
    }

    /**
     * Little-cluster fields mirror the fields of the other clusters one to one; each cluster is
     * set independently.
     */
    public String getLittleCpuCurrentFreq() {
        return littleCpuCurrentFreq;
    }

    public void setLittleCpuCurrentFreq(String littleCpuCurrentFreq) {
        this.littleCpuCurrentFreq = littleCpuCurrentFreq;
    }

    public String getLittleCpuMinFreq() {
        return littleCpuMinFreq;
    }

    public void setLittleCpuMinFreq(String littleCpuMinFreq) {
        this.littleCpuMinFreq = littleCpuMinFreq;
    }

    public String getLittleCpuMaxFreq() {
        return littleCpuMaxFreq;
    }

    public void setLittleCpuMaxFreq(String littleCpuMaxFreq) {
        this.littleCpuMaxFreq = littleCpuMaxFreq;
    }

    public String getLittleCpuGovernor() {
        return littleCpuGovernor;
    }

    public void setLittleCpuGovernor(String littleCpuGovernor) {
        this.littleCpuGovernor = littleCpuGovernor;
    }

    public String getMidCpuCurrentFreq() {
        return midCpuCurrentFreq;
    }

    public void setMidCpuCurrentFreq(String midCpuCurrentFreq) {
        this.midCpuCurrentFreq = midCpuCurrentFreq;
    }

    public String getMidCpuMinFreq() {
        return midCpuMinFreq;
    }

    public void setMidCpuMinFreq(String midCpuMinFreq) {
        this.midCpuMinFreq = midCpuMinFreq;
    }

    public String getMidCpuMaxFreq() {
        return midCpuMaxFreq;
    }

    public void setMidCpuMaxFreq(String midCpuMaxFreq) {
        this.midCpuMaxFreq = midCpuMaxFreq;
    }

    public String getMidCpuGovernor() {
        return midCpuGovernor;
    }

    public void setMidCpuGovernor(String midCpuGovernor) {
        this.midCpuGovernor = midCpuGovernor;
    }

    /**
     * Big-cluster min and max are separate strings; nothing here keeps min at or below max.
     */
    public String getBigCpuCurrentFreq() {
        return bigCpuCurrentFreq;
    }

    public void setBigCpuCurrentFreq(String bigCpuCurrentFreq) {
        this.bigCpuCurrentFreq = bigCpuCurrentFreq;
    }

    public String getBigCpuMinFreq() {
        return bigCpuMinFreq;
    }

    public void setBigCpuMinFreq(String bigCpuMinFreq) {
        this.bigCpuMinFreq = bigCpuMinFreq;
    }

    public String getBigCpuMaxFreq() {
        return bigCpuMaxFreq;
    }

    public void setBigCpuMaxFreq(String bigCpuMaxFreq) {
        this.bigCpuMaxFreq = bigCpuMaxFreq;
    }

    public String getBigCpuGovernor() {
        return bigCpuGovernor;
    }

    public void setBigCpuGovernor(String bigCpuGovernor) {
        this.bigCpuGovernor = bigCpuGovernor;
    }

    /**
     * Labels default to "" and are display text kept apart from the numeric index of the same
     * cluster.
     */
    public String getLittleCpuLabel() {
        return littleCpuLabel;
    }

    public void setLittleCpuLabel(String littleCpuLabel) {
        this.littleCpuLabel = littleCpuLabel;
    }

    public String getMidCpuLabel() {
        return midCpuLabel;
    }

    public void setMidCpuLabel(String midCpuLabel) {
        this.midCpuLabel = midCpuLabel;
    }

    public String getBigCpuLabel() {
        return bigCpuLabel;
    }

    public void setBigCpuLabel(String bigCpuLabel) {
        this.bigCpuLabel = bigCpuLabel;
    }

    /**
     * Index fields default to 0 when never set, so this bean alone cannot tell an unset index from
     * a real index of 0.
     */
    public int getLittleCpuIndex() {
        return littleCpuIndex;
    }

    /**
     * Any int is accepted, including negatives or values past the CPU count.
     */
    public void setLittleCpuIndex(int littleCpuIndex) {
        this.littleCpuIndex = littleCpuIndex;
    }

    public int getMidCpuIndex() {
        return midCpuIndex;
    }

    public void setMidCpuIndex(int midCpuIndex) {
        this.midCpuIndex = midCpuIndex;
    }

    public int getBigCpuIndex() {
        return bigCpuIndex;
    }

    public void setBigCpuIndex(int bigCpuIndex) {
        this.bigCpuIndex = bigCpuIndex;
    }

    /**
     * Core-set strings are stored verbatim; their separator or range syntax is whatever the caller
     * wrote.
     */
    public String getUserBackgroundCore() {
        return userBackgroundCore;
    }

    public void setUserBackgroundCore(String userBackgroundCore) {
        this.userBackgroundCore = userBackgroundCore;
    }

    public String getSystemBackgroundCore() {
        return systemBackgroundCore;
    }

    public void setSystemBackgroundCore(String systemBackgroundCore) {
        this.systemBackgroundCore = systemBackgroundCore;
    }

    public String getForegroundCore() {
        return foregroundCore;
    }

    public void setForegroundCore(String foregroundCore) {
        this.foregroundCore = foregroundCore;
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes the bean's state.
     */
    public boolean[] getCpuOnlineStates() {
        return cpuOnlineStates;
    }

    /**
     * Keeps the passed array by reference, so later changes to the caller's array show up here; a
     * null argument replaces the empty default.
     */
    public void setCpuOnlineStates(boolean[] cpuOnlineStates) {
        this.cpuOnlineStates = cpuOnlineStates;
    }

    /**
     * Defaults to false until set.
     */
    public boolean isBigCorePriority() {
        return bigCorePriority;
    }

    /**
     * Stored only; the bean does not reorder or change any core-set string when this flag changes.
     */
    public void setBigCorePriority(boolean bigCorePriority) {
        this.bigCorePriority = bigCorePriority;
    }
}
