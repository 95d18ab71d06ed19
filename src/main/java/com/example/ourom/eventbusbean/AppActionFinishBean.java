/*
 * Carries the result of an operation on a set of apps: an action code, the apps that succeeded and
 * the names of those that failed, all fixed at construction.
 */
package com.example.ourom.eventbusbean;

import com.example.ourom.bean.AppInfoBean;

import java.util.List;

/**
 * 应用操作完成事件
 */
public class AppActionFinishBean {
    private final int action;
    private final List<AppInfoBean> successApps;
    private final List<String> failedAppNames;

    public AppActionFinishBean(int action, List<AppInfoBean> successApps, List<String> failedAppNames) {
        this.action = action;
        this.successApps = successApps;
        this.failedAppNames = failedAppNames;
    }

    public int getAction() { return action; }
    public List<AppInfoBean> getSuccessApps() { return successApps; }
    public List<String> getFailedAppNames() { return failedAppNames; }
    /**
     * True only when the failed list is empty; a null failed list throws NullPointerException
     * here.
     */
    public boolean isAllSuccess() { return failedAppNames.isEmpty(); }
}
