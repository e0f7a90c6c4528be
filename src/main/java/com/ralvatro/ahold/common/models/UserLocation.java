/*
 * Packs a user's id, position, Wi-Fi flag and key into a Gson-mapped object.
 */
package com.ralvatro.ahold.common.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class UserLocation {
    @SerializedName("userId") private String _userId;
    @SerializedName("wifi") private boolean _wifi;
    @SerializedName("lat") private String _lat;
    @SerializedName("lon") private String _lon;
    @SerializedName("key") private String _key;
    @SerializedName("os") private String _os;



    /**
     * Both user and location are dereferenced, so neither may be null; latitude and longitude
     * become decimal strings, e.g. 52.37 gives "52.37", and os is always "android".
     */
    public UserLocation(User user, Location location, boolean isWifi, String md5Key) {
        this._userId = user.getUserId();
        this._lat = "" + location.getLatitude();
        this._lon = "" + location.getLongitude();
        this._wifi= isWifi;
        this._key = md5Key;
        this._os = "android";
    }
}
