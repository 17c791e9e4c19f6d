package com.lannoren.appmakerstorenative;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lannoren.appRadioTrassa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appRadioTrassa";
  public static final int VERSION_CODE = 139;
  public static final String VERSION_NAME = "2.0";
  public static final String API_DOMAIN = "https://api-host.example";
}
