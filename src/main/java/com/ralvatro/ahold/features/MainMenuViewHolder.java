/*
 * View holder for MainMenuItem rows; its bind leaves the view unchanged for any item, so all
 * content comes from the layout itself.
 */
package com.ralvatro.ahold.features;

import android.support.annotation.NonNull;
import android.view.View;

import com.ralvatro.ahold.common.models.MainMenuItem;
import com.ralvatro.ahold.core.ui.BaseViewHolder;

public class MainMenuViewHolder extends BaseViewHolder<MainMenuItem> {
    protected MainMenuViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MainMenuItem data) {

    }
}
