/*
 * Represents one partition with a fixed name, path and size in bytes plus mutable mounted and
 * selected flags, and can travel through an Android Parcel. The Parcel constructor reads fields in
 * the same order writeToParcel writes them: two strings, a long, then the two flags as bytes.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartitionMountBean implements Parcelable {
    /** 分区名 */
    private final String name;

    /** 分区路径 */
    private final String path;

    /** 分区大小（字节） */
    private final long sizeBytes;

    /** 当前是否挂载 */
    private boolean mounted;

    /** 是否选中 */
    private boolean selected;

    /**
     * Values are stored unchecked; sizeBytes stays a raw byte count, not a formatted size.
     */
    public PartitionMountBean(String name, String path, long sizeBytes, boolean mounted, boolean selected) {
        this.name = name;
        this.path = path;
        this.sizeBytes = sizeBytes;
        this.mounted = mounted;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public boolean isMounted() {
        return mounted;
    }

    public void setMounted(boolean mounted) {
        this.mounted = mounted;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // ========== Parcelable 实现 ==========

    protected PartitionMountBean(Parcel in) {
        // Order must match writeToParcel exactly, since the Parcel holds only positional values.
        name = in.readString();
        path = in.readString();
        sizeBytes = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 byte written for each flag.
        mounted = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<PartitionMountBean> CREATOR = new Creator<PartitionMountBean>() {
        @Override
        public PartitionMountBean createFromParcel(Parcel in) {
            return new PartitionMountBean(in);
        }

        @Override
        public PartitionMountBean[] newArray(int size) {
            return new PartitionMountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(sizeBytes);
        // Booleans are written as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (mounted ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
