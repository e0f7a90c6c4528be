/*
 * Finds the barcode image and the user-id text in the inflated view, stores them in the fragment's
 * fields, and makes the next button call onNextClicked. unbind nulls those two fields so the
 * fragment keeps no views after its view is gone.
 */
package com.ralvatro.ahold.features.coupons;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

/**
 * Binds the pass barcode, the user id and the next button.
 */
public class ReadyCheckoutScanFreshPassFragment$$ViewBinder<T extends ReadyCheckoutScanFreshPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required view, so a missing id fails the bind; castView then casts the view to the
    // field's type, ImageView here.
    view = finder.findRequiredView(source, R.id.loyalty_barcode, "field '_barcodeImageView'");
    target._barcodeImageView = finder.castView(view, R.id.loyalty_barcode, "field '_barcodeImageView'");
    view = finder.findRequiredView(source, R.id.user_id, "field '_userId'");
    target._userId = finder.castView(view, R.id.user_id, "field '_userId'");
    // The next button is bound only for its click, so it gets no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btmNextLayout, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target._barcodeImageView = null;
    target._userId = null;
  }
}
