/*
 * Holds ButterKnife setters that apply one integer value to each view in a group, as text color,
 * visibility or text size, plus an annotation for visibility values.
 */
package com.ralvatro.ahold.core.utility;

import android.support.annotation.IntDef;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UIUtils {

    public static final ButterKnife.Setter<TextView, Integer> textViewColorSetter = (textView, value, index)-> {
        textView.setTextColor(value);
    };

    public static final ButterKnife.Setter<View, Integer> setVisability = (view, value, index) -> {
        view.setVisibility(value);
    };

    public final static ButterKnife.Setter<TextView, Integer> textViewTextSizeSetter = (textView, value, index) -> {
        // The value is taken as scaled pixels, so 16 gives 16sp text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    };





    /**
     * Lint checks that ints marked with this are View.VISIBLE, INVISIBLE or GONE.
     */
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.CLASS)
    public @interface VisibilityDef {}
}
