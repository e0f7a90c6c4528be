/*
 * Binds the food style list and the next button layout from the fragment's view to its fields,
 * casting each view to the field's type; both lookups are required, so a missing id fails at bind
 * time. unbind sets both fields back to null, so the fragment keeps no reference to the old views.
 */
package com.ralvatro.ahold.features.preferences;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralvatro.ahold.R;

// Generated code from Butter Knife. Do not modify!
public class FoodStyleFragment$$ViewBinder<T extends FoodStyleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foodStylesList, "field '_recList'");
    target._recList = finder.castView(view, R.id.foodStylesList, "field '_recList'");
    view = finder.findRequiredView(source, R.id.btmNextLayout, "field '_nextButton'");
    target._nextButton = finder.castView(view, R.id.btmNextLayout, "field '_nextButton'");
  }

  @Override
  public void unbind(T target) {
    target._recList = null;
    target._nextButton = null;
  }
}
