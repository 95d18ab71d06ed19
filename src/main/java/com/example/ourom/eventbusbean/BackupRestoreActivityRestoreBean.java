package com.example.ourom.eventbusbean;

/**
 * 备份还原页面的还原事件通知，errorName 为刷入失败的文件名（换行分隔），全部成功时为空
 */
public class BackupRestoreActivityRestoreBean {
    private String errorName;

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }
}
