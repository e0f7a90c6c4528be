/*
 * Connects the home-store screen's cancel icon, store spinner and done layout to the fragment's
 * fields and handlers. bind looks up each view by id, stores it in the matching field and attaches
 * a listener that calls the fragment method, and unbind clears the three fields again.
 */
package com.ralvatro.ahold.features.preferences;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class HomeStoreFragment$$ViewBinder<T extends HomeStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing from the layout the lookup fails, and the description names the field
    // and the method that needed it.
    view = finder.findRequiredView(source, R.id.cancelIcon, "field '_cancelIcon' and method 'onCancelClicked'");
    target._cancelIcon = finder.castView(view, R.id.cancelIcon, "field '_cancelIcon'");
    // Clicks go through ButterKnife's debouncing listener, so a rapid repeat click is dropped
    // instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.storesSpinner, "field '_storeSpinner' and method 'onStoreSelected'");
    target._storeSpinner = finder.castView(view, R.id.storesSpinner, "field '_storeSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onStoreSelected(p0, p1, p2, p3);
      }
      // Clearing the selection does nothing, so the fragment keeps whatever store was last picked.
      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.btmDoneLayout, "field '_doneButton' and method 'onDoneButtonClicked'");
    target._doneButton = finder.castView(view, R.id.btmDoneLayout, "field '_doneButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target._cancelIcon = null;
    target._storeSpinner = null;
    target._doneButton = null;
  }
}
