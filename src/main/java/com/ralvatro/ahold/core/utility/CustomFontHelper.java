/*
 * Replaces TextView instances during layout inflation with copies that carry a custom typeface
 * chosen by subclasses. onCreateView receives the tag name and attributes and resolves the tag to
 * a class. For any TextView type other than IconTextView, it builds a fresh instance from the same
 * attributes and picks a font from its tag or from its bold and italic style. Any other view, or a
 * failure before construction, leaves the already created view in place. The five font hooks are
 * package-private, so subclasses must live in this package.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import java.lang.reflect.Constructor;
import java.util.HashSet;

import timber.log.Timber;

/**
 * Creates TextViews during inflation and sets custom fonts on them.
 */
public abstract class CustomFontHelper {
    private static HashSet<String> androidView = new HashSet<String>();

    static {
        androidView.add("ViewStub");
        androidView.add("View");
    }

    public View onCreateView(View createdView, String name, AttributeSet attrs, Context context){
        return setCustomTypeFaceIfNeeded(name, attrs, createdView, context);
    }

    private View setCustomTypeFaceIfNeeded(String name, AttributeSet attrs, View view, Context context) {
        TextView textView = null;

        String viewName = name;
        // If user didn't define the complete path to the class (like android.widget.TextView),
        // then search for view in other default packages (like android.widget)
        if (!viewName.contains(".")) {
            // For example, View becomes android.view.View, WebView becomes android.webkit.WebView
            // and TextView becomes android.widget.TextView; a name containing a dot is used as
            // written.
            if (androidView.contains(viewName)) {
                viewName = "android.view." + name;
            } else if ("WebView".equals(name)) {
                viewName = "android.webkit." + name;
            } else {
                viewName = "android.widget." + name;
            }
        }

        try {
            Class<?> child = Class.forName(viewName);
            if (TextView.class.isAssignableFrom(child) &&  !IconTextView.class.isAssignableFrom(child)) { // If current view is TextView.class instance then set custom fonts on it
                @SuppressWarnings("unchecked")
                Constructor<TextView> constructor = (Constructor<TextView>) child.getConstructor(Context.class, AttributeSet.class);
                // The created view passed in is discarded in favour of this new instance, which is
                // built with the same attributes so its tag and style can be read.
                textView = constructor.newInstance(context, attrs);

                String specialFont = "";
                if(textView.getTag() != null && textView.getTag() instanceof String){
                    String tag = (String)textView.getTag();
                    if(isValidSpecialFont(tag)){
                        specialFont = tag;
                    }
                }

                Typeface currentTypeface = textView.getTypeface();
                // Priority order: a valid string tag wins, then bold plus italic, then bold, then
                // italic, and otherwise the regular font.
                String selectedFont = getTypefaceRegular();
                if(!specialFont.isEmpty()){
                    selectedFont = specialFont;
                }else if(currentTypeface != null){
                    if (currentTypeface.isBold() && currentTypeface.isItalic()) {
                        selectedFont = getTypefaceBoldItalic();
                    }else if (currentTypeface.isBold()) {
                        selectedFont = getTypefaceBold();
                    }else if (currentTypeface.isItalic()) {
                        selectedFont = getTypefaceItalic();
                    }
                }

                textView.setTypeface(TypefaceUtil.getTypeface(context, selectedFont));
            }
        } catch (Exception e) {
            Timber.e(e, "Error setting custom font face");
            e.printStackTrace();
        }

        // If an exception is thrown before construction, the inflated view is returned unchanged.
        return  (textView != null) ? textView : view;
    }

    abstract String getTypefaceRegular();
    abstract String getTypefaceBold();
    abstract String getTypefaceItalic();
    abstract String getTypefaceBoldItalic();
    abstract boolean isValidSpecialFont(String fontName);
}
