package com.base.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MMKVStorageUtilsTest {

    @Test
    public void valuesOutliveANewInstance() {
        MMKVStorageUtils.put("customSU", "su -c");
        MMKVStorageUtils.put("uiMode", 2);
        MMKVStorageUtils.put("MainActivity_disclaimer", true);
        MMKVStorageUtils.put("paths", Collections.singleton("/sdcard"));
        MMKVStorageUtils.putPersist("slot", "b");

        MMKVStorageUtils.init(BaseApplication.getInstance());

        assertEquals("su -c", MMKVStorageUtils.getString("customSU"));
        assertEquals(2, MMKVStorageUtils.getInt("uiMode"));
        assertTrue(MMKVStorageUtils.getBoolean("MainActivity_disclaimer"));
        assertEquals(Collections.singleton("/sdcard"), MMKVStorageUtils.getStringSet("paths"));
        assertEquals("b", MMKVStorageUtils.getPersistString("slot"));
        MMKVStorageUtils.remove("customSU");
        assertFalse(MMKVStorageUtils.contains("customSU"));
    }
}
