/*
 * Declares a RecyclerView adapter over MainMenuItem values whose rows are MainMenuViewHolder
 * instances, building on BaseRecyclerViewAdapter and overriding only view-holder creation.
 */
package com.ralvatro.ahold.common.adapters;

import android.view.ViewGroup;

import com.ralvatro.ahold.common.models.MainMenuItem;
import com.ralvatro.ahold.core.ui.BaseRecyclerViewAdapter;
import com.ralvatro.ahold.features.MainMenuViewHolder;

public class EverythingFreshMainMenuAdapter extends BaseRecyclerViewAdapter<MainMenuItem,MainMenuViewHolder> {
    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
