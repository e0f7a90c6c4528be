package com.ralvatro.ahold.features.preferences;

import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.restapi.StoresApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Adapter for com.ralvatro.ahold.features.preferences.HomeStoreFragment.
 */
public final class HomeStoreFragment$$InjectAdapter extends Binding<HomeStoreFragment> implements Provider<HomeStoreFragment>, MembersInjector<HomeStoreFragment> {
  /**
   * Dagger binding that builds HomeStoreFragment and fills its injected fields.
   */
  private Binding<StoresApi> _storesApi;
  private Binding<BaseFragment> supertype;

  public HomeStoreFragment$$InjectAdapter() {
    // The arguments are the provider key, the members key, a non-singleton flag and the class that
    // requires it.
    super("com.ralvatro.ahold.features.preferences.HomeStoreFragment", "members/com.ralvatro.ahold.features.preferences.HomeStoreFragment", false, HomeStoreFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _storesApi = (Binding<StoresApi>)linker.requestBinding("com.ralvatro.ahold.common.restapi.StoresApi", HomeStoreFragment.class, getClass().getClassLoader());
    // The "members/" key asks for BaseFragment's field injector, so the inherited injected fields
    // are filled too.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.ralvatro.ahold.common.BaseFragment", HomeStoreFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the member set, because the fragment is built with a no-argument constructor.
    injectMembersBindings.add(_storesApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of a {@code HomeStoreFragment}, with
   * its members injected per the @Inject annotation and
   * dependencies' constructor @Inject annotations.
   */
  @Override
  public HomeStoreFragment get() {
    HomeStoreFragment result = new HomeStoreFragment();
    // Fields are filled only after construction, so the constructor cannot use them.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields annotated with @Inject on {@code object}.
   */
  @Override
  public void injectMembers(HomeStoreFragment object) {
    object._storesApi = _storesApi.get();
    // The superclass fields are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
