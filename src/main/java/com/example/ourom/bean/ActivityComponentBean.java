package com.example.ourom.bean;

/**
 * One activity or service of an app in the component manager: its class name and whether it is
 * enabled.
 */
public class ActivityComponentBean {
    private final String className;
    private boolean enabled;

    public ActivityComponentBean(String className, boolean enabled) {
        this.className = className;
        this.enabled = enabled;
    }

    public String getClassName() {
        return className;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
