/*
 * Holds app-wide static values: server base URLs, a build-mode number, the current Activity, bar
 * heights, a broadcast action name and a cache file name.
 */
package com.base.common.utils;

import android.app.Activity;

public class Constants {
    public static String RELEASE_URL = "https://api.app.example";
    public static String DEBUG_URL = "http://192.168.31.182:8080";
    public static String DEBUG2_URL = "http://192.168.110.203:8080";

    public static int DEBUG_TEST_RELEASE = 2;
    public static Activity currentActivity;
    /**
     * These have no initializer, so they read 0 until assigned at runtime.
     */
    public static int STATUS_BAR_HEIGHT;
    public static int NAVIGATION_HEIGHT;
    public static final String ACTION_SINGLE_SHUTDOWN = "com.example.ourom.ACTION_SINGLE_SHUTDOWN";
    public static final String CACHE_SYSTEM_PICTURE = "/cacheSystemPicture.png";
}
