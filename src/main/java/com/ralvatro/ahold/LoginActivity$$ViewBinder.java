/*
 * Connects LoginActivity to its layout through ButterKnife. bind looks up each required view in
 * the source by id, stores the hidden Facebook login button in the activity's field and sets click
 * listeners that forward to the matching activity handlers. Each listener is debouncing, so rapid
 * repeated clicks do not all reach the handler. unbind clears only the stored button field; the
 * click listeners stay on their views.
 */
package com.ralvatro.ahold;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A class calling methods to bind and unbind the target {@link com.ralvatro.ahold.LoginActivity} instances.  You should not
 * subclass this nor call these methods directly.
 */
public class LoginActivity$$ViewBinder<T extends com.ralvatro.ahold.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Bind the target {@link com.ralvatro.ahold.LoginActivity} instance to the source instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field or method if the id is absent,
    // so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.hidden_fb_button, "field 'hiddenFbLoginButton'");
    target.hiddenFbLoginButton = finder.castView(view, R.id.hidden_fb_button, "field 'hiddenFbLoginButton'");
    view = finder.findRequiredView(source, R.id.login_fb, "method 'loginFbClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loginFbClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_email, "method 'loginEmailClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loginEmailClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_us_layout, "method 'callUsButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.callUsButtonClicked(p0);
      }
    });
    // The email_us_layout view is wired to findAStoreButtonClicked, not to an email handler, as
    // the activity's own annotation asks.
    view = finder.findRequiredView(source, R.id.email_us_layout, "method 'findAStoreButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.findAStoreButtonClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.hiddenFbLoginButton = null;
  }
}
