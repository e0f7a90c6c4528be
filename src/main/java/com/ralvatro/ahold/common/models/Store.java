package com.ralvatro.ahold.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable {
    @SerializedName("id") private String _id;
    @SerializedName("name") private String _name;
    @SerializedName("address") private String _address;
    @SerializedName("city") private String _city;
    @SerializedName("state") private String _state;
    @SerializedName("zip") private String _zip;
    @SerializedName("phone") private String _phone;
    @SerializedName("email") private String _email;

    /**
     * Callers pass either a store id (the default store) or a label (the spinner's prompt), so the
     * one value is both the id and the name.
     */
    public Store(String idOrName) {
        this._id = idOrName;
        this._name = idOrName;
    }

    public String getId() { return _id; }
    public String getName() { return _name; }
    public String getPhone() { return _phone; }
    public String getEmail() { return _email; }

    public String getFormattedAddress() {
        return _address + ", " + _city + ", " + _state + " " + _zip;
    }

    public String getFormattedNameAndAddress() {
        return _name + ", " + getFormattedAddress();
    }
}
