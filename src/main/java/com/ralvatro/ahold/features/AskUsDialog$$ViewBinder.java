/*
 * Wires the three buttons in the dialog's view to the dialog's matching handlers once that view
 * exists. unbind has nothing to clear because no view is kept in a field.
 */
package com.ralvatro.ahold.features;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

/**
 * Binds each of the dialog's buttons to its handler.
 */
public class AskUsDialog$$ViewBinder<T extends AskUsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the string names the handler that
    // needed it in that failure message.
    view = finder.findRequiredView(source, R.id.ask_us_call_button, "method 'onCallUsClicked'");
    // The debouncing listener drops a second click that comes before the main looper runs again,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCallUsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ask_us_email_button, "method 'onEmailUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmailUsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ask_us_cancel_button, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
