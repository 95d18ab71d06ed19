/*
 * Holds one runtime text string, null until set, with no formatting or parsing applied.
 */
package com.example.ourom.bean;

public class SystemInfoBean {
    /** 系统已运行时长的文本描述 */
    private String runtimeText;

    public String getRuntimeText() {
        return runtimeText;
    }

    public void setRuntimeText(String runtimeText) {
        this.runtimeText = runtimeText;
    }
}
