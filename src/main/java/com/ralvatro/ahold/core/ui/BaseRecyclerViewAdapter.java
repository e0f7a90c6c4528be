/*
 * Generic adapter that keeps the items in one list and passes each item to its view holder's bind
 * method when that holder is bound; subclasses only supply onCreateViewHolder.
 */
package com.ralvatro.ahold.core.ui;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class BaseRecyclerViewAdapter<T, V extends BaseViewHolder<T>> extends RecyclerView.Adapter<V> {

    protected ArrayList<T> _data = new ArrayList<>();

    public BaseRecyclerViewAdapter(){
        Timber.d("New Adapter Built");
    }

    public BaseRecyclerViewAdapter(ArrayList<T> data){
        _data = data;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(V holder, int position) {
        // Subclasses that override this must call super, because this call is what passes the item
        // at position into the holder.
        holder.bind(_data.get(position));
    }

    @Override
    public int getItemCount() {
        return _data != null ? _data.size() : 0;
    }

    public ArrayList<T> getData(){
        return _data;
    }

    public void setData(ArrayList<T> data){
        _data = data;
        notifyDataSetChanged();
    }

    @Override
    public abstract V onCreateViewHolder(ViewGroup parent, int viewType);
}
