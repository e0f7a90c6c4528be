/*
 * Carries a user's id, email and key as Gson-mapped fields that subclasses such as User extend.
 */
package com.ralvatro.ahold.common.models.restapi;

import com.ralvatro.ahold.common.models.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseUserPrefs implements Serializable {
    @SerializedName("userId") protected String _userId;
    @SerializedName("email") protected String _email;

    @SerializedName("key") protected String _key;

    /**
     * Copies the id and email when built, so later changes to user are not reflected; user must
     * not be null.
     */
    public BaseUserPrefs(User user, String md5Key) {
        this._userId = user.getUserId();
        this._email = user.getEmail();
        this._key = md5Key;
    }

    /**
     * Leaves _key null until setKey is called.
     */
    public BaseUserPrefs(String _userId, String _email) {
        this._userId = _userId;
        this._email = _email;
    }

    public BaseUserPrefs() {
    }

    public String getUserId() { return _userId; }
    public String getEmail() { return _email; }
    public String getKey() { return _key; }
    public void setKey(String md5Key) { this._key = md5Key; }
}
