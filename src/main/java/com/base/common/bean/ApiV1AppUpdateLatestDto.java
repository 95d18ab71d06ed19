package com.base.common.bean;

/**
 * Request body of the latest-version check: this app's package name and its version code.
 */
public class ApiV1AppUpdateLatestDto {
    private String packageName;
    private Long versionCode;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }
}
