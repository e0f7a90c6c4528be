/*
 * Builds SessionManager instances for Dagger's object graph. attach looks up the Context binding
 * for the constructor, and the SimpleJsonStore<Store> and StoresApi bindings for the injected
 * fields. get constructs with the Context and then fills both fields through injectMembers.
 */
package com.ralvatro.ahold.core;

import android.content.Context;

import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.restapi.StoresApi;
import com.ralvatro.ahold.core.utility.SimpleJsonStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SessionManager$$InjectAdapter extends Binding<SessionManager>
                implements Provider<SessionManager>, MembersInjector<SessionManager> {
  private Binding<SimpleJsonStore<Store>> jsonStoreBinding;
  private Binding<StoresApi> storesApiBinding;
  private Binding<Context> contextBinding;

  public SessionManager$$InjectAdapter() {
    // The true flag makes the binding a singleton, matching @Singleton on SessionManager.
    super("com.ralvatro.ahold.core.SessionManager", "members/com.ralvatro.ahold.core.SessionManager", true, SessionManager.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", SessionManager.class, getClass().getClassLoader());
    // The key includes the type argument, so it matches only a binding provided for
    // SimpleJsonStore<Store>.
    jsonStoreBinding = (Binding<SimpleJsonStore<Store>>) linker.requestBinding(
        "com.ralvatro.ahold.core.utility.SimpleJsonStore<com.ralvatro.ahold.common.models.Store>", SessionManager.class,
        getClass().getClassLoader());
    storesApiBinding = (Binding<StoresApi>) linker.requestBinding(
        "com.ralvatro.ahold.common.restapi.StoresApi", SessionManager.class,
        getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
	  // Context is a constructor dependency, and the JSON store and stores API are field
	  // dependencies.
	  getBindings.add(contextBinding);
    injectMembersBindings.add(jsonStoreBinding);
    injectMembersBindings.add(storesApiBinding);
  }

  @Override public SessionManager get() {
	  SessionManager result = new SessionManager(contextBinding.get());
	  injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SessionManager object) {
    // These fields are assigned after the constructor returns, so they are still null inside
    // SessionManager's constructor.
    object._jsonStore = jsonStoreBinding.get();
    object._storesApi = storesApiBinding.get();
  }
}
