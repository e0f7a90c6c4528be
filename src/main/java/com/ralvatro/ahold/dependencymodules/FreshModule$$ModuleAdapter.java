/*
 * Registers the five provider methods of FreshModule with the dependency graph under string keys,
 * and declares which classes that module may inject. The graph calls getBindings with a
 * FreshModule instance, and each nested adapter keeps that instance so its get() can call the
 * matching module method. The module builds the objects, while this adapter supplies their keys,
 * singleton flags and the list of injectable classes. Every key and list here must match
 * FreshModule's annotation and method signatures exactly, or lookups for those types will miss.
 */
package com.ralvatro.ahold.dependencymodules;

import android.content.Context;

import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.core.location.LocationTracker;
import com.ralvatro.ahold.core.utility.PermissionsUtil;
import com.ralvatro.ahold.core.utility.SimpleJsonStore;
import com.squareup.leakcanary.RefWatcher;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Module adapter exposing the bindings of FreshModule.
 */
public final class FreshModule$$ModuleAdapter extends ModuleAdapter<FreshModule> {
    /**
     * Each "members/" key names a class whose injected fields the graph may fill. The entries
     * mirror the injects list on FreshModule, so a class added there needs a matching entry here.
     */
    private static final String[] INJECTS = {
        "members/com.ralvatro.ahold.FreshApplication",
        "members/com.ralvatro.ahold.FreshExceptionActivity",
        "members/com.ralvatro.ahold.core.CoreActivityManager",
        "members/com.ralvatro.ahold.core.deferred.CoreDeferredObject",
        "members/com.ralvatro.ahold.common.NavbarActivity",
        "members/com.ralvatro.ahold.common.BaseWebViewFragment",
        "members/com.ralvatro.ahold.LoginActivity",
        "members/com.ralvatro.ahold.RegisterActivity",
        "members/com.ralvatro.ahold.HomeActivity",
        "members/com.ralvatro.ahold.features.coupons.SavingsFragment",
        "members/com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerFragment",
        "members/com.ralvatro.ahold.features.coupons.ReadyCheckoutScanFreshPassFragment",
        "members/com.ralvatro.ahold.features.coupons.ReadyCheckoutCouponFragment",
        "members/com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerAdapter",
        "members/com.ralvatro.ahold.features.MainMenuFragment",
        "members/com.ralvatro.ahold.features.selfycart.SelfycartFragment",
        "members/com.ralvatro.ahold.features.store.StoreFragment",
        "members/com.ralvatro.ahold.features.freshscan.FreshscanFragment",
        "members/com.ralvatro.ahold.features.instorepickup.ShopOnlineFragment",
        "members/com.ralvatro.ahold.features.weeklycircular.WeeklyCircularFragment",
        "members/com.ralvatro.ahold.features.preferences.FoodStyleFragment",
        "members/com.ralvatro.ahold.features.preferences.FoodStylesAdapter",
        "members/com.ralvatro.ahold.features.preferences.HomeStoreFragment",
        "members/com.ralvatro.ahold.features.preferences.NotificationsFragment",
        "members/com.ralvatro.ahold.features.policies.TermsActivity",
        "members/com.ralvatro.ahold.features.policies.TermsFragment",
        "members/com.ralvatro.ahold.features.policies.PrivacyPolicyActivity",
        "members/com.ralvatro.ahold.features.policies.PrivacyPolicyFragment",
        "members/com.ralvatro.ahold.common.views.CustomDialog",
        "members/com.ralvatro.ahold.common.adapters.ExpandableListAdapter",
        "members/com.ralvatro.ahold.features.AskUsDialog",
        "members/com.ralvatro.ahold.common.resources.WeeklyCircularResource",
        "members/com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer",
        "members/com.ralvatro.ahold.common.restapi.RequestInterceptor"
    };

    /**
     * Empty because the module requests no injection into static fields.
     */
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };

    /**
     * Empty because the module includes no other modules; the other modules are supplied alongside
     * it by Modules.list.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public FreshModule$$ModuleAdapter() {
        // With overrides false, these bindings cannot replace others for the same key. With
        // complete false, the graph does not require every dependency to be met by this module
        // alone. With library true, providers that nothing injects are not reported.
        super(FreshModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    /**
     * Adds one binding per provider method. Each key is the fully qualified type, exactly as
     * injection sites request it.
     */
    @Override
    public void getBindings(BindingsGroup map, FreshModule module) {
        map.contributeProvidesBinding("android.content.Context",
                new ProvideApplicationProvidesAdapter(module));
        map.contributeProvidesBinding("com.ralvatro.ahold.core.location.LocationTracker",
                new ProvideLocationTrackerProvidesAdapter(module));
        // The key spells out the type argument, so a request for SimpleJsonStore of any other
        // model type will not match this binding.
        map.contributeProvidesBinding("com.ralvatro.ahold.core.utility.SimpleJsonStore<com.ralvatro.ahold.common.models.Store>",
                new ProvideStoreJsonStoreProvidesAdapter(module));
        map.contributeProvidesBinding("com.ralvatro.ahold.core.utility.PermissionsUtil",
                new ProvidePermissionsUtilProvidesAdapter(module));
        map.contributeProvidesBinding("com.squareup.leakcanary.RefWatcher",
                new ProvideRefWatcherProvidesAdapter(module));
    }

    /**
     * Provides the RefWatcher.
     */
    public static final class ProvideRefWatcherProvidesAdapter extends ProvidesBinding<RefWatcher> implements Provider<RefWatcher> {
        /**
         * The module whose provideRefWatcher method produces the value. All five adapters built in
         * one getBindings call share the same module instance.
         */
        private final FreshModule module;

        public ProvideRefWatcherProvidesAdapter(FreshModule module) {
            // The arguments are the key, the singleton flag, and the module class and method name
            // that identify the provider. The flag is false, so provideRefWatcher runs for every
            // request.
            super("com.squareup.leakcanary.RefWatcher", false, "com.ralvatro.ahold.dependencymodules.FreshModule", "provideRefWatcher");
            this.module = module;
            // Mirrors library = true on the module, so this binding is not flagged when no class
            // injects it.
            setLibrary(true);
        }

        @Override
        public RefWatcher get() {
            return module.provideRefWatcher();
        }
    }

    /**
     * Provides the permissions utility.
     */
    public static final class ProvidePermissionsUtilProvidesAdapter extends ProvidesBinding<PermissionsUtil> implements Provider<PermissionsUtil> {
        private final FreshModule module;

        public ProvidePermissionsUtilProvidesAdapter(FreshModule module) {
            // The singleton flag is false, so every injection gets a new PermissionsUtil built by
            // the module.
            super("com.ralvatro.ahold.core.utility.PermissionsUtil", false, "com.ralvatro.ahold.dependencymodules.FreshModule", "providePermissionsUtil");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public PermissionsUtil get() {
            return module.providePermissionsUtil();
        }
    }

    /**
     * Provides the JSON store for Store objects.
     */
    public static final class ProvideStoreJsonStoreProvidesAdapter extends ProvidesBinding<SimpleJsonStore<Store>> implements Provider<SimpleJsonStore<Store>> {
        private final FreshModule module;

        public ProvideStoreJsonStoreProvidesAdapter(FreshModule module) {
            // The singleton flag is false, so each injection point receives its own
            // SimpleJsonStore rather than a shared one.
            super("com.ralvatro.ahold.core.utility.SimpleJsonStore<com.ralvatro.ahold.common.models.Store>", false, "com.ralvatro.ahold.dependencymodules.FreshModule", "provideStoreJsonStore");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public SimpleJsonStore<Store> get() {
            return module.provideStoreJsonStore();
        }
    }

    /**
     * Provides the location tracker.
     */
    public static final class ProvideLocationTrackerProvidesAdapter extends ProvidesBinding<LocationTracker> implements Provider<LocationTracker> {
        private final FreshModule module;

        public ProvideLocationTrackerProvidesAdapter(FreshModule module) {
            // The singleton flag is true, matching @Singleton on provideLocationTracker, so the
            // graph reuses one tracker instead of calling the module on every request.
            super("com.ralvatro.ahold.core.location.LocationTracker", true, "com.ralvatro.ahold.dependencymodules.FreshModule", "provideLocationTracker");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public LocationTracker get() {
            // provideLocationTracker builds a new LocationTrackerImpl on each call. Only the
            // singleton flag passed in the constructor keeps all callers on one instance.
            return module.provideLocationTracker();
        }
    }

    /**
     * Provides the application context.
     */
    public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
        private final FreshModule module;

        public ProvideApplicationProvidesAdapter(FreshModule module) {
            // The singleton flag is true, matching @Singleton on provideApplication. The module
            // returns the same application object on every call in any case.
            super("android.content.Context", true, "com.ralvatro.ahold.dependencymodules.FreshModule", "provideApplication");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Context get() {
            return module.provideApplication();
        }
    }
}
