/*
 * Application subclass that sets up process-wide services at start-up and holds the Dagger object
 * graph. onCreate installs leak watching, foreground tracking, icon fonts, Crashlytics and a
 * default uncaught-exception handler. It then builds the graph, injects its own fields and starts
 * the activity manager. Other classes reach the graph through the static theApp and inject, and
 * get the leak watcher through getRefWatcher.
 */
package com.ralvatro.ahold;

import android.app.Application;
import android.content.Context;

import com.ralvatro.ahold.core.CoreActivityManager;
import com.ralvatro.ahold.core.CoreException;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.location.LocationTracker;
import com.ralvatro.ahold.dependencymodules.Modules;
import com.crashlytics.android.Crashlytics;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.sjl.foreground.Foreground;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import dagger.Lazy;
import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.concurrency.AsyncTask;

import javax.inject.Inject;

import timber.log.Timber;

public class FreshApplication extends Application {

    /**
     * Returns the Leak Canary watcher of the application.
     *
     * @return Leak Canary watcher.
     */
    public static RefWatcher getRefWatcher(Context context) {
        Timber.d("Object requesting RefWatcher from Leaky Canary");
        // Throws ClassCastException if the context's application object is not a FreshApplication.
        // Returns null if called before onCreate has injected the field.
        FreshApplication application = (FreshApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    private ObjectGraph objectGraph;
    /**
     * Null until onCreate runs. FreshExceptionActivity depends on it to inject itself.
     */
    public static FreshApplication theApp = null;
    @Inject protected RefWatcher refWatcher;

    @Inject protected CoreActivityManager _coreActivityManager;
    @Inject protected SessionManager _sessionManager;
    @Inject Lazy<LocationTracker> _locationTracker;

    /** {@inheritDoc} */
    @Override
    public void onCreate() {
        super.onCreate();

        //Install leak canary
        LeakCanary.install(this);

        //Setup Foreground and Background tracking.
        Foreground.init(this);

        Iconify.with(new FontAwesomeModule());

        theApp = this;

        //Fabric.
        AsyncTask.execute(() ->
            Fabric.with(this, new Crashlytics()));

        //If we have an uncaught error
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> onUncaughtException(thread, ex));

        Timber.plant(new Timber.DebugTree());
        // Must come before the next line, because _coreActivityManager stays null until the graph
        // injects this object.
        buildObjectGraph();
        _coreActivityManager.init(this);

    }

    /**
     * Wraps the throwable in a CoreException, logs its trace, opens the error screen through
     * Routes, then ends the process with status 1.
     */
    public void onUncaughtException(final Thread thread, final Throwable ex) {
        //Shows the error screen and exits the process.
        CoreException cex = new CoreException(ex);
        Timber.e(cex.getStackTraceString());
        Routes.gotoException(this, cex);
        System.exit(1);
    }

    /** {@inheritDoc} */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    protected void buildObjectGraph() {
        objectGraph = ObjectGraph.create(getModules());
        // validate checks the whole graph for unresolved bindings up front, so a bad module list
        // fails here rather than at first use.
        objectGraph.validate();
        objectGraph.inject(this);
    }

    /**
     * @return the modules that make up the application's object graph.
     */
    private Object[] getModules() {
        return Modules.list(this);
    }

    // Returns the application's object graph.
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public void inject(Object object) {
        try{
            // Throws IllegalArgumentException when no module covers the object's class. The class
            // name is logged and the same exception is rethrown.
            objectGraph.inject(object);
        } catch (IllegalArgumentException iae){
            Timber.e(String.format("Unable to inject %s.  Please add to com.ralvatro.everythingfresh.MdcModule.java.", object.getClass().getSimpleName()));
            throw iae;
        }
    }
}
