/*
 * Callbacks to move forward to a fragment under a tag, or back.
 */
package com.ralvatro.ahold;

import android.support.v4.app.Fragment;

public interface NavigationCallbacks {
    void onNavigationForward(Fragment fragment, String tag);
    void onNavigationBack();
}
