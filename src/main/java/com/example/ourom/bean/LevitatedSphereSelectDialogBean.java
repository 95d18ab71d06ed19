package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One floating ball action offered in LevitatedSphereSelectDialog: its label and whether it is
 * the stored choice. Parcelable because the dialog gets the list through its arguments.
 */
public class LevitatedSphereSelectDialogBean implements Parcelable {
    private String name;
    private boolean selected;

    public LevitatedSphereSelectDialogBean() {
    }

    protected LevitatedSphereSelectDialogBean(Parcel in) {
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<LevitatedSphereSelectDialogBean> CREATOR = new Creator<LevitatedSphereSelectDialogBean>() {
        @Override
        public LevitatedSphereSelectDialogBean createFromParcel(Parcel in) {
            return new LevitatedSphereSelectDialogBean(in);
        }

        @Override
        public LevitatedSphereSelectDialogBean[] newArray(int size) {
            return new LevitatedSphereSelectDialogBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
