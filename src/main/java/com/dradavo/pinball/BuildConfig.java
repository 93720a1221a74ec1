package com.dradavo.pinball;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "tvseries.movie.comic.duck";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 26080415;

  public static final String VERSION_NAME = "3.1.4";

  public static final Boolean adsOpen = true;
}
