package com.ralvatro.ahold.common.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Store names for the home store spinners; the layout is a single TextView.
 */
public class StoresArrayAdapter extends ArrayAdapter<String> {

    public StoresArrayAdapter(Context context, int layout) {
        super(context, layout);
    }
}
