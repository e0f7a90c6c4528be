/*
 * Web view fragment that loads the address returned by getWebAddress() into the inherited _webView
 * once the view has been created.
 */
package com.ralvatro.ahold.common;

import android.os.Bundle;
import android.view.View;

public abstract class SyncWebViewFragment extends BaseWebViewFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load follows the super call, so the parent's view-created steps run first.
        _webView.loadUrl(getWebAddress());
    }

    public abstract String getWebAddress();
}
