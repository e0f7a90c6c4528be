package com.ralvatro.ahold.core;

import android.util.Log;

/**
 * Wraps an uncaught error so that it can travel to the error screen as a Serializable extra.
 */
public class CoreException extends Exception {

    public CoreException(Throwable cause) {
        super(cause);
    }

    public String getStackTraceString() {
        return Log.getStackTraceString(getCause());
    }
}
