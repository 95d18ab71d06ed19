package com.example.ourom.eventbusbean;

/**
 * 多系统安装克隆完成通知
 */
public class MultiSystemInstallCloneFinishBean {
}
