/*
 * Builds HTML for WebViews: loadHtmlData reads a raw HTML resource and swaps each "STYLE"
 * placeholder for CSS that declares a custom font and black body and title colors. load then hands
 * the page to the WebView with a transparent background. If the file cannot be read, an error
 * string from resources is shown instead.
 */
package com.ralvatro.ahold.core.utility;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.util.Log;
import android.webkit.WebView;

import com.ralvatro.ahold.R;

import java.io.IOException;

public class WebViewUtil {
    private static final String TAG = WebViewUtil.class.getSimpleName();

    public static void load(WebView webView, int resId) {
        String data = loadHtmlData(webView.getContext(), resId);
        load(webView, data);
    }

    public static void load(WebView webView, String data) {
        // The asset base URL lets the relative font path in the @font-face rule resolve to the
        // app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html",
                "utf-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static String loadHtmlData(Context context, int resId) {
        String data;
        int textColor = context.getResources().getColor(android.R.color.black);
        int highlightColor = context.getResources().getColor(android.R.color.black);
        String colorHexString = androidColorToHex(textColor);
        String colorHexStringHighlight = androidColorToHex(highlightColor);

        String fontStyle = getFontCssStyle(context, "custom");
        String styles = fontStyle + " body { color: #" + colorHexString + "; font-family: 'custom'; } " +
                ".title { color: #" + colorHexStringHighlight + "; } ";
        try {
            data = ResourceUtil.loadFile(context, resId);
            Log.i("HTMLPP", data);
            data = data.replace("STYLE", styles);
        } catch (IOException e) {
            data = context.getString(R.string.error_retrieving_html_content);
            Log.e(TAG, "IOException reading HTML file", e);
        }

        return data;
    }

    private static String androidColorToHex(@ColorInt int color) {
        // Drops the first two hex digits, the alpha byte: black 0xFF000000 becomes "ff000000" and
        // then "000000".
        return Integer.toHexString(color).substring(2);
    }

    /**
     * The font file is fixed; only the CSS family name comes from fontName, and the body rule
     * refers to it as 'custom'.
     */
    public static String getFontCssStyle(Context context, String fontName) {
        final String fontFile = "CircularStd-Book.otf";
        return "@font-face { font-family: '" + fontName + "'; src: url('" + fontFile + "'); }";
    }

}
