/*
 * Wraps one LinkedHashMap from Long keys to strings, which iterates in insertion order and starts
 * empty, so getMap is non-null unless setMap passes null.
 */
package com.base.common.bean;

import java.util.LinkedHashMap;

public class ApulikesyonTeikuBean {

    private LinkedHashMap<Long,String> map  = new LinkedHashMap<>();

    public LinkedHashMap<Long, String> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<Long, String> map) {
        this.map = map;
    }
}
