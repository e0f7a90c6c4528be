/*
 * Supplies a fixed web address for the inherited web view once the session store emits, ignoring
 * the store's fields.
 */
package com.ralvatro.ahold.features.selfycart;

import com.ralvatro.ahold.common.AsyncWebViewFragment;
import com.ralvatro.ahold.common.models.Store;

import rx.Observable;

@SuppressWarnings("CanBeFinal")
public class SelfycartFragment extends AsyncWebViewFragment {

    @Override
    public Observable<String> getWebAddress() {
        return _sessionManager.getStore().map(
                (Store store) -> "https://play.google.com/store/apps/details?id=com.selfycart.android.buyer&hl=en");
    }

}
