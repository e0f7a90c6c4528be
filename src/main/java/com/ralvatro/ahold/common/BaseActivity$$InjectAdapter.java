/*
 * Supplies BaseActivity instances and fills their SessionManager and ContactUtil fields for the
 * dependency graph. attach looks up three bindings by key string through the Linker, and
 * getDependencies reports them. get and injectMembers then read from those bindings, so attach
 * must run first or the binding fields are still null. Injection sets this class's two fields and
 * then hands the object to the superclass binding.
 */
package com.ralvatro.ahold.common;

import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.utility.ContactUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's <i>members</i> injection. This binding injects dependencies into
 * the fields and methods on instances of {@code BaseActivity}.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements Provider<BaseActivity>, MembersInjector<BaseActivity> {

    private Binding<SessionManager> _sessionManager;
    private Binding<ContactUtil> _contactUtil;
    private Binding<RxAppCompatActivity> supertype;

    public BaseActivity$$InjectAdapter() {
        // Registers under both the class name and the members/ key, so it can answer requests to
        // construct an instance and requests to inject an existing one.
        super("com.ralvatro.ahold.common.BaseActivity", "members/com.ralvatro.ahold.common.BaseActivity", false, BaseActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        _sessionManager = (Binding<SessionManager>) linker.requestBinding("com.ralvatro.ahold.core.SessionManager", BaseActivity.class, getClass().getClassLoader());
        _contactUtil = (Binding<ContactUtil>) linker.requestBinding("com.ralvatro.ahold.core.utility.ContactUtil", BaseActivity.class, getClass().getClassLoader());
        // Requests the superclass's members binding, so any injected members declared above
        // BaseActivity are filled as well.
        supertype = (Binding<RxAppCompatActivity>) linker.requestBinding("members/com.trello.rxlifecycle.components.support.RxAppCompatActivity", BaseActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_sessionManager);
        injectMembersBindings.add(_contactUtil);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BaseActivity get() {
        BaseActivity result = new BaseActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BaseActivity object) {
        object._sessionManager = _sessionManager.get();
        object._contactUtil = _contactUtil.get();
        supertype.injectMembers(object);
    }

}
