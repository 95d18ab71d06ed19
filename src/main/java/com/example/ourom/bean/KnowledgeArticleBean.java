package com.example.ourom.bean;

import java.util.List;

/**
 * Immutable entry of the knowledge article list: title, tags, icon resource ID, the URL opened
 * after the summary dialog is confirmed, and the summary shown in that dialog.
 */
public class KnowledgeArticleBean {
    private final String title;
    private final List<String> tags;
    private final int iconRes;
    private final String url;
    private final String content;

    public KnowledgeArticleBean(String title, List<String> tags, int iconRes, String url, String content) {
        this.title = title;
        this.tags = tags;
        this.iconRes = iconRes;
        this.url = url;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
