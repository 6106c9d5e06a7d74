package com.payu.android.front.sdk.payment_library_core_android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.payu.android.front.sdk.payment_library_core_android";
  public static final String BUILD_TYPE = "release";
  public static final String APP_VERSION = "1.0.31";
}
