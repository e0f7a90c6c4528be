/*
 * Home screen that shows the main menu in its drawer and sends the device location to the server
 * when the app comes to the foreground. onCreate registers a Foreground listener and also reports
 * once at once. Each report takes the first location from the tracker and posts it along with the
 * session user, a Wi-Fi connected flag and the session's MD5 key; the outcome is only logged. The
 * tracker and API fields must be injected before onCreate reaches setupForegroundListener, because
 * the first report uses them right away.
 */
package com.ralvatro.ahold;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.models.UserLocation;
import com.ralvatro.ahold.common.restapi.LocationsApi;
import com.ralvatro.ahold.core.location.LocationTracker;
import com.ralvatro.ahold.features.MainMenuFragment;
import com.sjl.foreground.Foreground;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends NavbarActivity {

    @Inject LocationTracker _locationTracker;
    @Inject LocationsApi _locationsApi;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupForegroundListener();
    }

    /**
     * Each call builds a new MainMenuFragment for the navigation drawer.
     */
    @Override public Fragment getDrawerContent() {
        return new MainMenuFragment();
    }

    private void setupForegroundListener() {
        Foreground.Listener listener = new Foreground.Listener() {
            @Override public void onBecameForeground() {
                Timber.d("App Entered Foreground");
                reportLocation();
            }

            @Override public void onBecameBackground() {
                Timber.d("App Entered Background");
            }
        };

        // if it is launched for the first time. 'onBecameForeground'
        // will not be called. call it manually in that case.
        if (_listenerBinding == null) {
           // _listenerBinding is inherited; null here means no listener has been added yet, so
           // this report covers the first launch, which gets no foreground event.
           reportLocation();
        }

        // The returned binding is stored, which makes the null check above false if this method
        // runs again.
        _listenerBinding = Foreground.get().addListener(listener);
    }

    private void reportLocation() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi info is fetched when the report starts, but isConnected is only called later,
        // when the location reaches flatMap.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // first() takes a single fix and completes, so each report posts one location; errors from
        // the tracker or from the post reach the same handler and are only logged.
        _locationTracker.getCurrentLocationObservable()
                .compose(this.<Location>bindToLifecycleApplyBackgroundSubscribers())
                .first()
                .flatMap(location -> _locationsApi.postLocation(new UserLocation(_sessionManager.getUser(),
                        location,
                        mWifi.isConnected(),
                        _sessionManager.getMD5Key())))
                .subscribe(success -> {Timber.d("Location posting success");},
                        error -> {Timber.e(error, "Error Posting Location");},
                        () -> {Timber.d("Location posting complete");});
    }
}
