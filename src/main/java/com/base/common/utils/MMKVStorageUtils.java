package com.base.common.utils;

import android.app.Application;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * MMKV存储工具类
 */
public class MMKVStorageUtils {

    // 默认存储实例
    private static MMKV kv;
    // 持久化存储实例
    private static MMKV persistKv;

    /**
     * 系统UI相关常量
     */
    public static final String MMKV_KEY_UI_MODE = "uiMode";

    private MMKVStorageUtils() {
    }

    public static void init(Application context) {
        // 初始化 MMKV
        MMKV.initialize(context);

        // Repeated init calls keep the first instances, but MMKV.initialize above still runs every
        // time. Every other method dereferences kv or persistKv, so init must run before any of
        // them or they throw NullPointerException.
        if (kv == null) {
            // 默认 MMKV 存储实例 单进程模式 加密密钥由设备与安装信息派生
            kv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, MethodUtils.md5(Build.MODEL + "_" + context.getApplicationInfo().uid + "_" + MethodUtils.getFirstInstallTime(context, context.getPackageName()) + "_" + MethodUtils.decodeBase64(NativeMethodUtils.eieiesu())).substring(0, 16));
        }
        // This store is opened with no crypt key, unlike the default store, and its ID
        // "persist_storage" must stay fixed to keep reaching the same data.
        if (persistKv == null) {
            // 持久 MMKV 存储实例 单进程模式
            persistKv = MMKV.mmkvWithID("persist_storage", MMKV.SINGLE_PROCESS_MODE);
        }
    }

    /**
     * 存储数据的通用方法
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, Object value) {
        // A null value deletes the key instead of storing anything, so put(key, null) behaves like
        // remove(key).
        if (value == null) {
            kv.removeValueForKey(key);
            return;
        }

        // Only the types listed below are written; any other value type is ignored without an
        // error. Because Set is tested before Parcelable, an object that is both is stored as a
        // string set.
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            kv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            kv.encode(key, (byte[]) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so callers must pass a Set<String>.
            kv.encode(key, (Set<String>) value);
        } else if (value instanceof android.os.Parcelable) {
            kv.encode(key, (android.os.Parcelable) value);
        }
    }

    /**
     * 获取字符串类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static String getString(String key, String defaultValue) {
        // decodeString can still yield null, and the check below turns that into defaultValue.
        String result = kv.decodeString(key, defaultValue);
        return result != null ? result : defaultValue;
    }

    /**
     * 获取字符串类型数据
     *
     * @param key 键
     * @return 存储的值或默认空字符串
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * 获取整型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static int getInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    /**
     * 获取整型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static int getInt(String key) {
        return kv.decodeInt(key, 0);
    }

    /**
     * 获取布尔类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    /**
     * 获取布尔类型数据
     *
     * @param key 键
     * @return 存储的值或默认false
     */
    public static boolean getBoolean(String key) {
        return kv.decodeBool(key, false);
    }

    /**
     * 获取长整型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static long getLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    /**
     * 获取长整型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static long getLong(String key) {
        return kv.decodeLong(key, 0L);
    }

    /**
     * 获取浮点类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static float getFloat(String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    /**
     * 获取浮点类型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static float getFloat(String key) {
        return kv.decodeFloat(key, 0f);
    }

    /**
     * 获取双精度浮点类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static double getDouble(String key, double defaultValue) {
        return kv.decodeDouble(key, defaultValue);
    }

    /**
     * 获取双精度浮点类型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static double getDouble(String key) {
        return kv.decodeDouble(key, 0);
    }

    /**
     * 获取字节数组类型数据
     *
     * @param key 键
     * @return 存储的值或null
     */
    public static byte[] getBytes(String key) {
        return kv.decodeBytes(key);
    }

    /**
     * 获取字符串集合类型数据
     *
     * @param key 键
     * @return 存储的值或空集合
     */
    public static Set<String> getStringSet(String key) {
        Set<String> set = kv.decodeStringSet(key, null);
        // A stored set comes back as a new mutable HashSet, but a missing key returns the
        // immutable empty set, so callers must not add to the result without copying it.
        return set != null ? new HashSet<>(set) : Collections.emptySet();
    }

    /**
     * 获取Parcelable对象
     *
     * @param key   键
     * @param clazz 对象类
     * @param <T>   泛型类
     * @return 存储的值或null
     */
    public static <T extends android.os.Parcelable> T getParcelable(String key, Class<T> clazz) {
        // Returns null when the key is absent.
        return kv.decodeParcelable(key, clazz);
    }

    /**
     * 删除指定键的数据
     *
     * @param key 键
     */
    public static void remove(String key) {
        kv.removeValueForKey(key);
    }

    /**
     * 清空所有数据
     */
    public static void clearAll() {
        // Wipes only the default store; data in the persist store is left as is.
        kv.clearAll();
    }

    /**
     * 检查键是否存在
     *
     * @param key 键
     * @return 是否存在
     */
    public static boolean contains(String key) {
        return kv.containsKey(key);
    }


    /**
     * 存储持久化数据的通用方法
     *
     * @param key   键
     * @param value 值
     */
    public static void putPersist(String key, Object value) {
        // Same rules as put: null removes the key, unlisted types are ignored, and a Set must hold
        // only Strings.
        if (value == null) {
            persistKv.removeValueForKey(key);
            return;
        }

        if (value instanceof String) {
            persistKv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            persistKv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            persistKv.encode(key, (Boolean) value);
        } else if (value instanceof Long) {
            persistKv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            persistKv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            persistKv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            persistKv.encode(key, (byte[]) value);
        } else if (value instanceof Set) {
            persistKv.encode(key, (Set<String>) value);
        } else if (value instanceof android.os.Parcelable) {
            persistKv.encode(key, (android.os.Parcelable) value);
        }
    }

    /**
     * 获取持久化的字符串类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static String getPersistString(String key, String defaultValue) {
        String result = persistKv.decodeString(key, defaultValue);
        return result != null ? result : defaultValue;
    }

    /**
     * 获取持久化的字符串类型数据
     *
     * @param key 键
     * @return 存储的值或默认空字符串
     */
    public static String getPersistString(String key) {
        return getPersistString(key, "");
    }

    /**
     * 获取持久化的整型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static int getPersistInt(String key, int defaultValue) {
        return persistKv.decodeInt(key, defaultValue);
    }

    /**
     * 获取持久化的整型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static int getPersistInt(String key) {
        return persistKv.decodeInt(key, 0);
    }

    /**
     * 获取持久化的布尔类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static boolean getPersistBoolean(String key, boolean defaultValue) {
        return persistKv.decodeBool(key, defaultValue);
    }

    /**
     * 获取持久化的布尔类型数据
     *
     * @param key 键
     * @return 存储的值或默认false
     */
    public static boolean getPersistBoolean(String key) {
        return persistKv.decodeBool(key, false);
    }

    /**
     * 获取持久化的长整型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static long getPersistLong(String key, long defaultValue) {
        return persistKv.decodeLong(key, defaultValue);
    }

    /**
     * 获取持久化的长整型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static long getPersistLong(String key) {
        return persistKv.decodeLong(key, 0L);
    }

    /**
     * 获取持久化的浮点类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static float getPersistFloat(String key, float defaultValue) {
        return persistKv.decodeFloat(key, defaultValue);
    }

    /**
     * 获取持久化的浮点类型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static float getPersistFloat(String key) {
        return persistKv.decodeFloat(key, 0f);
    }

    /**
     * 获取持久化的双精度浮点类型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 存储的值或默认值
     */
    public static double getPersistDouble(String key, double defaultValue) {
        return persistKv.decodeDouble(key, defaultValue);
    }

    /**
     * 获取持久化的双精度浮点类型数据
     *
     * @param key 键
     * @return 存储的值或默认0
     */
    public static double getPersistDouble(String key) {
        return persistKv.decodeDouble(key, 0);
    }

    /**
     * 获取持久化的字节数组类型数据
     *
     * @param key 键
     * @return 存储的值或null
     */
    public static byte[] getPersistBytes(String key) {
        return persistKv.decodeBytes(key);
    }

    /**
     * 获取持久化的字符串集合类型数据
     *
     * @param key 键
     * @return 存储的值或空集合
     */
    public static Set<String> getPersistStringSet(String key) {
        Set<String> set = persistKv.decodeStringSet(key, null);
        // As with getStringSet, the result is mutable only when a set was stored.
        return set != null ? new HashSet<>(set) : Collections.emptySet();
    }

    /**
     * 获取持久化的Parcelable对象
     *
     * @param key   键
     * @param clazz 对象类
     * @param <T>   泛型类
     * @return 存储的值或null
     */
    public static <T extends android.os.Parcelable> T getPersistParcelable(String key, Class<T> clazz) {
        return persistKv.decodeParcelable(key, clazz);
    }

    /**
     * 删除指定键的持久化数据
     *
     * @param key 键
     */
    public static void removePersist(String key) {
        persistKv.removeValueForKey(key);
    }

    /**
     * 清空所有持久化数据
     */
    public static void clearPersistAll() {
        // Wipes only the persist store; the default store is left as is.
        persistKv.clearAll();
    }

    /**
     * 检查持久化键是否存在
     *
     * @param key 键
     * @return 是否存在
     */
    public static boolean containsPersist(String key) {
        return persistKv.containsKey(key);
    }
}
