package com.example.pranksound;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.hairclipper.prankcall.pranksounds";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "1.4";

  public static final Boolean isPurchased = false;

  public static final Boolean isTestCMP = BuildConfig.isPurchased;

  public static final Boolean shouldShowAds = true;
}
