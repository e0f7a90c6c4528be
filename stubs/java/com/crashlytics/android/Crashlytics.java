package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Plain stand-in for Crashlytics, a crash-report service that no registry here serves: it reports
 * nowhere.
 */
public class Crashlytics extends Kit {
}
