package com.ralvatro.ahold;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the system class loader for android.os.Build; under Robolectric that finds the copy
 * outside the sandbox, whose natives are not bound, and its initialiser fails. This answers with the
 * sandbox's Android version, as RxJava on a device gets.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowRxPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
