/*
 * Builds CoreActivityManager instances for Dagger's object graph. attach first looks up the
 * Context and SessionManager bindings from the linker. getDependencies reports them, Context as a
 * constructor need and SessionManager as a field need. get then constructs with the Context and
 * passes the result through injectMembers to fill the session manager field.
 */
package com.ralvatro.ahold.core;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoreActivityManager$$InjectAdapter extends Binding<CoreActivityManager>
                implements Provider<CoreActivityManager>, MembersInjector<CoreActivityManager> {
  private Binding<SessionManager> sessionManagerBinding;
  private Binding<Context> contextBinding;

  public CoreActivityManager$$InjectAdapter() {
    // The arguments are the provide key, the members key, the singleton flag (true, matching
    // @Singleton on the class) and the class itself.
    super("com.ralvatro.ahold.core.CoreActivityManager",
    		"members/com.ralvatro.ahold.core.CoreActivityManager",
    		true,
    		CoreActivityManager.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // attach must run before get or injectMembers; until it does, both binding fields are null.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CoreActivityManager.class, getClass().getClassLoader());
    sessionManagerBinding = (Binding<SessionManager>) linker.requestBinding(
        "com.ralvatro.ahold.core.SessionManager", CoreActivityManager.class,
        getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
	  getBindings.add(contextBinding);
	  injectMembersBindings.add(sessionManagerBinding);
  }

  @Override public CoreActivityManager get() {
	  CoreActivityManager result = new CoreActivityManager(contextBinding.get());
	  injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CoreActivityManager object) {
    // Writes the protected field directly, so the field must stay visible from this package.
    object._sessionManager = sessionManagerBinding.get();
  }
}
