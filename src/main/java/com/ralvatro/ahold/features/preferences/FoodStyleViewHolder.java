/*
 * Holds the label and checkbox views of one food-style list row, found once per inflated row so
 * the adapter can refill them on every bind.
 */
package com.ralvatro.ahold.features.preferences;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvatro.ahold.R;

public class FoodStyleViewHolder extends RecyclerView.ViewHolder {
    protected TextView cTitle;
    protected CheckBox cCheckBox;

    public FoodStyleViewHolder(View v) {
        super(v);
        cTitle = (TextView) v.findViewById(R.id.foodStyleLabel);
        cCheckBox = (CheckBox) v.findViewById(R.id.foodStyleSelected);
    }
}
