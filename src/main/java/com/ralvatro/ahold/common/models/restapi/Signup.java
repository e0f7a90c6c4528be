/*
 * Gson serializes these private fields for a registration request; the class offers no getters.
 */
package com.ralvatro.ahold.common.models.restapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a model to allow a user to register
 */
public class Signup implements Serializable {
    @SerializedName("zip")
    private String _zip;

    @SerializedName("email")
    private String _email;

    @SerializedName("emailReceipt")
    private int _emailReceipt;

    @SerializedName("userId")
    private String _userId;

    @SerializedName("fbId")
    private String _fbId;

    /**
     * _userId is not set here, so Gson leaves userId out of the JSON unless null serialization is
     * enabled.
     */
    public Signup(String email, String zip, int emailReceipt, String fbId) {
        this._email = email;
        this._zip = zip;
        this._emailReceipt = emailReceipt;
        this._fbId = fbId;
    }

}
