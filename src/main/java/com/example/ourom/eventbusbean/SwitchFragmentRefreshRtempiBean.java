package com.example.ourom.eventbusbean;

/**
 * 切换Fragment时刷新Rtempi状态
 */
public class SwitchFragmentRefreshRtempiBean {
}
