/*
 * Connects ReadyCheckoutCouponFragment's seven view fields to views in its layout by id, and
 * clears them again. bind looks up each id through the finder as a required view, then casts it to
 * the field's declared type. The quoted field name is only used to describe a lookup that fails.
 * unbind sets the same seven fields back to null, so the fragment stops holding those views.
 */
package com.ralvatro.ahold.features.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatro.ahold.R;

public class ReadyCheckoutCouponFragment$$ViewBinder<T extends ReadyCheckoutCouponFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here rather than leaving
   * a null field. Until this runs, all seven fields are null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.barcodeImage, "field '_barcodeImageView'");
    target._barcodeImageView = finder.castView(view, R.id.barcodeImage, "field '_barcodeImageView'");
    view = finder.findRequiredView(source, R.id.barcodeText, "field '_barcodeText'");
    target._barcodeText = finder.castView(view, R.id.barcodeText, "field '_barcodeText'");
    view = finder.findRequiredView(source, R.id.shortDescription, "field '_shortDescription'");
    target._shortDescription = finder.castView(view, R.id.shortDescription, "field '_shortDescription'");
    view = finder.findRequiredView(source, R.id.longDescription, "field '_longDescription'");
    target._longDescription = finder.castView(view, R.id.longDescription, "field '_longDescription'");
    view = finder.findRequiredView(source, R.id.stepsText, "field '_stepsText'");
    target._stepsText = finder.castView(view, R.id.stepsText, "field '_stepsText'");
    view = finder.findRequiredView(source, R.id.btmNextLayout, "field '_nextButton'");
    target._nextButton = finder.castView(view, R.id.btmNextLayout, "field '_nextButton'");
    view = finder.findRequiredView(source, R.id.btmButtonText, "field '_btmButtonText'");
    target._btmButtonText = finder.castView(view, R.id.btmButtonText, "field '_btmButtonText'");
  }

  /**
   * Clears exactly the fields bind filled; a field added to one method must be added to the other.
   */
  @Override public void unbind(T target) {
    target._barcodeImageView = null;
    target._barcodeText = null;
    target._shortDescription = null;
    target._longDescription = null;
    target._stepsText = null;
    target._nextButton = null;
    target._btmButtonText = null;
  }
}
