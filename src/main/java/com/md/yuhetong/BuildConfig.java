package com.md.yuhetong;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = ("bebug".equals("debug")) ? Boolean.parseBoolean(null) : false;
  public static final String APPLICATION_ID = "com.md.yuhetong";
  public static final String BUILD_TYPE = "bebug";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.1";
}
