/*
 * Builds RegisterActivity instances for Dagger and fills their injected fields. attach asks the
 * linker for bindings of LoginApi, StoresApi and the members of BaseActivity. injectMembers then
 * reads from those bindings, so attach has to run before get or injectMembers. get constructs the
 * activity and runs the same member injection. getDependencies reports all three bindings as
 * member dependencies so the graph can be checked.
 */
package com.ralvatro.ahold;

import com.ralvatro.ahold.common.BaseActivity;
import com.ralvatro.ahold.common.restapi.LoginApi;
import com.ralvatro.ahold.common.restapi.StoresApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for RegisterActivity and its members.
 */
public final class RegisterActivity$$InjectAdapter
extends Binding<RegisterActivity>
implements Provider<RegisterActivity>, MembersInjector<RegisterActivity> {
  private Binding<LoginApi> _loginApi;
  private Binding<StoresApi> _storesApi;
  private Binding<BaseActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    // Passes the provider key, the members key prefixed with "members/", false for not being a
    // singleton, and the class that requires this binding.
    super("com.ralvatro.ahold.RegisterActivity", "members/com.ralvatro.ahold.RegisterActivity", false, RegisterActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _loginApi = (Binding<LoginApi>)linker.requestBinding("com.ralvatro.ahold.common.restapi.LoginApi", RegisterActivity.class, getClass().getClassLoader());
    _storesApi = (Binding<StoresApi>)linker.requestBinding("com.ralvatro.ahold.common.restapi.StoresApi", RegisterActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.ralvatro.ahold.common.BaseActivity", RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_loginApi);
    injectMembersBindings.add(_storesApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterActivity get() {
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity object) {
    object._loginApi = _loginApi.get();
    object._storesApi = _storesApi.get();
    // The activity's own fields are set first, then the BaseActivity binding injects the
    // superclass's fields into the same object.
    supertype.injectMembers(object);
  }

}
