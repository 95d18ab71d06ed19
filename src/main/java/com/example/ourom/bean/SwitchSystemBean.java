package com.example.ourom.bean;

/**
 * One row of the Switch page: system number (1 to 5), name, image path, colour of the fallback
 * image and status dot, and whether the system is loaded.
 */
public class SwitchSystemBean {
    private int index;
    private String name;
    private String imagePath;
    private int imageColorRes;
    private boolean loaded;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageColorRes() {
        return imageColorRes;
    }

    public void setImageColorRes(int imageColorRes) {
        this.imageColorRes = imageColorRes;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
