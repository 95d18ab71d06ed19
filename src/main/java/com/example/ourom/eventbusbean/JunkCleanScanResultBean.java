/*
 * Wraps a scan result as a list of strings, stored by reference as it was passed in.
 */
package com.example.ourom.eventbusbean;

import java.util.ArrayList;

/**
 * 垃圾扫描结果事件。
 */
public class JunkCleanScanResultBean {

    private final ArrayList<String> out;

    public JunkCleanScanResultBean(ArrayList<String> out) {
        this.out = out;
    }

    public ArrayList<String> getOut() { return out; }
}
