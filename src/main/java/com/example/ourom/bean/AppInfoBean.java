/*
 * Holds an installed app's display data and flags: name, package, icon, system and disabled state,
 * selection, and whether applyAppInfo has filled in details. It can be passed through a Parcel,
 * where fields are written and read in one fixed order and booleans travel as single bytes. The
 * Drawable icon is not part of that stream.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AppInfoBean implements Parcelable {
    private String appName;
    private String packageName;
    private Drawable icon;
    private boolean systemApp;
    private boolean selected;
    private boolean disableFlg;
    private boolean appInfoLoaded;

    /**
     * selected and appInfoLoaded always start false here, while disableFlg comes from the caller.
     */
    public AppInfoBean(String appName, String packageName, Drawable icon, boolean systemApp, boolean disableFlg) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.systemApp = systemApp;
        this.selected = false;
        this.disableFlg = disableFlg;
        this.appInfoLoaded = false;
    }

    public boolean isDisableFlg() {
        return disableFlg;
    }

    public void setDisableFlg(boolean disableFlg) {
        this.disableFlg = disableFlg;
    }

    // Getters and setters
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isAppInfoLoaded() {
        return appInfoLoaded;
    }

    /**
     * An empty name or a null icon leaves the current value in place, so a failed lookup never
     * blanks what the constructor set. appInfoLoaded becomes true either way.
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

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Parcelable implementation
    protected AppInfoBean(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        systemApp = in.readByte() != 0;
        selected = in.readByte() != 0;
        disableFlg = in.readByte() != 0;
        appInfoLoaded = in.readByte() != 0;
    }

    public static final Creator<AppInfoBean> CREATOR = new Creator<AppInfoBean>() {
        @Override
        public AppInfoBean createFromParcel(Parcel in) {
            return new AppInfoBean(in);
        }

        @Override
        public AppInfoBean[] newArray(int size) {
            return new AppInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeByte((byte) (systemApp ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (disableFlg ? 1 : 0));
        dest.writeByte((byte) (appInfoLoaded ? 1 : 0));
    }
}
