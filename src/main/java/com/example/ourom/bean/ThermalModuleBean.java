package com.example.ourom.bean;

/**
 * A thermal file found under /system or /vendor, and whether it is overridden by the module.
 */
public class ThermalModuleBean {
    private String path;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
