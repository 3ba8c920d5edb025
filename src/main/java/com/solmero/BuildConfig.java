package com.solmero;

/**
 * The build's constants for the app module, as the Android build writes them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmero";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1180;
  public static final String VERSION_NAME = "9.10.1";
  // True only in builds made for automated UI tests.
  public static final boolean IS_AUTOMATION = false;
}
