/*
 * Holds one coupon as Gson reads it from JSON, with each field bound to its JSON key through
 * SerializedName and exposed through plain getters and setters.
 */
package com.ralvatro.ahold.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {
    /**
     * Prices stay as the raw JSON strings; nothing here parses them into numbers.
     */
    @SerializedName("priceBig")
    private String _priceBig;
    @SerializedName("priceSmall")
    private String _priceSmall;
    @SerializedName("image")
    private String _image;
    @SerializedName("code")
    private String _code;
    /**
     * The JSON keys short and long are Java keywords, so they reach these fields only through
     * SerializedName, and their accessors are named ShortDesc and LongDesc.
     */
    @SerializedName("short")
    private String _short;
    @SerializedName("long")
    private String _long;


    public String getPriceBig() {
        return _priceBig;
    }
    public void setPriceBig(String priceBig) {
        this._priceBig = priceBig;
    }

    public String getPriceSmall() {
        return _priceSmall;
    }
    public void setPriceSmall(String priceSmall) {
        this._priceSmall = priceSmall;
    }

    public String getImage() {
        return _image;
    }
    public void setImage(String image) {
        this._image = image;
    }

    public String getCode() {
        return _code;
    }
    public void setCode(String code) { this._code = code; }

    public String getShortDesc() { return _short; }
    public void setShortDesc(String shortDesc) { this._short = shortDesc; }

    public String getLongDesc() { return _long; }
    public void setLongDesc(String longDesc) { this._long = longDesc; }
}
