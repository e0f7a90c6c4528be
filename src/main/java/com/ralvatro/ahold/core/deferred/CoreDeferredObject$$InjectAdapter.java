/*
 * Builds CoreDeferredObject instances for Dagger. It injects the CoreActivityManager field and
 * then forwards member injection to DeferredObject's members binding. Because the binding is not a
 * singleton, each get returns a new object. attach must run before get or injectMembers.
 */
package com.ralvatro.ahold.core.deferred;

import com.ralvatro.ahold.core.CoreActivityManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.jdeferred.impl.DeferredObject;

public final class CoreDeferredObject$$InjectAdapter extends Binding<CoreDeferredObject>
                implements Provider<CoreDeferredObject>, MembersInjector<CoreDeferredObject> {
  private Binding<CoreActivityManager> _coreActivityManager;
  private Binding<DeferredObject> supertypeBinding;

  public CoreDeferredObject$$InjectAdapter() {
    // The provide key carries the type variables, and the false flag marks the binding as not a
    // singleton.
    super("com.ralvatro.ahold.core.deferred.CoreDeferredObject<D, F, P>",
    		"members/com.ralvatro.ahold.core.deferred.CoreDeferredObject",
    		false,
    		CoreDeferredObject.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    _coreActivityManager = (Binding<CoreActivityManager>) linker.requestBinding("com.ralvatro.ahold.core.CoreActivityManager", CoreDeferredObject.class, getClass().getClassLoader());
    // Requested under the members key only, so injectMembers can forward field injection for the
    // DeferredObject supertype.
    supertypeBinding = (Binding<DeferredObject>) linker.requestBinding(
        "members/org.jdeferred.impl.DeferredObject", CoreDeferredObject.class,
        getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
	  // Both are field dependencies; the class has a no-argument constructor, so it reports no
	  // constructor dependencies.
	  injectMembersBindings.add(_coreActivityManager);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override public CoreDeferredObject get() {
	  // The constructor also asks the application to inject the object, so the field is already
	  // set before injectMembers assigns it again.
	  CoreDeferredObject result = new CoreDeferredObject();
	  injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CoreDeferredObject object) {
    object._coreActivityManager = _coreActivityManager.get();
    supertypeBinding.injectMembers(object);
  }
}
