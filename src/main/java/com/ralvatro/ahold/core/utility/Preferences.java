/*
 * Holds string keys for stored user settings and the name of a preferences store; no reads or
 * writes using them appear here.
 */
package com.ralvatro.ahold.core.utility;

public class Preferences {
    public static final String USER_PREF_STORE = "userPrefStore";

    // Constants used in app
    public static final String FB_ID_PREF = "fbIdPref";
    public static final String FB_EMAIL_ADDR_PREF= "fbEmailAddrPref";
    public static final String USER_ID = "userId";
    public static final  String FOOD_STYLE_OPTIONS_PREF = "foodStyleOptionPref";
    public static final String APP_HAS_CLOSED = "appHasClosed";
}
