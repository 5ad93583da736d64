package com.example.yimin.yiminlodge;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.yimin.yiminlodge";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.1.8";
}
