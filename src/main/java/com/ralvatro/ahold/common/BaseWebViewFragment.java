package com.ralvatro.ahold.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Base of the fragments that show a web page: its view is the WebView that subclasses load their
 * address into.
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    protected WebView _webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _webView = new WebView(getActivity());
        return _webView;
    }
}
