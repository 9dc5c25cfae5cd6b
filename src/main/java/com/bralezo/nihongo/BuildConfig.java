package com.bralezo.nihongo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bralezo.nihongo";
  public static final String BUILD_TYPE = "release";
  public static final String BUIL_TYPE = "RELEASE";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.8.9";
}
