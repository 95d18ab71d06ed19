/*
 * Process-wide static state: a concurrent map of SectorsInfoBean keyed by string, an atomic flag
 * and an observable LiveData flag, both flags starting false.
 */
package com.base.common.utils;

import androidx.lifecycle.MutableLiveData;

import com.base.common.bean.SectorsInfoBean;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MutableLiveDataConstants {

    public static ConcurrentHashMap<String, SectorsInfoBean> sectorsInfoAllMap = new ConcurrentHashMap();
    public static AtomicBoolean sectorsInfoAllMapStarted = new AtomicBoolean(false);
    public static MutableLiveData<Boolean> sectorsInfoAllMapSuccessful = new MutableLiveData(false);

}
