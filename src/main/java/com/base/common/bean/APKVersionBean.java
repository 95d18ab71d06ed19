/*
 * Parcelable holder for an APK version record: a numeric code, a version name stored as a double,
 * a download path and a message. writeToParcel and the Parcel constructor move the four fields in
 * one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.base.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class APKVersionBean implements Parcelable {
    /**
     * 版本号
     */
    private long versionCode;
    /**
     * 版本名称
     */
    private double versionName;
    /**
     * Apk下载链接
     */
    private String pathUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;


    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public double getVersionName() {
        return versionName;
    }

    public void setVersionName(double versionName) {
        this.versionName = versionName;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public APKVersionBean() {
    }

    /**
     * Write order must match the read order in the Parcel constructor; reordering or inserting a
     * field here without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.versionCode);
        dest.writeDouble(this.versionName);
        dest.writeString(this.pathUrl);
        dest.writeString(this.message);
    }

    /**
     * Reads back in exactly the writeToParcel order: long, double, then two strings.
     */
    protected APKVersionBean(Parcel in) {
        this.versionCode = in.readLong();
        this.versionName = in.readDouble();
        this.pathUrl = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<APKVersionBean> CREATOR = new Parcelable.Creator<APKVersionBean>() {
        @Override
        public APKVersionBean createFromParcel(Parcel source) {
            return new APKVersionBean(source);
        }

        @Override
        public APKVersionBean[] newArray(int size) {
            return new APKVersionBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
