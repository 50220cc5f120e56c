package com.mirarix.schillerhuset;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mirarix.schillerhuset";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 218;
  public static final String VERSION_NAME = "2.15.20";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
