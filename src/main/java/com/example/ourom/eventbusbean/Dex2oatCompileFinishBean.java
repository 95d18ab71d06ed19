/*
 * Holds the result of a compile run as two lists, the apps that succeeded and the names that
 * failed; unlike the app action event, it has no action code and no derived checks.
 */
package com.example.ourom.eventbusbean;

import com.example.ourom.bean.AppInfoBean;

import java.util.List;

/**
 * dex2oat 编译完成事件
 */
public class Dex2oatCompileFinishBean {
    private final List<AppInfoBean> successApps;
    private final List<String> failedAppNames;

    public Dex2oatCompileFinishBean(List<AppInfoBean> successApps, List<String> failedAppNames) {
        this.successApps = successApps;
        this.failedAppNames = failedAppNames;
    }

    public List<AppInfoBean> getSuccessApps() { return successApps; }
    public List<String> getFailedAppNames() { return failedAppNames; }
}
