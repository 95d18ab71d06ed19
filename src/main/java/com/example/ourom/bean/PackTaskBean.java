/*
 * Describes one pack job: a fixed source path plus output settings, a status, a progress value and
 * an elapsed-time label, and can be sent through an Android Parcel. writeToParcel and the Parcel
 * constructor must write and read the eight fields in the same order and types, since a Parcel
 * carries no field names. New tasks start WAITING with progress 0 and the placeholder time label.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PackTaskBean implements Parcelable {
    /** 打包任务状态：等待中、运行中、已完成、失败 */
    public enum Status {
        /** 等待中 */
        WAITING,
        /** 运行中 */
        RUNNING,
        /** 已完成 */
        DONE,
        /** 失败 */
        FAILED
    }

    /** 源文件路径 */
    private final String sourcePath;
    /** 文件格式 */
    private String fileFormat;
    /** 打包压缩算法 */
    private String comp;
    /** 输出文件名 */
    private String outputFileName;
    /** 文件大小（展示用字符串） */
    private String fileSize;
    /** 任务状态 */
    private Status status;
    /** 当前进度 */
    private int progress;
    /** 已用时间（格式化后的展示字符串，初始为 "--:--:--"） */
    private String elapsedTime;

    public PackTaskBean(String sourcePath) {
        this.sourcePath = sourcePath;
        this.status = Status.WAITING;
        this.progress = 0;
        this.elapsedTime = "--:--:--";
    }

    /**
     * Rebuilds a task in the exact order writeToParcel wrote it; adding a field means adding it at
     * the same position in both methods.
     */
    protected PackTaskBean(Parcel in) {
        sourcePath = in.readString();
        fileFormat = in.readString();
        comp = in.readString();
        outputFileName = in.readString();
        fileSize = in.readString();
        // Status is carried as its enum ordinal, so reordering or inserting Status constants
        // changes what already-written values decode to, and an ordinal outside the array throws
        // ArrayIndexOutOfBoundsException.
        status = Status.values()[in.readInt()];
        progress = in.readInt();
        elapsedTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourcePath);
        dest.writeString(fileFormat);
        dest.writeString(comp);
        dest.writeString(outputFileName);
        dest.writeString(fileSize);
        // A null status fails here with NullPointerException, since ordinal() is called on it.
        dest.writeInt(status.ordinal());
        dest.writeInt(progress);
        dest.writeString(elapsedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackTaskBean> CREATOR = new Creator<PackTaskBean>() {
        @Override
        public PackTaskBean createFromParcel(Parcel in) {
            return new PackTaskBean(in);
        }

        @Override
        public PackTaskBean[] newArray(int size) {
            return new PackTaskBean[size];
        }
    };

    /**
     * Returns the part after the last slash, e.g. "/sdcard/rom/boot.img" gives "boot.img"; a path
     * with no slash is returned whole, and one ending in "/" gives an empty string.
     */
    public String getFileName() {
        if (sourcePath.contains("/")) {
            return sourcePath.substring(sourcePath.lastIndexOf('/') + 1);
        }
        return sourcePath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getOutputFileName() {
        return outputFileName;
    }

    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }
}
