/*
 * Gives the web view an address built from the session's store, wrapping that store's weekly
 * circular URL in an embedded document viewer.
 */
package com.ralvatro.ahold.features.weeklycircular;

import android.os.Bundle;
import android.view.View;

import com.ralvatro.ahold.common.AsyncWebViewFragment;
import com.ralvatro.ahold.common.models.ConfigModel;

import rx.Observable;

public class WeeklyCircularFragment extends AsyncWebViewFragment {

	// The store's circular document is shown through the Google Docs embedded viewer
	@Override
	protected Observable<String> getWebAddress() {
		// Each store the session emits maps to one address, with the circular URL appended as-is.
		return _sessionManager.getStore().map(store -> "http://docs.google.com/gview?embedded=true&url=" + ConfigModel.getWeeklyCircularUrl(store.getId()));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
