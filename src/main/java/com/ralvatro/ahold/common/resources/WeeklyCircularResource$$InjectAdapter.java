package com.ralvatro.ahold.common.resources;

import com.ralvatro.ahold.core.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 */
@SuppressWarnings("ALL")
public final class WeeklyCircularResource$$InjectAdapter extends Binding<WeeklyCircularResource> implements Provider<WeeklyCircularResource>, MembersInjector<WeeklyCircularResource> {
  private Binding<SessionManager> _sessionManager;

  public WeeklyCircularResource$$InjectAdapter() {
    super("com.ralvatro.ahold.common.resources.WeeklyCircularResource", "members/com.ralvatro.ahold.common.resources.WeeklyCircularResource", true, WeeklyCircularResource.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _sessionManager = (Binding<SessionManager>) linker.requestBinding("com.ralvatro.ahold.core.SessionManager", WeeklyCircularResource.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather all dependencies of the given binding/provider.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_sessionManager);
  }

  /**
   * Returns the fully-injected instance. Instances must be created, injected,
   * and returned in a single call to {@code get()}. The returned object must
   * be visible to the calling thread.
   * <p/>
   * This method must return a value. Returning {@code null} may result in
   * subsequent null-pointer exceptions in code that depends on this binding.
   */
  @Override
  public WeeklyCircularResource get() {
    WeeklyCircularResource result = new WeeklyCircularResource();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}. Does
   * nothing if this injector has no injections, or if it is a Class injector
   * and {@code object} is not of the injector's type.
   *
   * @param object An object of the injector's type.
   */
  @Override
  public void injectMembers(WeeklyCircularResource object) {
    object._sessionManager = _sessionManager.get();
  }

}
