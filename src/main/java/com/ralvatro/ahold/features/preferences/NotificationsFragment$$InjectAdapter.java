package com.ralvatro.ahold.features.preferences;

import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding <T>} implementation which uses Dagger
 * to inject instances of the {@link NotificationsFragment} class.
 */
public final class NotificationsFragment$$InjectAdapter extends Binding<NotificationsFragment> implements Provider<NotificationsFragment>, MembersInjector<NotificationsFragment> {
  private Binding<UserPrefsApi> _userPrefsApi;
  private Binding<BaseFragment> supertype;

  /**
   * The provide key and the members key must match the strings other bindings request for this
   * class.
   */
  public NotificationsFragment$$InjectAdapter() {
    super("com.ralvatro.ahold.features.preferences.NotificationsFragment", "members/com.ralvatro.ahold.features.preferences.NotificationsFragment", false, NotificationsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The class loader of this adapter is used to find the adapter generated for the requested
    // key.
    _userPrefsApi = (Binding<UserPrefsApi>)linker.requestBinding("com.ralvatro.ahold.common.restapi.UserPrefsApi", NotificationsFragment.class, getClass().getClassLoader());
    // The members key pulls in BaseFragment's own injected fields, not a new BaseFragment
    // instance.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.ralvatro.ahold.common.BaseFragment", NotificationsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members set because the fragment has a no-argument constructor and depends on
    // nothing to be built.
    injectMembersBindings.add(_userPrefsApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<NotificationsFragment>}.
   */
  @Override
  public NotificationsFragment get() {
    // Every call builds a new fragment. Injected fields are only set after construction, so the
    // constructor cannot use them.
    NotificationsFragment result = new NotificationsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<NotificationsFragment>}.
   */
  @Override
  public void injectMembers(NotificationsFragment object) {
    object._userPrefsApi = _userPrefsApi.get();
    // This class's field is set first, then the supertype fills the fields declared in
    // BaseFragment.
    supertype.injectMembers(object);
  }

}
