package com.example.ourom.eventbusbean;

/**
 * 备份还原页面的备份事件通知
 */
public class BackupRestoreActivityBackupBean {
}
