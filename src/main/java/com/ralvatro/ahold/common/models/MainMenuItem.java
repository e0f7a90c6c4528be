/*
 * Holds a menu entry's color and icon resource ids, name and description, with no accessors.
 */
package com.ralvatro.ahold.common.models;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

public class MainMenuItem {
    @ColorRes
    private int bgColor;

    @DrawableRes
    private int icon;

    @ColorRes
    private int darkTextColor;

    private String name;

    private String descriptionText;

}
