/*
 * Holds one APK file's path and display data, with a name and icon given up front and package
 * details filled in later. applyApkInfo completes the bean and turns isApkInfoLoaded true; until
 * then getPackageName returns an empty string. selected is a mutable flag that starts false.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class ApkFileBean {
    private String appName;
    private String packageName;
    private final String fileName;
    private final String absolutePath;
    private Drawable icon;
    private boolean selected;
    private boolean apkInfoLoaded;

    public ApkFileBean(String appName,
                       String fileName,
                       String absolutePath,
                       Drawable icon) {
        this.appName = appName;
        this.packageName = "";
        this.fileName = fileName;
        this.absolutePath = absolutePath;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isApkInfoLoaded() {
        return apkInfoLoaded;
    }

    /**
     * A blank appName or a null icon keeps the current value, but packageName is always replaced
     * and becomes "" when the new one is blank. The loaded flag is set even when every argument
     * was empty.
     */
    public void applyApkInfo(String appName, String packageName, Drawable icon) {
        if (!TextUtils.isEmpty(appName)) {
            this.appName = appName;
        }
        this.packageName = !TextUtils.isEmpty(packageName) ? packageName : "";
        if (icon != null) {
            this.icon = icon;
        }
        this.apkInfoLoaded = true;
    }
}
