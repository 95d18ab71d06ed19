/*
 * Immutable pair of an image file's absolute path and format, passable through an Android Parcel
 * by writing and reading the two strings in the same order.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedImgBean implements Parcelable {
    /** 镜像文件的绝对路径 */
    private final String absolutePath;
    /** 镜像文件格式（未知时为空字符串） */
    private final String imgFormat;

    public SelectedImgBean(String absolutePath, String imgFormat) {
        this.absolutePath = absolutePath;
        // A null format becomes "", so getImgFormat never returns null for instances built here;
        // the path is stored unchecked. A Parcel-restored copy keeps whatever string was written,
        // which is "" rather than null when the original came from this constructor.
        this.imgFormat = imgFormat != null ? imgFormat : "";
    }

    protected SelectedImgBean(Parcel in) {
        absolutePath = in.readString();
        imgFormat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(absolutePath);
        dest.writeString(imgFormat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectedImgBean> CREATOR = new Creator<SelectedImgBean>() {
        @Override
        public SelectedImgBean createFromParcel(Parcel in) {
            return new SelectedImgBean(in);
        }

        @Override
        public SelectedImgBean[] newArray(int size) {
            return new SelectedImgBean[size];
        }
    };

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getImgFormat() {
        return imgFormat;
    }
}
