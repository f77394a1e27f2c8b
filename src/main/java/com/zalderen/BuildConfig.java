package com.zalderen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalderen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zalderen";
  public static final int VERSION_CODE = 65800;
  public static final String VERSION_NAME = "6.5.8";
  public static final String ENDPOINT = "https://api.crm.example/api/v2/";
  public static final boolean IS_ZALDEREN = true;
}
