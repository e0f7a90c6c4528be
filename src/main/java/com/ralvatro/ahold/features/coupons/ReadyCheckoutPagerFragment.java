/*
 * Shows a swipeable series of checkout coupon pages from a list kept in its arguments, and moves
 * forward when a page asks. onViewCreated builds the adapter on the child fragment manager, gives
 * it the list, attaches it and registers this fragment as the next listener. onNextClicked then
 * advances the pager. The page change callbacks only log.
 */
package com.ralvatro.ahold.features.coupons;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.models.Coupon;

import java.util.ArrayList;

import timber.log.Timber;

public class ReadyCheckoutPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ReadyCheckoutCouponFragment.PagerFragmentNextClickListener
{
    private ArrayList<Coupon> _couponList;
    private ReadyCheckoutPagerAdapter _adapter;
    @Bind(R.id.pager) protected ViewPager _pager;
    /**
     * Package-visible, so code in this package can set it before onViewCreated; the default 0
     * opens the first coupon.
     */
    int _startingPosition = 0;

    public static ReadyCheckoutPagerFragment newInstance(ArrayList<Coupon> couponList)
    {
        ReadyCheckoutPagerFragment fragment = new ReadyCheckoutPagerFragment();
        // Kept in the arguments, so a pager the system recreates has its coupons too.
        Bundle args = new Bundle();
        args.putSerializable("coupons", couponList);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.ready_checkout_pager_fragment, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        _pager.addOnPageChangeListener(this);
        _couponList = (ArrayList<Coupon>) getArguments().getSerializable("coupons");
        // The pages belong to this fragment, so they go with it when it is replaced or recreated.
        _adapter = new ReadyCheckoutPagerAdapter(getChildFragmentManager());
        _adapter.add(_couponList);
        _pager.setAdapter(_adapter);
        // Set after the adapter is attached; any page built before this gets null and falls back
        // to its parent fragment, which is this one, since pages live in its child fragment
        // manager.
        _adapter.setOnNextClickListener(this);
        _pager.setCurrentItem(_startingPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        Timber.i("Page scrolled");
    }

    @Override
    public void onPageSelected(int position)
    {
        Timber.i("Page selected");
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        Timber.i("Page scroll state changed");
    }

    @Override
    public void onNextClicked() {
        final int currPos = _pager.getCurrentItem();
        // With 3 coupons, position 1 moves to 2, while position 2 stays put; the last page's own
        // button goes to the main menu instead.
        if(currPos + 1 < _adapter.getCount()) {
            _pager.setCurrentItem(currPos + 1);
        }
    }
}
