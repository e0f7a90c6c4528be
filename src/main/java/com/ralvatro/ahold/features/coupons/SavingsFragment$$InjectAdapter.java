/*
 * Lets the Dagger object graph create and fill a SavingsFragment. attach looks up bindings for the
 * three injected services and for BaseFragment's members, and getDependencies reports all four.
 * get or injectMembers copies the services' current values into the fragment's fields, then hands
 * the fragment to the BaseFragment binding. attach must run before get or injectMembers, because
 * until then every binding field is null.
 */
package com.ralvatro.ahold.features.coupons;

import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.resources.WeeklyCircularResource;
import com.ralvatro.ahold.common.restapi.CouponsApi;
import com.ralvatro.ahold.core.utility.PermissionsUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link SavingsFragment}'s members.
 */
public final class SavingsFragment$$InjectAdapter
    extends Binding<SavingsFragment> implements Provider<SavingsFragment>, MembersInjector<SavingsFragment> {
  private Binding<CouponsApi> _couponsApi;
  private Binding<WeeklyCircularResource> _weeklyCircularResource;
  private Binding<PermissionsUtil> _permissionsUtil;
  private Binding<BaseFragment> supertype;

  public SavingsFragment$$InjectAdapter() {
    // The first key names the provided type and the second its members-injection key; false marks
    // the binding as not a singleton.
    super("com.ralvatro.ahold.features.coupons.SavingsFragment", "members/com.ralvatro.ahold.features.coupons.SavingsFragment", false, SavingsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _couponsApi = (Binding<CouponsApi>) linker.requestBinding("com.ralvatro.ahold.common.restapi.CouponsApi", SavingsFragment.class, getClass().getClassLoader());
    _weeklyCircularResource = (Binding<WeeklyCircularResource>) linker.requestBinding("com.ralvatro.ahold.common.resources.WeeklyCircularResource", SavingsFragment.class, getClass().getClassLoader());
    _permissionsUtil = (Binding<PermissionsUtil>) linker.requestBinding("com.ralvatro.ahold.core.utility.PermissionsUtil", SavingsFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members key rather than a provider, so the superclass's own injected
    // fields are filled by that binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ralvatro.ahold.common.BaseFragment", SavingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, since the fragment is built with
    // its no-argument constructor and filled field by field.
    injectMembersBindings.add(_couponsApi);
    injectMembersBindings.add(_weeklyCircularResource);
    injectMembersBindings.add(_permissionsUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SavingsFragment get() {
    SavingsFragment result = new SavingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SavingsFragment object) {
    object._couponsApi = _couponsApi.get();
    object._weeklyCircularResource = _weeklyCircularResource.get();
    object._permissionsUtil = _permissionsUtil.get();
    // Fields declared here are set first; the superclass binding then fills those declared on
    // BaseFragment.
    supertype.injectMembers(object);
  }

}
