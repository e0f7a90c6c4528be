/*
 * Supplies the CircularStd asset file names for regular, bold, italic and bold-italic text to the
 * CustomFontHelper parent through its four getter overrides. It also keeps a set of special font
 * names, filled with one name read from a string resource. isValidSpecialFont reports whether a
 * given name is in that set.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;

import com.ralvatro.ahold.R;

import java.util.HashSet;

public class ThemeCustomFontHelper extends CustomFontHelper {

    private final HashSet<String> _specialFonts = new HashSet<>();

    private final String regular;
    private final String bold;
    private final String italic;
    private final String boldItalic;

    private static final String DEFAULT_REGULAR_FONT = "CircularStd-Book.otf";
    private static final String BOLD_FONT = "CircularStd-Bold.otf";
    private static final String ITALIC_FONT = "CircularStd-BookItalic.otf";
    private static final String BOLD_ITALIC_FONT = "CircularStd-BoldItalic.otf";


    public ThemeCustomFontHelper(Context context) {
        regular = DEFAULT_REGULAR_FONT;
        bold = BOLD_FONT;
        italic = ITALIC_FONT;
        boldItalic = BOLD_ITALIC_FONT;

        // The name is read from resources during construction, so the Context is used only here
        // and is not kept.
        _specialFonts.add(context.getResources().getString(R.string.shop_by_numbers_font));
    }

    @Override
    public boolean isValidSpecialFont(String fontName) {
        return _specialFonts.contains(fontName);
    }

    @Override
    String getTypefaceRegular() {
        return regular;
    }

    @Override
    String getTypefaceBold() {
        return bold;
    }

    @Override
    String getTypefaceItalic() {
        return italic;
    }

    @Override
    String getTypefaceBoldItalic() {
        return boldItalic;
    }
}
