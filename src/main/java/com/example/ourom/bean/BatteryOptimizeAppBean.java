/*
 * Holds one app's row for a battery-optimisation list. packageName and systemApp are fixed at
 * construction, while optimized can be toggled through setOptimized. Name and icon start from the
 * constructor and can be filled in by applyAppInfo, which marks the bean as loaded.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class BatteryOptimizeAppBean {
    private String appName;
    private final String packageName;
    private Drawable icon;
    private final boolean systemApp;
    private boolean optimized;
    private boolean appInfoLoaded;

    public BatteryOptimizeAppBean(String appName, String packageName, Drawable icon, boolean systemApp, boolean optimized) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.systemApp = systemApp;
        this.optimized = optimized;
        this.appInfoLoaded = false;
    }

    // Getters and setters
    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isAppInfoLoaded() {
        return appInfoLoaded;
    }

    /**
     * Empty names and null icons are ignored, so the constructor's values stay. appInfoLoaded
     * becomes true regardless.
     */
    public void applyAppInfo(String appName, Drawable icon) {
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        }
        if (icon != null) {
            this.icon = icon;
        }
        this.appInfoLoaded = true;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public boolean isOptimized() {
        return optimized;
    }

    public void setOptimized(boolean optimized) {
        this.optimized = optimized;
    }
}
