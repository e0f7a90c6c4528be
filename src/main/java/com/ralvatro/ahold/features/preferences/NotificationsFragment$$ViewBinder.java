/*
 * Connects NotificationsFragment to its inflated layout. bind looks up the email checkbox, stores
 * it in the fragment and forwards its check changes, then forwards debounced clicks on the next
 * area to onNextClicked. unbind clears only the stored checkbox field, so bind must run before the
 * fragment touches that field.
 */
package com.ralvatro.ahold.features.preferences;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class NotificationsFragment$$ViewBinder<T extends com.ralvatro.ahold.features.preferences.NotificationsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Inject resources into the fields of a target, using values from the finder on the source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain this checkbox; the
    // one view is both the stored field and the source of check events.
    view = finder.findRequiredView(source, R.id.getEmailsCheckBox, "field '_getEmailsCheckBox' and method 'onGetEmailsCheckChanged'");
    target._getEmailsCheckBox = finder.castView(view, R.id.getEmailsCheckBox, "field '_getEmailsCheckBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onGetEmailsCheckChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btmNextLayout, "method 'onNextClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onNextClicked();
        }
      });
  }

  /**
   * Release all references held by the view binder.
   */
  @Override
  public void unbind(T target) {
    target._getEmailsCheckBox = null;
  }
}
