/*
 * Dagger binding that creates RequestInterceptor objects and fills their Lazy SessionManager
 * field. The linker first calls attach to look up the Lazy SessionManager binding, and
 * getDependencies reports that binding as a member-injection dependency. get builds the
 * interceptor with its no-argument constructor and then runs injectMembers, so attach has to run
 * before either of them.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.core.SessionManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ralvatro.ahold.common.restapi.RequestInterceptor,
 * which has no @Inject constructor but does have field injections.
 * Extends Binding to also be a Provider.
 */
public final class RequestInterceptor$$InjectAdapter extends Binding<RequestInterceptor>
    implements Provider<RequestInterceptor>, MembersInjector<RequestInterceptor> {
  private Binding<Lazy<SessionManager>> _sessionManager;

  /**
   * The false flag makes this a non-singleton binding, so every get call returns a new
   * interceptor.
   */
  public RequestInterceptor$$InjectAdapter() {
    super("com.ralvatro.ahold.common.restapi.RequestInterceptor",
        "members/com.ralvatro.ahold.common.restapi.RequestInterceptor", false,
        RequestInterceptor.class);
  }

  @Override
  public void attach(Linker linker) {
    _sessionManager = (Binding<Lazy<SessionManager>>) linker.requestBinding(
        "dagger.Lazy<com.ralvatro.ahold.core.SessionManager>", RequestInterceptor.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_sessionManager);
  }

  @Override
  public RequestInterceptor get() {
    RequestInterceptor result = new RequestInterceptor();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RequestInterceptor object) {
    // Takes a Lazy from the binding; the SessionManager itself is only resolved when the
    // interceptor first calls get on it.
    object._sessionManager = _sessionManager.get();
  }
}
