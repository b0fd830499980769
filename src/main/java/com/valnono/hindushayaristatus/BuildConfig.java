package com.valnono.hindushayaristatus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnono.hindushayaristatus";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 5000;
  public static final String VERSION_NAME = "6.0";
}
