package com.garlaro.empikfoto;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.empik.empikfoto_en";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor_en_release";
  public static final int VERSION_CODE = 110002;
  public static final String VERSION_NAME = "1.10";
  public static final boolean USE_LOGGING = false;
  public static final String LANGUAGE = "en";
}
