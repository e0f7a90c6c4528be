package com.ralvatro.ahold;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Window;

public class WindowCompatUtils {

    /**
     * Compatibility helper for setting the status bar color.
     * @param window An instance of a Window.
     * @param color A color value.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarcolor(Window window, int color) {
        // Window.setStatusBarColor exists only from API 21 (Lollipop). On older devices this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
}
