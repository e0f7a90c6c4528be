/*
 * A RecyclerView subclass whose constructors pass their arguments to the parent; the one- and
 * two-argument constructors also call a private setup hook whose body is empty.
 */
package com.ralvatro.ahold.core.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BaseRecyclerView extends RecyclerView {


    public BaseRecyclerView(Context context) {
        super(context);
        setup();
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setup() {
    }
}
