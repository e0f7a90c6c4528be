package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (the crash-report service is not served here): the type of what
 * Fabric.with takes.
 */
public abstract class Kit {
}
