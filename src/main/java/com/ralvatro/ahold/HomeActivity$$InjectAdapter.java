/*
 * Supplies and fills HomeActivity instances for the Dagger object graph. attach must run first: it
 * asks the linker for bindings of the location tracker, the locations API and the members of
 * NavbarActivity, and getDependencies reports those three so the graph can check them. get builds
 * a new activity and passes it to injectMembers, which sets the two fields from their bindings and
 * then lets the supertype binding fill the inherited members.
 */
package com.ralvatro.ahold;

import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.restapi.LocationsApi;
import com.ralvatro.ahold.core.location.LocationTracker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.ralvatro.ahold.HomeActivity
 */
public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity> implements Provider<HomeActivity>,
        MembersInjector<HomeActivity> {
    public HomeActivity$$InjectAdapter() {
        // Not a singleton, so each get call creates a fresh activity; the members/ key is the one
        // used when only field injection is wanted.
        super("com.ralvatro.ahold.HomeActivity", "members/com.ralvatro.ahold.HomeActivity", NOT_SINGLETON, HomeActivity.class);
    }

    @Override public void attach(Linker linker) {
        _locationTracker = (Binding<LocationTracker>) linker.requestBinding("com.ralvatro.ahold.core.location.LocationTracker", HomeActivity.class, getClass().getClassLoader());
        _locationsApi = (Binding<LocationsApi>) linker.requestBinding("com.ralvatro.ahold.common.restapi.LocationsApi", HomeActivity.class, getClass().getClassLoader());
        // Requests only the members binding of NavbarActivity, which fills the fields HomeActivity
        // inherits rather than building an instance.
        supertype = (Binding<NavbarActivity>) linker.requestBinding("members/com.ralvatro.ahold.common.NavbarActivity", HomeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_locationTracker);
        injectMembersBindings.add(_locationsApi);
        injectMembersBindings.add(supertype);
    }

    @Override public HomeActivity get() {
        HomeActivity result = new HomeActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(HomeActivity object) {
        // These binding fields stay null until attach has run, so calling this before linking
        // would throw a NullPointerException.
        object._locationTracker = _locationTracker.get();
        object._locationsApi = _locationsApi.get();
        supertype.injectMembers(object);
    }

    private Binding<LocationTracker> _locationTracker;
    private Binding<LocationsApi> _locationsApi;
    private Binding<NavbarActivity> supertype;
}
