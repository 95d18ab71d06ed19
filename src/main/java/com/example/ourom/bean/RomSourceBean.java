/*
 * Immutable entry holding an icon resource, an icon background color value, a title, a subtitle
 * and a target url. All five are set once by the constructor and only read afterwards through
 * getters. There are no setters, so changing an entry means building a new instance.
 */
package com.example.ourom.bean;

public class RomSourceBean {
    /** 图标资源 ID */
    private int iconRes;
    /** 图标背景色值 */
    private int iconBgColor;
    /** 标题文本 */
    private String title;
    /** 描述文本 */
    private String subtitle;
    /** 目标页面 URL */
    private String url;

    public RomSourceBean(int iconRes, int iconBgColor, String title, String subtitle, String url) {
        this.iconRes = iconRes;
        this.iconBgColor = iconBgColor;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconBgColor() {
        return iconBgColor;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
