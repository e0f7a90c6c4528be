package com.ralvatro.ahold;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvatro.ahold.everythingfresh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "everythingfresh";
  public static final int VERSION_CODE = 175;
  public static final String VERSION_NAME = "everythingfresh";
  public static final String API_BASE_URL = "http://api.example/";
  public static final String STATIC_CONTENT_BASE_URL = "http://content.example/";
  public static final String API_VERSION = "efapi";
  public static final boolean FEATURE_LOCATION_ENABLED = false;
  public static final boolean FEATURE_FRESHSCAN_ENABLED = true;
  public static final boolean FEATURE_SHOP_ONLINE_ENABLED = false;
  public static final boolean FEATURE_LITTLE_KITCHEN_ENABLED = false;
  public static final boolean FEATURE_STORE_SELECTION_ENABLED = false;
  public static final boolean FEATURE_WEEKLY_CIRCULAR_ENABLED = false;
  public static final boolean FEATURE_NAV_STORE_SELECTION_ENABLED = false;
  public static final String DEFAULT_STORE = "4400";
  public static final String DEFAULT_MAP_SEARCH = "Corner Grocer";
  public static final String DEFAULT_CONTACT_US_EMAIL = "contact@store.example";
  public static final String DEFAULT_CONTACT_US_PHONE = "555-010-0000";
  public static final String PATH_WEEKLY_CIRCULAR = "wp-content/uploads/Circular";
  public static final String SHOP_ONLINE_URL = "https://shop.example/";
}
