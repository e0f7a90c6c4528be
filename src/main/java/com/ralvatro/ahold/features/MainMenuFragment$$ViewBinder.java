/*
 * ButterKnife view binder for MainMenuFragment. bind looks up the barcode image view and the user
 * id text view in the source view and stores them on the fragment. It then wires each of the five
 * menu entries to its click method through DebouncingOnClickListener, which drops clicks that
 * arrive too soon after one already handled. unbind clears only the two view fields, and the click
 * listeners stay on the views.
 */
package com.ralvatro.ahold.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class MainMenuFragment$$ViewBinder<T extends MainMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.loyalty_barcode, "field 'codeImageView'");
    target.codeImageView = finder.castView(view, R.id.loyalty_barcode, "field 'codeImageView'");
    view = finder.findRequiredView(source, R.id.user_id, "field '_userId'");
    target._userId = finder.castView(view, R.id.user_id, "field '_userId'");
    view = finder.findRequiredView(source, R.id.coupons_mainmenu, "method 'couponsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.couponsClicked();
      }
    });
    // The selfycart entry calls lilKitchenClicked, and it is wired even though the fragment hides
    // that entry in its layout.
    view = finder.findRequiredView(source, R.id.selfycart_mainmenu, "method 'lilKitchenClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.lilKitchenClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.in_shop_online_mainmenu, "method 'inStorePickupClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.inStorePickupClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.freshscan_mainmenu, "method 'freshScanClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.freshScanClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ask_us_mainmenu, "method 'askUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.askUsClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.codeImageView = null;
    target._userId = null;
  }
}
