/*
 * Shows an array of food styles as a scrolling list of labelled checkboxes and keeps each style's
 * value in step with its checkbox. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * that row from the style at its position and reattaches a change listener. Toggling a box writes
 * 1 or 0 into the style and passes the change on to the registered listener.
 */
package com.ralvatro.ahold.features.preferences;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.models.FoodStyle;

import java.util.Hashtable;

public class FoodStylesAdapter extends RecyclerView.Adapter<FoodStyleViewHolder> {
    private FoodStyle[] _items = null;

    public interface FoodStyleCheckedListener{
         void onFoodStyleCheckChanged(FoodStyle foodStyle, Boolean isChecked);
    }

    private FoodStyleCheckedListener _listener;

    private Hashtable<Integer, Boolean> _isChecked = new Hashtable<Integer, Boolean>();

    public FoodStylesAdapter(FoodStyle[] foodStyleList) {
        this._items = foodStyleList;
    }

    public void setListener(FoodStyleCheckedListener listener) {
        _listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list, so no rows are ever bound.
        return _items == null ? 0 : _items.length;
    }

    @Override
    public void onBindViewHolder(FoodStyleViewHolder viewHolder, final int position) {
        if (null != _items) {
            final FoodStyle foodStyle = _items[position];
            viewHolder.cTitle.setText(foodStyle.getLabel());
            viewHolder.cCheckBox.setTag(foodStyle);
            // The listener is replaced on every bind, so a recycled row reports changes only for
            // the style it now shows. With no listener set, toggles leave the style's value
            // unchanged.
            viewHolder.cCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (null != _listener) {
                    FoodStyle style = (FoodStyle) buttonView.getTag();
                    style.setValue(isChecked ? 1 : 0);
                    _listener.onFoodStyleCheckChanged(foodStyle, isChecked);
                }
            });

            // Only a value of exactly 1 shows as checked; 0 or any other value leaves the box
            // clear.
            if (foodStyle.getValue() == 1) {
                viewHolder.cCheckBox.setChecked(true);
            } else {
                viewHolder.cCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public FoodStyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.food_style_item, viewGroup, false);
        return new FoodStyleViewHolder(itemView);
    }
}
