/*
 * Attaches StoreFragment to its layout. bind fills the address, phone and hours text views, wires
 * debounced clicks on the phone and directions views to the fragment's handlers, and reads the
 * white color resource into an int field. Each findRequiredView fails if its id is missing. unbind
 * clears only the three view fields; the color value and listeners stay.
 */
package com.ralvatro.ahold.features.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class StoreFragment$$ViewBinder<T extends com.ralvatro.ahold.features.store.StoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Inject resources into the fields of a target, using values from the finder on the source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field '_address'");
    target._address = finder.castView(view, R.id.address, "field '_address'");
    view = finder.findRequiredView(source, R.id.phone_number, "field '_phoneNumber' and method 'onPhoneNumberClicked'");
    target._phoneNumber = finder.castView(view, R.id.phone_number, "field '_phoneNumber'");
    // The debouncing listener drops a click that arrives right after one it has just handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPhoneNumberClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.store_hours, "field '_storeHours'");
    target._storeHours = finder.castView(view, R.id.store_hours, "field '_storeHours'");
    // The directions view is looked up only for its click handler and is not kept in a field.
    view = finder.findRequiredView(source, R.id.need_directions, "method 'onNeedDirectionsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onNeedDirectionsClicked();
        }
      });
    target._whiteColor = finder.getContext(source).getResources().getColor(R.color.white);
  }

  /**
   * Release all references held by the view binder.
   */
  @Override
  public void unbind(T target) {
    target._address = null;
    target._phoneNumber = null;
    target._storeHours = null;
  }
}
