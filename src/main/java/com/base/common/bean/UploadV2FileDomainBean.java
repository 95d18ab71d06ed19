/*
 * Extends BaseBean with a list of strings named data and implements Parcelable. writeToParcel lets
 * BaseBean write its own fields first and then appends the list. The Parcel constructor calls
 * super(in) first and then reads the list, so both sides consume the parcel in the same order.
 * CREATOR calls that constructor when the platform rebuilds the object.
 */
package com.base.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.common.base.BaseBean;

import java.util.List;

public class UploadV2FileDomainBean extends BaseBean implements Parcelable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before writing data, because the constructor lets the superclass read its part
        // before reading the list.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.data);
    }

    public UploadV2FileDomainBean() {
    }

    protected UploadV2FileDomainBean(Parcel in) {
        super(in);
        // Reads back what writeStringList wrote: an ArrayList of the strings, or null if a null
        // list was written.
        this.data = in.createStringArrayList();
    }

    public static final Creator<UploadV2FileDomainBean> CREATOR = new Creator<UploadV2FileDomainBean>() {
        @Override
        public UploadV2FileDomainBean createFromParcel(Parcel source) {
            return new UploadV2FileDomainBean(source);
        }

        @Override
        public UploadV2FileDomainBean[] newArray(int size) {
            return new UploadV2FileDomainBean[size];
        }
    };
}
