package com.ralvatro.ahold.common;

import android.os.Bundle;
import android.view.View;

import com.ralvatro.ahold.R;

import rx.Observable;

/**
 * Base class for a WebViewFragment that retrieves its file to load asynchronously.
 *
 */
public abstract class AsyncWebViewFragment extends BaseWebViewFragment {

    /**
     * Executes the asynchronous load of the address then loads it into the web view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The base-class transformer is applied before subscribing, so the subscription follows
        // the fragment lifecycle. Every emitted address is passed to loadUrl in order, so the last
        // one emitted is what stays loaded. When no address can be had, the page says so.
        getWebAddress()
                .compose(bindToLifecycleApplySubscribers())
                .subscribe(_webView::loadUrl,
                        error -> _webView.loadData(getString(R.string.error_retrieving_html_content), "text/html", null));
    }

    /**
     * Obtain the link to a web page asynchronously.
     * @return an observable emitting the address to load
     */
    protected abstract Observable<String> getWebAddress();
}
