/*
 * Models a user's account details for Gson, adding zip, email receipt and fbId fields to the user
 * id, email and key inherited from BaseUserPrefs. The four-argument constructor fills the profile
 * fields, while the empty one lets Gson or callers start blank and fill values through the
 * setters.
 */
package com.ralvatro.ahold.common.models;

import com.ralvatro.ahold.common.models.restapi.BaseUserPrefs;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User extends BaseUserPrefs implements Serializable {
    @SerializedName("zip") protected String _zip;
    @SerializedName("emailReceipt") protected int _emailReceipt;
    @SerializedName("fbId") private String _fbId;

    /**
     * Leaves _userId and _key null; setUserId and the inherited setKey fill them in later.
     */
    public User(String email, String zip, int emailReceipt, String fbId) {
        this._email = email;
        this._zip = zip;
        this._emailReceipt = emailReceipt;
        this._fbId = fbId;
    }

    public User() {
    }

    /**
     * Returns the same inherited field the base getter already returns.
     */
    @Override
    public String getUserId() {
        return this._userId;
    }
    public void setUserId(String userId) {
        this._userId = userId;
    }
    @Override
    public String getEmail() {
        return this._email;
    }
    public void setEmail(String m_strEmail) {
        this._email = m_strEmail;
    }

    public String getZip() { return this._zip; }
    public void setZip(String m_strZipCode) { this._zip = m_strZipCode; }
    public int getEmailReceipt() { return this._emailReceipt; }
    public void setEmailReceipt(int emailReceipt) { this._emailReceipt = emailReceipt; }
    public String getFbId() { return this._fbId; }
    public void setFbId(String fbId) { this._fbId = fbId; }
}
