package com.samsung.android.watch.samsungcompass;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.samsung.android.watch.compass";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String VERSION_NAME = "1.0.00.63";
  
  public static final int VERSION_CODE = 100000063;
}
