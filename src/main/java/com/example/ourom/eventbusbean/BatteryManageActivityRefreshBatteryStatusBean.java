package com.example.ourom.eventbusbean;

/**
 * 刷新BatteryManageActivity电池状态
 */
public class BatteryManageActivityRefreshBatteryStatusBean {
}
