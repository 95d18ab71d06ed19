/*
 * Tracks one unpack job: fixed source and output paths plus a progress value, a status and a
 * detected image format, all updated in place through setters. New tasks start WAITING at progress
 * 0 with a null format.
 */
package com.example.ourom.bean;

public class UnpackTaskBean {
    /** 源文件路径 */
    private final String sourcePath;
    /** 输出文件路径 */
    private final String outputPath;
    /** 当前进度 */
    private int progress;
    /** 任务状态 */
    private Status status;
    /** 解包后的镜像格式（null 表示未知） */
    private String imgFormat;

    /** 任务状态：等待中、运行中、已暂停、已完成、失败 */
    public enum Status {
        /** 等待中 */
        WAITING,
        /** 运行中 */
        RUNNING,
        /** 已暂停 */
        PAUSED,
        /** 已完成 */
        DONE,
        /** 失败 */
        FAILED
    }

    public UnpackTaskBean(String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.progress = 0;
        this.status = Status.WAITING;
        this.imgFormat = null;
    }

    /**
     * Returns the text after the last slash, e.g. "/data/x/super.img" gives "super.img"; a path
     * with no slash is returned unchanged.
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

    public String getOutputPath() {
        return outputPath;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Progress is not clamped to any range here.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getImgFormat() {
        return imgFormat;
    }

    public void setImgFormat(String imgFormat) {
        this.imgFormat = imgFormat;
    }
}
