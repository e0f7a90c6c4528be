/*
 * Supplies app-wide objects to the rest of the app: the application as its Context, a location
 * tracker, a JSON store for Store objects, a permissions helper and a leak watcher. The Context
 * and LocationTracker bindings are singletons. The other three are built anew for each request,
 * using the application passed to the constructor. The annotation lists the classes that may
 * receive injection from this graph, so any newly injected class must be added there and to the
 * adapter's INJECTS list.
 */
package com.ralvatro.ahold.dependencymodules;

import android.content.Context;

import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.FreshExceptionActivity;
import com.ralvatro.ahold.HomeActivity;
import com.ralvatro.ahold.LoginActivity;
import com.ralvatro.ahold.RegisterActivity;
import com.ralvatro.ahold.common.BaseWebViewFragment;
import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.adapters.ExpandableListAdapter;
import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.resources.WeeklyCircularResource;
import com.ralvatro.ahold.common.restapi.RequestInterceptor;
import com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer;
import com.ralvatro.ahold.common.views.CustomDialog;
import com.ralvatro.ahold.core.CoreActivityManager;
import com.ralvatro.ahold.core.deferred.CoreDeferredObject;
import com.ralvatro.ahold.core.location.LocationTracker;
import com.ralvatro.ahold.core.location.LocationTrackerImpl;
import com.ralvatro.ahold.core.utility.PermissionsUtil;
import com.ralvatro.ahold.core.utility.SimpleJsonStore;
import com.ralvatro.ahold.features.AskUsDialog;
import com.ralvatro.ahold.features.MainMenuFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutCouponFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerAdapter;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutScanFreshPassFragment;
import com.ralvatro.ahold.features.coupons.SavingsFragment;
import com.ralvatro.ahold.features.freshscan.FreshscanFragment;
import com.ralvatro.ahold.features.instorepickup.ShopOnlineFragment;
import com.ralvatro.ahold.features.policies.PrivacyPolicyActivity;
import com.ralvatro.ahold.features.policies.PrivacyPolicyFragment;
import com.ralvatro.ahold.features.policies.TermsActivity;
import com.ralvatro.ahold.features.policies.TermsFragment;
import com.ralvatro.ahold.features.preferences.FoodStyleFragment;
import com.ralvatro.ahold.features.preferences.FoodStylesAdapter;
import com.ralvatro.ahold.features.preferences.HomeStoreFragment;
import com.ralvatro.ahold.features.preferences.NotificationsFragment;
import com.ralvatro.ahold.features.selfycart.SelfycartFragment;
import com.ralvatro.ahold.features.store.StoreFragment;
import com.ralvatro.ahold.features.weeklycircular.WeeklyCircularFragment;
import com.squareup.leakcanary.RefWatcher;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets these providers depend on types bound by other modules in the same graph.
 * library = true stops unused providers from being reported as errors.
 */
@dagger.Module(
    complete = false,
    injects = {
        FreshApplication.class,
        FreshExceptionActivity.class,
        CoreActivityManager.class,
        CoreDeferredObject.class,
        NavbarActivity.class,
        BaseWebViewFragment.class,
        LoginActivity.class,
        RegisterActivity.class,
        HomeActivity.class,
        SavingsFragment.class,
        ReadyCheckoutPagerFragment.class,
        ReadyCheckoutScanFreshPassFragment.class,
        ReadyCheckoutCouponFragment.class,
        ReadyCheckoutPagerAdapter.class,
        MainMenuFragment.class,
        SelfycartFragment.class,
        StoreFragment.class,
        FreshscanFragment.class,
        ShopOnlineFragment.class,
        WeeklyCircularFragment.class,
        FoodStyleFragment.class,
        FoodStylesAdapter.class,
        HomeStoreFragment.class,
        NotificationsFragment.class,
        TermsActivity.class,
        TermsFragment.class,
        PrivacyPolicyActivity.class,
        PrivacyPolicyFragment.class,
        CustomDialog.class,
        ExpandableListAdapter.class,
        AskUsDialog.class,
        WeeklyCircularResource.class,
        UserFoodPrefsSerializer.class,
        RequestInterceptor.class
    },
    library = true
)
public final class FreshModule {
    // The application handed in by Modules.list. Every provider below either returns it or builds
    // on it.
    private final FreshApplication _theApp;

    public FreshModule(FreshApplication app) {
        _theApp = app;
    }

    @Provides
    @Singleton
    public Context provideApplication() {
        return _theApp;
    }

    @Provides
    @Singleton
    public LocationTracker provideLocationTracker() {
        return new LocationTrackerImpl(_theApp);
    }

    @Provides
    public SimpleJsonStore<Store> provideStoreJsonStore() {
        return new SimpleJsonStore<>(Store.class, _theApp);
    }

    @Provides
    public PermissionsUtil providePermissionsUtil() {
        return new PermissionsUtil(_theApp);
    }

    @Provides
    public RefWatcher provideRefWatcher() {
        return RefWatcher.DISABLED;
    }
}
