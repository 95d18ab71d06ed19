/*
 * Describes one image file with a fixed name, size, modification time and path. It also has a
 * mutable selected flag and an image format that stays null until setImgFormat is called.
 * getFormattedSize turns the byte count into a readable size string.
 */
package com.example.ourom.bean;

public class ImgFileBean {
    private final String fileName;
    private final long fileSize;
    private final long lastModified;
    private final String absolutePath;
    private boolean selected;

    // img 的镜像格式
    private String imgFormat;

    // 构造函数
    public ImgFileBean(String fileName, long fileSize, long lastModified, String absolutePath) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.absolutePath = absolutePath;
        this.selected = false;
        this.imgFormat = null;
    }

    // Getters
    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // imgFormat 的 Getter 和 Setter
    public String getImgFormat() {
        return imgFormat;
    }

    public void setImgFormat(String imgFormat) {
        this.imgFormat = imgFormat;
    }

    /**
     * Each unit step divides by 1024, and a size at a boundary goes to the larger unit. For
     * example, 1023 gives "1023 B", 1536 gives "1.50 KB" and 5242880 gives "5.00 MB".
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    public String getFormattedSize() {
        if (fileSize < 1024) {
            return fileSize + " B";
        } else if (fileSize < 1024 * 1024) {
            return String.format("%.2f KB", fileSize / 1024.0);
        } else if (fileSize < 1024 * 1024 * 1024) {
            return String.format("%.2f MB", fileSize / (1024.0 * 1024.0));
        } else {
            return String.format("%.2f GB", fileSize / (1024.0 * 1024.0 * 1024.0));
        }
    }
}
