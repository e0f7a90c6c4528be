/*
 * Base view holder that binds annotated views to the item view at construction and receives one
 * item per bind call from the adapter, with optional storage for that item.
 */
package com.ralvatro.ahold.core.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import timber.log.Timber;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{

    private T _data = null;

    protected BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Because this method is static, subclasses can only hide it; this version logs an error and
     * returns null.
     */
    public static BaseViewHolder newInstance(ViewGroup v){
        Exception e = new Exception("You need to override this method in the subclass!");
        Timber.e(e, e.getMessage());
        return null;
    }

    protected T getData(){
        return _data;
    }

    protected void setData(@NonNull T data){
        _data = data;
    }

    public interface ValidationListener{
        void validate(int position);
    }

    public abstract void bind(T data);
}
