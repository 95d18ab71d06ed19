/*
 * Carries three strings, resetValue, stopValue and path. They are set either through setters after
 * the no-argument constructor or all at once through the three-argument constructor. As a
 * Parcelable it writes and reads the three strings in the same fixed order.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryChargerBean implements Parcelable {
    private String resetValue;
    private String stopValue;
    private String path;

    public String getStopValue() {
        return stopValue;
    }

    public void setStopValue(String stopValue) {
        this.stopValue = stopValue;
    }

    public String getResetValue() {
        return resetValue;
    }

    public void setResetValue(String resetValue) {
        this.resetValue = resetValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves all three fields null until their setters are called.
     */
    public BatteryChargerBean(){}

    public BatteryChargerBean(String resetValue, String stopValue, String path) {
        this.resetValue = resetValue;
        this.stopValue = stopValue;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order resetValue, stopValue, path must match the Parcel constructor.
        // Parcel.writeString accepts null, so an unset field comes back as null.
        dest.writeString(this.resetValue);
        dest.writeString(this.stopValue);
        dest.writeString(this.path);
    }

    protected BatteryChargerBean(Parcel in) {
        this.resetValue = in.readString();
        this.stopValue = in.readString();
        this.path = in.readString();
    }

    public static final Creator<BatteryChargerBean> CREATOR = new Creator<BatteryChargerBean>() {
        @Override
        public BatteryChargerBean createFromParcel(Parcel source) {
            return new BatteryChargerBean(source);
        }

        @Override
        public BatteryChargerBean[] newArray(int size) {
            return new BatteryChargerBean[size];
        }
    };
}
