/*
 * Tracks which activity is in the foreground and how many activities sit between resume and pause,
 * using lifecycle callbacks that init registers on the Application. The last resumed activity
 * becomes the active one and is cleared only when that same activity is destroyed. When a stop
 * arrives with the count at zero, the screen state is sampled; the next start marks it on again.
 * The two isActive overloads expose this state, and CoreDeferredObject uses them to decide whether
 * to settle a promise.
 */
package com.ralvatro.ahold.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.Display;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CoreActivityManager implements Application.ActivityLifecycleCallbacks
{
    private Application _application;
    private Activity _activeActivity;
    @Inject
    protected SessionManager _sessionManager;

    /**
     * Incremented on resume and decremented on pause, for example A resumed (1), B resumed before
     * A pauses (2), A paused (1).
     */
    private int _startedCount = 0;
    /**
     * Starts true, becomes false only when a zero-count stop finds every display off, and returns
     * to true on the next activity start.
     */
    private Boolean _screenOn = true;

    @Inject
    public CoreActivityManager(Context context)
    {
        // The context is not kept; no callbacks arrive until init registers this object.
        _activeActivity = null;
    }

    @SuppressWarnings("deprecation")
    public void init(Application application)
    {
        _application = application;
        _application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getActiveActivity()
    {
        return _activeActivity;
    }

    /**
     * Note: If _activeActivity has not been set, we assume that we're the first activity, so consider all others as active.
     */
    public boolean isActive(Activity activity)
    {
        boolean active = false;
        // A null active activity means none has resumed yet or the active one was destroyed; in
        // that case every activity counts as active.
        if(_activeActivity == null)
        {
            active = true;
        }
        else if(activity == _activeActivity)
        {
            active = true;
        }
        return active;
    }

    public boolean isActive(Fragment fragment)
    {
        // Unlike the activity overload, this returns false while no activity has resumed, and it
        // also returns false for a detached fragment.
        return (_activeActivity != null) && (!fragment.isDetached()) && (fragment.getActivity() == _activeActivity);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // The reference is not cleared on pause, so a paused activity stays active until another
        // resumes or it is destroyed.
        _activeActivity = activity;
        incrementRef();
        Timber.d("onActivity Resumed:" + activity.getLocalClassName() + " ref=" + getRef());
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        decrementRef();
        Timber.d("onActivity Paused:" + activity.getLocalClassName() + " ref=" + getRef());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        Timber.d("onActivity Created:" + activity.getLocalClassName() + " ref=" + getRef());
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        Timber.d("onActivity Started:" + activity.getLocalClassName() + " ref=" + getRef());

        if (!_screenOn)
        {
            Timber.i("onActivity Screen WAKING UP");
            _screenOn = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        Timber.d("onActivity Stopped:" + activity.getLocalClassName() + " ref=" + getRef());

        // The screen is checked only once nothing is resumed, for example when A pauses (count 0)
        // and is then stopped.
        if(getRef() == 0)
        {
            _screenOn = isScreenOn(_application);
            if(!_screenOn)
            {
                Timber.i("onActivity SCREEN NOT ACTIVE");
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        Timber.d("onActivity SaveInstanceState:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        Timber.d("onActivity Destroyed:" + activity.getLocalClassName() + " ref=" + getRef());

        // Destroying an activity other than the stored one leaves the active reference unchanged.
        if (activity != null && _activeActivity != null && activity == _activeActivity)
        {
            _activeActivity = null;
        }
    }

    /**
     * The counter methods are synchronized on this instance so that updates and the public getRef
     * read never interleave.
     */
    private synchronized int incrementRef()
    {
        return ++_startedCount;
    }

    private synchronized int decrementRef()
    {
        return --_startedCount;
    }

    public synchronized int getRef()
    {
        return _startedCount;
    }

    public boolean isScreenOn(Context context)
    {
        boolean screenOn = false;
        // On API 20 and above, any display whose state is not STATE_OFF counts as on; with no
        // displays the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        {
            // check for multiple displays
            DisplayManager displayManager = (DisplayManager) context.getSystemService(context.DISPLAY_SERVICE);
            Display [] displays = displayManager.getDisplays();
            for (Display display : displays) {
                if (display.getState() != Display.STATE_OFF)
                    screenOn = true;
            }
        }
        else
        {
            // Older platforms fall back to PowerManager's single screen flag.
            PowerManager powerManager = (PowerManager) context.getSystemService(context.POWER_SERVICE);
            screenOn = powerManager.isScreenOn();
        }

        return screenOn;
    }
}
