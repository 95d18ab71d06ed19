package com.example.ourom.eventbusbean;

/**
 * 关闭BatteryManageActivity
 */
public class BatteryManageActivityCloseBean {
}
