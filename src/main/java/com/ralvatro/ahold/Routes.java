/*
 * Central navigation helpers. The goto methods and showWeeklyCircularActivity start activities
 * with explicit intents. Each show...Fragment method instead hands a new fragment and a string tag
 * to the calling activity through its NavigationCallbacks.onNavigationForward. The fragment
 * helpers require that activity to implement NavigationCallbacks; with any other activity they
 * only log an error and do not navigate. Params supplies the intent-extra keys and Tags the
 * fragment tags, both read through getName, so sender and receiver use one shared string per
 * constant.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralvatro.ahold.common.models.Coupon;
import com.ralvatro.ahold.core.CoreException;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutScanFreshPassFragment;
import com.ralvatro.ahold.features.coupons.SavingsFragment;
import com.ralvatro.ahold.features.freshscan.FreshscanFragment;
import com.ralvatro.ahold.features.instorepickup.ShopOnlineFragment;
import com.ralvatro.ahold.features.selfycart.SelfycartFragment;
import com.ralvatro.ahold.features.store.StoreFragment;
import com.ralvatro.ahold.features.weeklycircular.WeeklyCircularActivity;
import com.ralvatro.ahold.features.weeklycircular.WeeklyCircularFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class Routes {

    /**
     * Opens LoginActivity. NEW_TASK lets a non-activity Context start it, and CLEAR_TOP removes
     * any activities above an existing LoginActivity in the task rather than stacking a second
     * one.
     */
    public static void gotoLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens FreshExceptionActivity with the exception serialized into the extras under the key
     * from Params.Exception, so the receiving screen must read it back with that same key.
     */
    public static void gotoException(Context context, CoreException coreException) {
        Intent intent = new Intent(context, FreshExceptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putSerializable(Params.Exception.getName(), coreException);
        intent.putExtras(extras);
        context.startActivity(intent);
    }


    /**
     * Opens HomeActivity. The flags are set when the context is the Application, because starting
     * an activity from a non-activity context without NEW_TASK throws, or when singleTop is true.
     * For example, an activity passing false gets a plain intent and HomeActivity is pushed on top
     * of it. Passing true clears whatever sits above an existing HomeActivity.
     */
    public static void gotoMainMenu(Context context, boolean singleTop) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (context instanceof Application || singleTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void showCouponsFragment( Activity activity){
        // The instanceof check guards the cast below, and the same pattern repeats in every
        // fragment helper. On failure the call returns after logging, with no exception.
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new SavingsFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.Coupons.getName());
        }
    }

    public static void showSelfycartFragment( Activity activity){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new SelfycartFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.Selfycart.getName());
        }
    }

    public static void showStoreInfoFragment( Activity activity){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new StoreFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.StoreInfo.getName());
        }
    }

    public static void showInStorePickupFragment( Activity activity){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new ShopOnlineFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.InStorePickup.getName());
        }
    }

    public static void showFreshscanFragment( Activity activity){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new FreshscanFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.Freshscan.getName());
        }
    }

    /**
     * Takes the coupons as an array. Arrays.asList wraps it as a fixed-size list, and the
     * ArrayList copy gives newInstance the ArrayList it takes. A null array throws a
     * NullPointerException here, while an empty array yields an empty list. The fragment goes
     * forward under the ReadyCheckoutPager tag, which is the tag showReadyCheckoutPagerFragment
     * also uses.
     */
    public static void showReadyCheckoutScanFreshPassFragment( Activity activity, Coupon[] coupons){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            ArrayList<Coupon> couponList = new ArrayList<>(Arrays.asList(coupons));
            Fragment fragment = ReadyCheckoutScanFreshPassFragment.newInstance(couponList);
            navigationCallbacks.onNavigationForward(fragment, Tags.ReadyCheckoutPager.getName());
        }
    }

    public static void showWeeklyCircularFragment( Activity activity){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = new WeeklyCircularFragment();
            navigationCallbacks.onNavigationForward(fragment, Tags.WeeklyCircular.getName());
        }
    }

    /**
     * Opens WeeklyCircularActivity as an ACTION_VIEW of the given uri. The explicit class fixes
     * the target, and NEW_TASK lets any Context, not only an activity, start it.
     */
    public static void showWeeklyCircularActivity(Context context, Uri uri) {
        Intent readerIntent = new Intent(context, WeeklyCircularActivity.class);
        readerIntent.setAction(Intent.ACTION_VIEW);
        readerIntent.setData(uri);
        readerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(readerIntent);
    }

    /**
     * Works like the scan-pass helper, but takes an ArrayList and passes the caller's list
     * straight to ReadyCheckoutPagerFragment.newInstance.
     */
    public static void showReadyCheckoutPagerFragment( Activity activity, ArrayList<Coupon> coupons){
        if (!(activity instanceof NavigationCallbacks)) {
            Timber.e("Activity not an instance of NavigationCallbacks. Cannot show Fragment");
        } else {
            NavigationCallbacks navigationCallbacks = (NavigationCallbacks)activity;
            Fragment fragment = ReadyCheckoutPagerFragment.newInstance(coupons);
            navigationCallbacks.onNavigationForward(fragment, Tags.ReadyCheckoutPager.getName());
        }
    }

    /**
     * Keys for intent extras. getName gives the string actually stored in the Bundle, not the
     * constant's name.
     */
    public enum Params {
        Exception("exception");

        Params(String name) {
            _name = name;
        }

        public String getName() {
            return _name;
        }

        /**
         * Set once in the constructor and only read afterwards through getName.
         */
        private String _name;
    }

    /**
     * Fragment tags used when navigating between fragments.
     */
    public enum Tags {
        /**
         * Each constant carries its own string, and that string is what reaches
         * onNavigationForward. Renaming a constant leaves the tag unchanged, but editing a string
         * changes the tag for every caller at once.
         */
        Home("home_frag"),
        Coupons("coupons_frag"),
        StoreInfo("store_info_frag"),
        Selfycart("selfycart_frag"),
        Freshscan("freshscan_frag"),
        InStorePickup("in_store_pickup"),
        Ask("ask_frag"),
        WeeklyCircular("weekly_circular_frag"),
        ReadyCheckoutPager("ready_checkout_pager"),
        ReadyCheckoutCoupon("ready_checkout_coupon"),
        FoodStyle("food_style_frag"),
        HomeStoreSelect("home_store_select_frag"),
        NotificationsPref("notifications_pref_frag"),
        TermsOfUse("terms_of_use_frag"),
        PrivacyPolicy("privacy_policy_frag");
        Tags(String name) {
            _name = name;
        }

        public String getName() {
            return _name;
        }

        private String _name;
    }

}
