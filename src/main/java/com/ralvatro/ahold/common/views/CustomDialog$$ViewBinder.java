/*
 * ButterKnife binder that looks up the five views of the dialog layout in the given source, stores
 * them in the CustomDialog's fields and wires the two buttons to the dialog's handlers. The
 * negative button calls onCancelButton and the positive button calls onPositiveButton. unbind
 * nulls the same five fields again.
 */
package com.ralvatro.ahold.common.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvatro.ahold.R;

public class CustomDialog$$ViewBinder<T extends CustomDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from source, so the layout must contain all five
   * ids; the description strings only name the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field '_titleView'");
    target._titleView = finder.castView(view, R.id.dialog_title, "field '_titleView'");
    view = finder.findRequiredView(source, R.id.black_line, "field '_black_line'");
    target._black_line = view;
    view = finder.findRequiredView(source, R.id.message1, "field '_messageView'");
    target._messageView = finder.castView(view, R.id.message1, "field '_messageView'");
    view = finder.findRequiredView(source, R.id.btn_negative, "field '_negativeButton' and method 'onCancelButton'");
    target._negativeButton = finder.castView(view, R.id.btn_negative, "field '_negativeButton'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "field '_positiveButton' and method 'onPositiveButton'");
    target._positiveButton = finder.castView(view, R.id.btn_positive, "field '_positiveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveButton();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target._titleView = null;
    target._black_line = null;
    target._messageView = null;
    target._negativeButton = null;
    target._positiveButton = null;
  }
}
