/*
 * Dagger binding that creates UserFoodPrefsSerializer objects and fills their Lazy SessionManager
 * field. The linker calls attach to look up the Lazy SessionManager binding, and getDependencies
 * lists it as a member-injection dependency. get makes the serializer with its no-argument
 * constructor, then runs injectMembers on it. attach must run before get or injectMembers, because
 * the binding field is only set there.
 */
package com.ralvatro.ahold.common.restapi.jsonserializers;

import com.ralvatro.ahold.core.SessionManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer,
 * which has no @Inject constructor but does have field injections.
 * Extends Binding to also be a Provider.
 */
public final class UserFoodPrefsSerializer$$InjectAdapter extends
    Binding<UserFoodPrefsSerializer>
    implements Provider<UserFoodPrefsSerializer>, MembersInjector<UserFoodPrefsSerializer> {
  private Binding<Lazy<SessionManager>> _sessionManager;

  /**
   * The false flag marks the binding as non-singleton, so each get call creates a separate
   * serializer.
   */
  public UserFoodPrefsSerializer$$InjectAdapter() {
    super("com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer",
        "members/com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer", false,
        UserFoodPrefsSerializer.class);
  }

  @Override
  public void attach(Linker linker) {
    _sessionManager =
        (Binding<Lazy<SessionManager>>) linker.requestBinding(
            "dagger.Lazy<com.ralvatro.ahold.core.SessionManager>",
            UserFoodPrefsSerializer.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
                              Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_sessionManager);
  }

  @Override
  public UserFoodPrefsSerializer get() {
    UserFoodPrefsSerializer result = new UserFoodPrefsSerializer();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserFoodPrefsSerializer object) {
    // Stores a Lazy rather than the manager, so the SessionManager is only obtained when serialize
    // first asks for the key.
    object._sessionManager = _sessionManager.get();
  }
}
