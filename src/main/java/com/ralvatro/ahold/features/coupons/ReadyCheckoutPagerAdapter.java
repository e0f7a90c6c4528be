/*
 * Feeds ReadyCheckoutPagerFragment's ViewPager one ReadyCheckoutCouponFragment per coupon in a
 * list it holds. getCount and getItem read the same list, and getItem passes each page its
 * zero-based index and the list size so the page can show its step and tell whether it is last.
 * Pages built before setOnNextClickListener receive a null listener and rely on the page's own
 * fallback.
 */
package com.ralvatro.ahold.features.coupons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvatro.ahold.common.models.Coupon;

import java.util.ArrayList;

public class ReadyCheckoutPagerAdapter extends FragmentStatePagerAdapter
{
    private ArrayList<Coupon> _coupons = new ArrayList<>();
    private ReadyCheckoutCouponFragment.PagerFragmentNextClickListener _listener;

    public ReadyCheckoutPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void setOnNextClickListener(ReadyCheckoutCouponFragment.PagerFragmentNextClickListener listener)
    {
        _listener = listener;
    }

    @Override
    public Fragment getItem(int itemIndex)
    {
        // build a coupon page for the item at this index
        return ReadyCheckoutCouponFragment.newInstance(getItemAtPosition(itemIndex), _coupons.size(), itemIndex, _listener);
    }

    public Coupon getItemAtPosition(int position)
    {
        return _coupons.get(position);
    }

    @Override
    public int getCount()
    {
        // get the total items in our fragment list
        return _coupons.size();
    }

    /**
     * Replaces the list rather than appending, and keeps the caller's list itself, so later
     * changes to it show through.
     */
    public void add(ArrayList<Coupon> coupons)
    {
        _coupons = coupons;
    }

    public void add(Coupon coupon)
    {
        _coupons.add(coupon);
    }

    /**
     * Uses the same index as getItem, so a page's title is its coupon's code.
     */
    @Override
    public CharSequence getPageTitle(int position)
    {
        // the page title is the coupon's code
        return _coupons.get(position).getCode();
    }

    /**
     * Starts a fresh empty list; a list passed earlier through add is left as it was.
     */
    public void clear()
    {
        _coupons = new ArrayList<>();
    }

}
