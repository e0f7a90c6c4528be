/*
 * Binds ReadyCheckoutPagerFragment's ViewPager field to the required view with id pager and sets
 * it back to null on unbind.
 */
package com.ralvatro.ahold.features.coupons;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ralvatro.ahold.R;

public class ReadyCheckoutPagerFragment$$ViewBinder<T extends ReadyCheckoutPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field '_pager'");
    target._pager = finder.castView(view, R.id.pager, "field '_pager'");
  }

  @Override public void unbind(T target) {
    target._pager = null;
  }
}
