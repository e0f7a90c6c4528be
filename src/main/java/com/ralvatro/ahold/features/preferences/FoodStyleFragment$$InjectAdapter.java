/*
 * Lets the dependency injector create and fill a FoodStyleFragment. attach looks up two bindings
 * by key: the UserPrefsApi provider and the members injector of BaseFragment. get builds a
 * fragment with the no-argument constructor and then injects it; injectMembers sets _foodStylesApi
 * and then hands the object to the BaseFragment injector, which fills the inherited fields. attach
 * must run before get or injectMembers, since both binding fields are null until then.
 */
package com.ralvatro.ahold.features.preferences;

import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

// Generated code supporting Dagger's injection of members
public final class FoodStyleFragment$$InjectAdapter extends Binding<FoodStyleFragment> implements Provider<FoodStyleFragment>, MembersInjector<FoodStyleFragment> {
  private Binding<UserPrefsApi> _foodStylesApi;
  private Binding<BaseFragment> supertype;

  public FoodStyleFragment$$InjectAdapter() {
    super("com.ralvatro.ahold.features.preferences.FoodStyleFragment", "members/com.ralvatro.ahold.features.preferences.FoodStyleFragment", false, FoodStyleFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _foodStylesApi = (Binding<UserPrefsApi>) linker.requestBinding("com.ralvatro.ahold.common.restapi.UserPrefsApi", FoodStyleFragment.class, getClass().getClassLoader());
    // The members key asks for BaseFragment's field injector rather than an instance, so inherited
    // @Inject fields are filled on this same object.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ralvatro.ahold.common.BaseFragment", FoodStyleFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_foodStylesApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FoodStyleFragment get() {
    FoodStyleFragment result = new FoodStyleFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FoodStyleFragment object) {
    object._foodStylesApi = _foodStylesApi.get();
    supertype.injectMembers(object);
  }

}
