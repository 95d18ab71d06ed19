/*
 * Holds a two-level insertion-ordered map from Integer keys to inner maps of string keys to
 * SectorsCheckInfoBean. It has no initializer, so getAllDeviceInfoMap returns null until it is
 * set.
 */
package com.base.common.bean;

import java.util.LinkedHashMap;

public class DeviceInfoBean {
    private LinkedHashMap<Integer,LinkedHashMap<String,SectorsCheckInfoBean>> allDeviceInfoMap;

    public LinkedHashMap<Integer, LinkedHashMap<String, SectorsCheckInfoBean>> getAllDeviceInfoMap() {
        return allDeviceInfoMap;
    }

    public void setAllDeviceInfoMap(LinkedHashMap<Integer, LinkedHashMap<String, SectorsCheckInfoBean>> allDeviceInfoMap) {
        this.allDeviceInfoMap = allDeviceInfoMap;
    }
}
