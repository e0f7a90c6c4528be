/*
 * Holds the activity or fragment that a CoreDeferredObject checks before settling, along with a
 * dieOnPause flag. Each constructor sets one target and then runs init, which turns the flag on.
 * The setters let a caller change the target or the flag later.
 */
package com.ralvatro.ahold.core.deferred;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class PromiseContext
{
    private Activity _activity;
    private Fragment _fragment;
    /**
     * Set to true by init whichever constructor runs; only setDieOnPause changes it.
     */
    private boolean _dieOnPause;

    public PromiseContext(Activity activity)
    {
        _activity = activity;
        init();
    }

    public PromiseContext(Fragment fragment)
    {
        _fragment = fragment;
        init();
    }

    /**
     * Runs after the constructor assigns its target, so a subclass overriding init can change the
     * defaults.
     */
    protected void init()
    {
        _dieOnPause = true;
    }

    public boolean isDieOnPause()
    {
        return _dieOnPause;
    }

    public void setDieOnPause(boolean dieOnPause)
    {
        _dieOnPause = dieOnPause;
    }

    public Activity getActivity()
    {
        return _activity;
    }

    public void setActivity(Activity activity)
    {
        _activity = activity;
    }

    public Fragment getFragment()
    {
        return _fragment;
    }

    public void setFragment(Fragment fragment)
    {
        _fragment = fragment;
    }
}
