/*
 * Connects the register layout's views to RegisterActivity. bind finds each view by id in source
 * through the finder, then casts and stores four of them in the target's fields. It attaches
 * listeners that forward focus changes, spinner selections and clicks to the target's handler
 * methods. unbind later nulls the four stored fields.
 */
package com.ralvatro.ahold;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when a required view is absent.
    view = finder.findRequiredView(source, R.id.email, "field '_emailInput' and method 'onEmailInputFocusChanged'");
    target._emailInput = finder.castView(view, R.id.email, "field '_emailInput'");
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          View p0,
          boolean p1
        ) {
          target.onEmailInputFocusChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.zip, "field '_zipInput' and method 'onZipInputFocusChanged'");
    target._zipInput = finder.castView(view, R.id.zip, "field '_zipInput'");
    ((View) view).setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          View p0,
          boolean p1
        ) {
          target.onZipInputFocusChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.storesSpinner, "field '_storeSpinner' and method 'onStoreSpinnerItemSelected'");
    target._storeSpinner = finder.castView(view, R.id.storesSpinner, "field '_storeSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new Spinner.OnItemSelectedListener() {
        // Each selection event is forwarded with its parent, view, position and id unchanged; the
        // activity decides which ones count.
        @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onStoreSpinnerItemSelected(p0, p1, p2, p3);
        }
        // Losing the selection does nothing, so the activity keeps whatever store it last chose.
        @Override public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.getEmailsCheckBox, "field '_getEmailsCheckBox'");
    target._getEmailsCheckBox = finder.castView(view, R.id.getEmailsCheckBox, "field '_getEmailsCheckBox'");
    // The two links and the lets-go layout are looked up only for their click listeners and are
    // not kept in fields.
    view = finder.findRequiredView(source, R.id.termsOfUseLink, "method 'onTermsOfUseLinkClicked'");
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTermsOfUseLinkClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.privacyPolicyLink, "method 'onPrivacyPolicyLinkClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPrivacyPolicyLinkClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.letsGoLayout, "method 'onLetsGoButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLetsGoButtonClicked();
        }
      });
  }

  /**
   * Only the four field references are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target._emailInput = null;
    target._zipInput = null;
    target._storeSpinner = null;
    target._getEmailsCheckBox = null;
  }
}
