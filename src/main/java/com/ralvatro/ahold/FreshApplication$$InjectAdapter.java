/*
 * Dagger 1 binding that builds and fills a FreshApplication. attach asks the linker for bindings
 * of the four injected field types. getDependencies reports them as member-injection dependencies,
 * and injectMembers copies an instance from each into the target's fields. get creates a new
 * object and runs the same member injection. attach must run before injectMembers or get, since
 * until then the binding fields are null and the assignments would throw.
 */
package com.ralvatro.ahold;

import com.ralvatro.ahold.core.CoreActivityManager;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.location.LocationTracker;
import com.squareup.leakcanary.RefWatcher;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ralvatro.ahold.FreshApplication
 * members/com.ralvatro.ahold.FreshApplication
 */
public final class FreshApplication$$InjectAdapter extends Binding<FreshApplication>
    implements Provider<FreshApplication>, MembersInjector<FreshApplication> {
  private Binding<CoreActivityManager> _coreActivityManager;
  private Binding<Lazy<LocationTracker>> _locationTracker;
  private Binding<SessionManager> _sessionManager;
  private Binding<RefWatcher> refWatcher;

  public FreshApplication$$InjectAdapter() {
    // NOT_SINGLETON means each call to get returns a new FreshApplication. The second key, with
    // the members/ prefix, serves injection into an object that already exists.
    super("com.ralvatro.ahold.FreshApplication", "members/com.ralvatro.ahold.FreshApplication", NOT_SINGLETON, FreshApplication.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    _coreActivityManager = (Binding<CoreActivityManager>) linker.requestBinding("com.ralvatro.ahold.core.CoreActivityManager", FreshApplication.class, getClass().getClassLoader());
    // The key asks for a Lazy wrapper, so no LocationTracker is built here. One is built only when
    // the wrapper's own get is first called.
    _locationTracker = (Binding<Lazy<LocationTracker>>) linker.requestBinding("dagger.Lazy<com.ralvatro.ahold.core.location.LocationTracker>", FreshApplication.class, getClass().getClassLoader());
    _sessionManager = (Binding<SessionManager>) linker.requestBinding("com.ralvatro.ahold.core.SessionManager", FreshApplication.class, getClass().getClassLoader());
    refWatcher = (Binding<RefWatcher>) linker.requestBinding("com.squareup.leakcanary.RefWatcher", FreshApplication.class, getClass().getClassLoader());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All four are field dependencies, so each goes in the members set and nothing is added to
    // getBindings.
    injectMembersBindings.add(_coreActivityManager);
    injectMembersBindings.add(_locationTracker);
    injectMembersBindings.add(_sessionManager);
    injectMembersBindings.add(refWatcher);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FreshApplication get() {
    FreshApplication result = new FreshApplication();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(FreshApplication object) {
    object._coreActivityManager = _coreActivityManager.get();
    object._locationTracker = _locationTracker.get();
    object._sessionManager = _sessionManager.get();
    object.refWatcher = refWatcher.get();
  }
}
