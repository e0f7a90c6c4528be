package io.fabric.sdk.android;

import android.content.Context;

/**
 * Plain stand-in for Fabric, a crash-report service that no registry here serves: it takes the
 * kits and reports nowhere.
 */
public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
