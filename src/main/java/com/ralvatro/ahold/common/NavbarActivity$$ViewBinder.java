/*
 * Wires the navbar activity's layout views into its fields and its logo click into a handler, then
 * clears those fields again. bind looks up each required view by id in the source, casts it to the
 * field's type and assigns it. unbind nulls the same five fields so the activity no longer holds
 * the view tree. The logo is not stored; it only receives a debouncing click listener that calls
 * onLogoClicked.
 */
package com.ralvatro.ahold.common;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class NavbarActivity$$ViewBinder<T extends NavbarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field '_drawerLayout'");
    target._drawerLayout = finder.castView(view, R.id.drawer_layout, "field '_drawerLayout'");
    view = finder.findRequiredView(source, R.id.left_menu, "field '_leftMenu'");
    target._leftMenu = finder.castView(view, R.id.left_menu, "field '_leftMenu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.expanded_list, "field '_drawerMenuList'");
    target._drawerMenuList = finder.castView(view, R.id.expanded_list, "field '_drawerMenuList'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field '_coordinatorLayout'");
    target._coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field '_coordinatorLayout'");
    // The description passed here names a method rather than a field, because the logo view is
    // only used to attach the click listener.
    view = finder.findRequiredView(source, R.id.logo, "method 'onLogoClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks on the logo calls
    // onLogoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogoClicked();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the logo's listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target._drawerLayout = null;
    target._leftMenu = null;
    target._toolbar = null;
    target._drawerMenuList = null;
    target._coordinatorLayout = null;
  }
}
