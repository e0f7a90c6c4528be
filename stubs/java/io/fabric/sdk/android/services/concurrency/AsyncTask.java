package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fabric's AsyncTask (Fabric is not served here): execute runs the runnable on a
 * background thread, off the calling one.
 */
public class AsyncTask {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
