/*
 * Extends JDeferred's DeferredObject so that resolve, reject and notify take effect only while the
 * attached PromiseContext's activity or fragment is active, as judged by CoreActivityManager. A
 * blocked call returns this without changing state, so the promise stays pending and its callbacks
 * do not run. When no context is set, it behaves like a plain DeferredObject. Activity state is
 * checked at the moment each call is made, not when callbacks are registered.
 */
package com.ralvatro.ahold.core.deferred;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.core.CoreActivityManager;

import javax.inject.Inject;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class CoreDeferredObject<D, F, P>  extends DeferredObject<D, F, P> implements CorePromise<D, F, P>
{
    @Inject protected CoreActivityManager _coreActivityManager;

    public CoreDeferredObject()
    {
        // Injecting here gives instances made with new a CoreActivityManager;
        // FreshApplication.theApp must be set before any instance is created.
        FreshApplication.theApp.inject(this);
    }

    private PromiseContext _promiseContext;

    @Override
    public Promise<D, F, P> setContext(PromiseContext promiseContext)
    {
        // The context can be set or replaced at any time before settling, and returning this lets
        // calls be chained.
        _promiseContext = promiseContext;

        return this;
    }

    @Override
    public Deferred<D, F, P> resolve(D resolve)
    {
        Deferred<D, F, P> deferred;

        if (isContextActive())
        {
            deferred = super.resolve(resolve);
        }
        else
        {
            // Skipping super leaves the state pending, so a later resolve or reject can still
            // settle the promise once the context is active.
            deferred = this;
        }

        return deferred;
    }

    @Override
    public Deferred<D, F, P> notify(P progress)
    {
        Deferred<D, F, P> deferred;

        if (isContextActive())
        {
            deferred = super.notify(progress);
        }
        else
        {
            deferred = this;
        }


        return deferred;
    }

    @Override
    public Deferred<D, F, P> reject(F reject)
    {
        Deferred<D, F, P> deferred;

        if (isContextActive())
        {
            deferred = super.reject(reject);
        }
        else
        {
            deferred = this;
        }


        return deferred;
    }

    public boolean isContextActive()
    {
        boolean isActive = false;

        if (_promiseContext != null)
        {
            Activity activity = _promiseContext.getActivity();
            Fragment fragment = _promiseContext.getFragment();

            if (_promiseContext.getActivity() != null)
            {
                isActive = _coreActivityManager.isActive(activity);
            }

            // When both are set, the fragment result overrides the activity result; for example,
            // an active activity with a detached fragment gives false.
            if (fragment != null)
            {
                isActive = _coreActivityManager.isActive(fragment);
            }
        }
        else
        {
            // Without a context, every resolve, reject and notify goes through.
            isActive = true;
        }

        return isActive;
    }

    @Override
    public CorePromise<D, F, P> promise()
    {
        // Returns the deferred object itself, so holders of the promise can call setContext on it.
        return this;
    }
 }
