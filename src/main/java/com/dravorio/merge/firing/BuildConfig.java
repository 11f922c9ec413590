package com.dravorio.merge.firing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravorio.merge.firing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "firing";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.19";
}
