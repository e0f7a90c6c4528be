/*
 * Dagger binding for BaseFragment that can both create an instance and fill its injected fields.
 * attach must run before get or injectMembers, because it looks up the SessionManager, ContactUtil
 * and RxFragment member bindings through the Linker, and both methods read from those bindings.
 * All three are reported as member-injection dependencies, since building the fragment takes no
 * constructor arguments.
 */
package com.ralvatro.ahold.common;

import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.utility.ContactUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements Provider<BaseFragment>, MembersInjector<BaseFragment> {
  private Binding<SessionManager> _sessionManager;
  private Binding<ContactUtil> _contactUtil;
  private Binding<RxFragment> supertype;

  public BaseFragment$$InjectAdapter() {
    // The provide key and the members key both name BaseFragment, and false marks the binding as
    // not a singleton, so each get call builds a new fragment.
    super("com.ralvatro.ahold.common.BaseFragment", "members/com.ralvatro.ahold.common.BaseFragment", false, BaseFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    _sessionManager = (Binding<SessionManager>) linker.requestBinding("com.ralvatro.ahold.core.SessionManager", BaseFragment.class, getClass().getClassLoader());
    _contactUtil = (Binding<ContactUtil>) linker.requestBinding("com.ralvatro.ahold.core.utility.ContactUtil", BaseFragment.class, getClass().getClassLoader());
    // The RxFragment members binding is requested as a library binding that need not have
    // injections, so a supertype with no @Inject fields still links.
    supertype = (Binding<RxFragment>) linker.requestBinding("members/com.trello.rxlifecycle.components.support.RxFragment", BaseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_sessionManager);
    injectMembersBindings.add(_contactUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BaseFragment get() {
    BaseFragment result = new BaseFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseFragment object) {
    object._sessionManager = _sessionManager.get();
    object._contactUtil = _contactUtil.get();
    // Supertype injection runs after this class's own fields are set, so any injections declared
    // on RxFragment are also applied to the same object.
    supertype.injectMembers(object);
  }
}
