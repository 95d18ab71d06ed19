/*
 * Groups a size value with three separate lists of SerialNumberEntityInfoBean. Size is its own
 * field, set independently and never computed from any list. Each getter returns the stored list
 * reference as is, which stays null until its setter is called.
 */
package com.base.common.bean;

import java.util.List;

public class SerialNumberEntityInfoBeanList {

    /**
     * Defaults to 0 and does not change when any list is set, so it can differ from every list's
     * length.
     */
    private int size;

    private List<SerialNumberEntityInfoBean> list;
    private List<SerialNumberEntityInfoBean> list2;
    private List<SerialNumberEntityInfoBean> list3;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<SerialNumberEntityInfoBean> getList() {
        return list;
    }

    public void setList(List<SerialNumberEntityInfoBean> list) {
        this.list = list;
    }

    public List<SerialNumberEntityInfoBean> getList2() {
        return list2;
    }

    public void setList2(List<SerialNumberEntityInfoBean> list2) {
        this.list2 = list2;
    }

    public List<SerialNumberEntityInfoBean> getList3() {
        return list3;
    }

    public void setList3(List<SerialNumberEntityInfoBean> list3) {
        this.list3 = list3;
    }
}
