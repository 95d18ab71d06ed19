/*
 * Holds one entry for the kernel partition list: a fixed path, a fixed partition flag, and a
 * selected flag that can be toggled. It can be passed through a Parcel, where the path is written
 * first and the two booleans follow as single bytes.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于显示内核分区列表的Bean。
 */
public class KernelPartitionBean implements Parcelable {
    private final String path;
    private boolean selected; // 是否被选中
    private final boolean partition;

    public KernelPartitionBean(String path, boolean selected, boolean partition) {
        this.path = path;
        this.selected = selected;
        this.partition = partition;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPartition() {
        return partition;
    }

    /**
     * The read order path, selected, partition must stay in step with writeToParcel, and a
     * non-zero byte reads back as true.
     */
    protected KernelPartitionBean(Parcel in) {
        path = in.readString();
        selected = in.readByte() != 0;
        partition = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (partition ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KernelPartitionBean> CREATOR = new Creator<KernelPartitionBean>() {
        @Override
        public KernelPartitionBean createFromParcel(Parcel in) {
            return new KernelPartitionBean(in);
        }

        @Override
        public KernelPartitionBean[] newArray(int size) {
            return new KernelPartitionBean[size];
        }
    };
}
