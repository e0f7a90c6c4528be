/*
 * Wires five views of the Freshscan layout to three click handlers on the target fragment, so two
 * pairs of views share a handler: the ask-us text and the talk bubble icon both open the ask-us
 * dialog, and the location marker and the find-a-store view both start the store lookup. Each
 * lookup uses findRequiredView, so a layout without one of these ids fails when bind runs rather
 * than on a later click. unbind is empty because bind stores no views on the target.
 */
package com.ralvatro.ahold.features.freshscan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

// Generated code from Butter Knife. Do not modify!
public class FreshscanFragment$$ViewBinder<T extends FreshscanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; each listener captures only the target, not the
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.freshscanLinkLayout, "method 'onFreshScanLinkClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFreshScanLinkClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.askUsAnything, "method 'onAskUsAnythingClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAskUsAnythingClicked();
        }
      });
    // Same handler as the ask-us text, so tapping either view opens the same dialog.
    view = finder.findRequiredView(source, R.id.talkBubbleIcon, "method 'onAskUsAnythingClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAskUsAnythingClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.locationMarkerIcon, "method 'onFindAStoreClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFindAStoreClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.findAStore, "method 'onFindAStoreClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFindAStoreClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
