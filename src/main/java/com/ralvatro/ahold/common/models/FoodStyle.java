/*
 * Gson maps the key, label and value fields by their JSON names, and only the value can change
 * after parsing; Serializable lets a style go into a Bundle or Intent extra.
 */
package com.ralvatro.ahold.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodStyle implements Serializable {
    @SerializedName("key") private String _key;
    @SerializedName("label") private String _label;
    /**
     * 1 when the user chose this style, 0 otherwise.
     */
    @SerializedName("value") private int _value;

    public String getKey() { return _key; }
    public String getLabel() { return _label; }
    public int getValue() { return _value; }
    public void setValue(int value) { this._value = value; }
}
