/*
 * Holds a session as Gson reads it: user, token, timeout and the last user id.
 */
package com.ralvatro.ahold.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Session implements Serializable {
    @SerializedName("user")
    private User _user = null;

    @SerializedName("userToken")
    private String _token;

    /**
     * Gson builds this class through its no-argument constructor, so 5 stays when the JSON lacks
     * sessionTimeOut; no setter changes it.
     */
    @SerializedName("sessionTimeOut")
    private int _sessionTimeOut = 5;

    /**
     * Without SerializedName, Gson uses the field name _lastUserId as its JSON key.
     */
    private String _lastUserId;

    public User getUser() {
        return _user;
    }
    public void setUser(User user) {
        this._user = user;
    }

    public String getLastUserId() {
        return _lastUserId;
    }
    public void setLastUserId(String input) { this._lastUserId = input; }

    public String getToken() {
        return _token;
    }
    public void setToken(String token) { this._token = token; }

    public int getSessionTimeOut() { return _sessionTimeOut; }
}
