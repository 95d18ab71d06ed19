/*
 * Immutable summary of one app: name, package, icon, system flag, a disabled count and a total
 * count. Every field is final and set only by the constructor.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;

public class ComponentAppBean {
    private final String appName;
    private final String packageName;
    private final Drawable icon;
    private final boolean systemApp;
    private final int disabledCount;
    private final int totalCount;

    /**
     * disabledCount and totalCount are stored as given; nothing here checks that the first does
     * not exceed the second.
     */
    public ComponentAppBean(String appName, String packageName, Drawable icon, boolean systemApp, int disabledCount, int totalCount) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.systemApp = systemApp;
        this.disabledCount = disabledCount;
        this.totalCount = totalCount;
    }

    // Getters
    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public int getDisabledCount() {
        return disabledCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
