/*
 * Holds one downloadable resource entry: six display and download fields fixed at construction,
 * plus three flags and a progress value that track its download state. The constructor takes name,
 * type, size, icon, icon background and url in that order. The setters change only the
 * progress-related state, so callers update one instance in place as a download advances rather
 * than replacing it.
 */
package com.example.ourom.bean;

public class MultiSystemResourceBean {
    /** 资源显示名称 */
    private final String name;
    /** 资源分类类型 */
    private final String type;
    /** 资源文件大小 */
    private final String size;
    /** 图标资源 ID */
    private final int iconRes;
    /** 图标背景色资源 ID */
    private final int iconBgRes;
    /** 下载地址 */
    private final String url;
    /** 是否显示进度条容器 */
    private boolean progressVisible;
    /** 下载进度 */
    private int downloadProgress;
    /** 是否正在下载中 */
    private boolean downloading;
    /** 下载是否已完成 */
    private boolean downloadDone;

    /**
     * Arguments are stored as given with no null or range checks; the flags start false and
     * progress starts at 0 until a setter changes them.
     */
    public MultiSystemResourceBean(String name, String type, String size,
                                   int iconRes, int iconBgRes, String url) {
        this.name = name;
        this.type = type;
        this.size = size;
        this.iconRes = iconRes;
        this.iconBgRes = iconBgRes;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconBgRes() {
        return iconBgRes;
    }

    public String getUrl() {
        return url;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * No clamping is done here, so any int is kept as passed.
     */
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloadDone() {
        return downloadDone;
    }

    public void setDownloadDone(boolean downloadDone) {
        this.downloadDone = downloadDone;
    }
}
