package pl.evdedex.publio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.evdedex.publio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 31243;
  public static final String VERSION_NAME = "3.1.2.43";
  public static final String key = "value";
  public static final String VERSION_HEADER = "3.1.2.43";
}
