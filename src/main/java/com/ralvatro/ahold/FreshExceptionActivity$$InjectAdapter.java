/*
 * Dagger 1 binding for FreshExceptionActivity, which has one injected field. attach looks up the
 * SessionManager binding, and getDependencies reports it as a member-injection dependency.
 * injectMembers assigns an instance to the activity's field, and get constructs a new activity and
 * injects it. attach must come first, or _sessionManager is still null.
 */
package com.ralvatro.ahold;

import com.ralvatro.ahold.core.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ralvatro.ahold.FreshExceptionActivity
 * members/com.ralvatro.ahold.FreshExceptionActivity
 */
public final class FreshExceptionActivity$$InjectAdapter extends Binding<FreshExceptionActivity>
  implements Provider<FreshExceptionActivity>, MembersInjector<FreshExceptionActivity> {
    private Binding<SessionManager> _sessionManager;

    public FreshExceptionActivity$$InjectAdapter() {
        // NOT_SINGLETON gives a new activity on every get call. The members/ key serves
        // member-only injection of an activity that already exists.
        super("com.ralvatro.ahold.FreshExceptionActivity",
          "members/com.ralvatro.ahold.FreshExceptionActivity", NOT_SINGLETON, FreshExceptionActivity.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker) {
        _sessionManager =
          (Binding<SessionManager>) linker.requestBinding("com.ralvatro.ahold.core.SessionManager",
            FreshExceptionActivity.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_sessionManager);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FreshExceptionActivity get() {
        FreshExceptionActivity result = new FreshExceptionActivity();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(FreshExceptionActivity object) {
        object._sessionManager = _sessionManager.get();
    }
}
