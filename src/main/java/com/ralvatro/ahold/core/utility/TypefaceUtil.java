/*
 * Loads typefaces from app assets by file name and keeps each loaded one in a static map, so later
 * calls for the same name reuse it.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceUtil {
    private static HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getTypeface(Context context, String typefaceFilename) {
        if (!typefaces.containsKey(typefaceFilename)) {
            try {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceFilename);
                // Failures return Typeface.DEFAULT without caching anything, so a missing file is
                // tried again on every call.
                if (typeface == null) {
                    // couldn't find typeface
                    return Typeface.DEFAULT;
                }

                typefaces.put(typefaceFilename, typeface);
            } catch (Exception e) {
                // couldn't find typeface
                return Typeface.DEFAULT;
            }

        }
        return typefaces.get(typefaceFilename);
    }


}
