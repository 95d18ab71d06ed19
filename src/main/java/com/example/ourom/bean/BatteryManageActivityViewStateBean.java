/*
 * Immutable snapshot of the battery screen's state, covering charge-limit levels and
 * charge-reminder options. Every field is final and set once by the constructor, and only getters
 * are exposed, so a change of state means building a new instance.
 */
package com.example.ourom.bean;

public class BatteryManageActivityViewStateBean {
    // 安静充电相关状态
    private final int stopLevel;
    /**
     * No relation between resumeLevel and stopLevel is enforced here; both are stored as given.
     */
    private final int resumeLevel;
    // 充电提醒相关状态
    private final boolean soundNotice;
    private final boolean vibrateNotice;
    private final boolean notificationBar;
    /**
     * singleControl is the boolean argument between notificationBar and systemRing in the
     * constructor. The neighbouring booleans would silently swap if that argument order changed.
     */
    private final boolean singleControl;
    private final boolean systemRing;
    private final String customRingName;
    private final int ringDuration;

    /**
     * 构造函数，初始化所有字段
     *
     * @param stopLevel        停止充电的电量阈值
     * @param resumeLevel      恢复充电的电量阈值
     * @param soundNotice      是否启用声音提醒
     * @param vibrateNotice    是否启用震动提醒
     * @param notificationBar  是否启用通知栏提醒
     * @param systemRing       是否使用系统铃声
     * @param customRingName   自定义铃声名称
     * @param ringDuration     铃声时长
     */
    public BatteryManageActivityViewStateBean(int stopLevel,
                                            int resumeLevel,
                                            boolean soundNotice,
                                            boolean vibrateNotice,
                                            boolean notificationBar,
                                            boolean singleControl,
                                            boolean systemRing,
                                            String customRingName,
                                            int ringDuration) {
        this.stopLevel = stopLevel;
        this.resumeLevel = resumeLevel;
        this.soundNotice = soundNotice;
        this.vibrateNotice = vibrateNotice;
        this.notificationBar = notificationBar;
        this.singleControl = singleControl;
        this.systemRing = systemRing;
        // customRingName is stored as given, so it can be null.
        this.customRingName = customRingName;
        this.ringDuration = ringDuration;
    }

    // Getters
    public int getStopLevel() {
        return stopLevel;
    }

    public int getResumeLevel() {
        return resumeLevel;
    }

    public boolean isSoundNotice() {
        return soundNotice;
    }

    public boolean isVibrateNotice() {
        return vibrateNotice;
    }

    public boolean isNotificationBar() {
        return notificationBar;
    }

    public boolean isSingleControl() {
        return singleControl;
    }

    public boolean isSystemRing() {
        return systemRing;
    }

    public String getCustomRingName() {
        return customRingName;
    }

    public int getRingDuration() {
        // ringDuration is returned exactly as it was passed in, with no unit conversion.
        return ringDuration;
    }
}
