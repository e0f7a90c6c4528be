/*
 * Gathers the app's fixed settings as static constants: API and static-content base URLs, feature
 * switches, contact defaults and the default store. Its helper methods turn enum constants and
 * store ids into path strings, and the nested enums list the known API and static-content paths.
 * Callers never create an instance; they read the fields and call the static methods directly.
 */
package com.ralvatro.ahold.common.models;

//API endpoint root configured here to make really easy access for api swap between test & production endpoints
public final class ConfigModel {

    public static final String API_VERSION = "efapi";
    public static final String API_BASE_URL = "http://api-backend.example/";

    /**
     * Read once from the static.content.base.url system property when the class loads, falling
     * back to the given default, so later property changes are not seen.
     */
    public static final String STATIC_CONTENT_BASE_URL = System.getProperty("static.content.base.url", "http://static-content.example/");

    public static final boolean FEATURE_FRESHSCAN_ENABLED = true;

    public static final boolean FEATURE_SHOP_ONLINE_ENABLED = false;
    public static final String SHOP_ONLINE_URL = "https://online-shop.example/";

    public static final boolean FEATURE_STORE_SELECTION_ENABLED = false;
    public static final boolean FEATURE_NAV_STORE_SELECTION_ENABLED = false;

    public static final boolean FEATURE_LITTLE_KITCHEN_ENABLED = false;

    public static final boolean FEATURE_WEEKLY_CIRCULAR_ENABLED = false;

    public static final String PATH_WEEKLY_CIRCULAR = "wp-content/uploads/Circular";

    public static final String DEFAULT_STORE = "4400";

    //Builds the store endpoint, like: stores/630
    public static String getStoreEndpoint(String storeId) {
        return ApiEndpoint.stores.name() + "/" + storeId;
    }

    /**
     * Uses the constant's declared name, so ApiEndpoint.coupons gives "coupons" and renaming a
     * constant changes the path.
     */
    public static String getApiEndpoint(ApiEndpoint apiEndpoint) {
        return apiEndpoint.name();
    }

    public static String getStaticEndpoint(StaticContentEndpoint staticEndpoint) {
        return staticEndpoint.getName();
    }

    public static final String DEFAULT_CONTACT_US_PHONE = "555-010-0100";
    public static final String DEFAULT_CONTACT_US_EMAIL = "support@grocer-app.example";
    public static final String DEFAULT_MAP_SEARCH = "Green Basket Market";

    //Full URL
    public static String getWeeklyCircularUrl(String storeId) {
        String storeIdAdd = "";
        // The base URL and the path are joined with no separator added, so an overriding
        // static.content.base.url must end with a slash.
        return STATIC_CONTENT_BASE_URL + PATH_WEEKLY_CIRCULAR + storeIdAdd + ".pdf";
    }

    public static class Headers {
        /**
         * Not final, so any assignment changes the value every later reader sees.
         */
        public static String authorization = "key";
        public static String deviceSerialNumber = "device_serial_no";
    }

    public enum ApiEndpoint {
        login, coupons, stores, prefs, locale;
    }

    public enum StaticContentEndpoint {
        tou("tou"),
        privacy("privacy");

        private final String name;

        StaticContentEndpoint(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
