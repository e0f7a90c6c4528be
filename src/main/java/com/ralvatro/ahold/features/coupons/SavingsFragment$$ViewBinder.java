/*
 * Connects an inflated savings layout to a SavingsFragment. bind finds each view by id, stores it
 * in the fragment's fields and attaches click handlers that call back into the fragment. unbind
 * clears those fields again. A missing id makes findRequiredView fail, and the quoted text names
 * the field or method in the message.
 */
package com.ralvatro.ahold.features.coupons;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class SavingsFragment$$ViewBinder<T extends SavingsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponList, "field '_recList'");
    target._recList = finder.castView(view, R.id.couponList, "field '_recList'");
    view = finder.findRequiredView(source, R.id.ready_to_checkout_button, "field '_readyToCheckoutButton' and method 'onReadyToCheckoutClicked'");
    target._readyToCheckoutButton = finder.castView(view, R.id.ready_to_checkout_button, "field '_readyToCheckoutButton'");
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadyToCheckoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.weekly_sales_circular, "method 'onWeeklyCircularClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeeklyCircularClicked();
      }
    });
    // The circular view is both a click target above and a member of this list, which the fragment
    // shows or hides as a group.
    target._weeklyCircularViews = Finder.listOf(
        finder.<View>findRequiredView(source, R.id.weekly_sales_circular, "field '_weeklyCircularViews'"),
        finder.<View>findRequiredView(source, R.id.center_line, "field '_weeklyCircularViews'"));
  }

  @Override public void unbind(T target) {
    target._recList = null;
    target._readyToCheckoutButton = null;
    target._weeklyCircularViews = null;
  }
}
