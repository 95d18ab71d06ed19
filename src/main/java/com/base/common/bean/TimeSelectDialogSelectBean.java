/*
 * Holds an hour and a minute as strings and implements Parcelable so the pair can be passed
 * between Android components. writeToParcel writes hour then minute, and the protected constructor
 * reads them back in that same order. CREATOR calls that constructor when the platform rebuilds
 * the object.
 */
package com.base.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSelectDialogSelectBean implements Parcelable {
    private String hour;
    private String minute;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hour must stay first and minute second. Swapping these lines without swapping the reads
        // in the Parcel constructor would exchange the two values on the other side.
        dest.writeString(this.hour);
        dest.writeString(this.minute);
    }

    /**
     * Creates an empty selection with both fields null, for building in code; the parcel path uses
     * the protected constructor.
     */
    public TimeSelectDialogSelectBean() {
    }

    protected TimeSelectDialogSelectBean(Parcel in) {
        this.hour = in.readString();
        this.minute = in.readString();
    }

    public static final Parcelable.Creator<TimeSelectDialogSelectBean> CREATOR = new Parcelable.Creator<TimeSelectDialogSelectBean>() {
        @Override
        public TimeSelectDialogSelectBean createFromParcel(Parcel source) {
            return new TimeSelectDialogSelectBean(source);
        }

        @Override
        public TimeSelectDialogSelectBean[] newArray(int size) {
            return new TimeSelectDialogSelectBean[size];
        }
    };
}
