package com.example.ourom;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.ourom";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 289;
  public static final String VERSION_NAME = "2.8.9";
}
