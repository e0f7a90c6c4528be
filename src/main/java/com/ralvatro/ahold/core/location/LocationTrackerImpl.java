/*
 * Streams device location fixes from the Google Play fused location provider and derives street
 * addresses from them. The constructor builds and connects the API client and sets up the geocoder
 * and the request settings. Once the client reports a connection, onConnected asks for updates if
 * a location permission is granted. Each fix arriving in onLocationChanged is pushed into one
 * shared subject, and both observables read from that subject, the address one mapping each fix
 * through the geocoder. Nothing is emitted until the connection succeeds with permission held.
 */
package com.ralvatro.ahold.core.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.ralvatro.ahold.core.utility.RxUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Provides continual latitude/longitude updates
 */
public class LocationTrackerImpl implements LocationTracker, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Hot subject shared by every subscriber; it keeps no history, so a subscriber only sees fixes
     * that arrive after it subscribes.
     */
    private final PublishSubject<Location> _latestLocation = PublishSubject.create();
    protected Context _context;
    /**
     * Provides the entry point to Google Play services.
     */
    private GoogleApiClient _googleApiClient;
    private Geocoder _geocoder;
    private Location _location;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest _locationRequest;


    // Fastest update interval in seconds.
    private static final int FASTEST_INTERVAL_IN_SECONDS = 1;
    // Update frequency in seconds
    public static final int UPDATE_INTERVAL_IN_SECONDS = 5;
    private static final int MILLISECONDS_PER_SECOND = 1000;

    /**
     * Both intervals are in milliseconds: 1000 times 5 gives 5000 for the normal interval, and
     * 1000 times 1 gives 1000 for the fastest.
     */
    private static final long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    private static final long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;

    public LocationTrackerImpl(Context context){
        _context = context;

        if (_googleApiClient == null) {
            _googleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            // Connecting is asynchronous and onConnected or onConnectionFailed is called back
            // later, so updates never start inside the constructor.
            _googleApiClient.connect();

            _geocoder = new Geocoder(context, Locale.getDefault());

            _locationRequest = LocationRequest.create();
            _locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            _locationRequest.setInterval(UPDATE_INTERVAL);
            _locationRequest.setFastestInterval(FASTEST_INTERVAL);
        }
    }

    @Override
    public Observable<Location> getCurrentLocationObservable() {
        // Each subscription is deferred to the same subject, so every caller shares one stream of
        // fixes rather than starting its own updates.
        return Observable.defer(() -> _latestLocation);
    }

    @Override
    public Observable<Address> getCurrentAddressObservable() {
        return getCurrentLocationObservable()
            .compose(RxUtils.applyBackgroundSchedulers())
            .map((location) -> {
                try{
                    // Asks for at most one result. A location with no address gives null, which is
                    // filtered out below, so the stream goes on with the next fix.
                    List<Address> results = _geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if(results.isEmpty())
                        return null;
                    Address address = results.get(0);
                    if(address == null)
                        throw Exceptions.propagate(new Exception("Geocoder failed to provide address from Location: " + location.toString()));
                    return address;
                }catch(IOException e){
                    Timber.e(e, "Error getting Address from location: " + location.toString());
                    // An IOException from the geocoder is logged and rethrown unchecked, which
                    // ends the address stream with an error instead of skipping that fix.
                    throw Exceptions.propagate(e);
                }
            })
            .filter(address -> address != null);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Either fine or coarse permission is enough; with neither granted, no updates are
        // requested and neither observable ever emits.
        if (ActivityCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(_googleApiClient, _locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and failure are only logged; this class retries nothing after them.
        Timber.w("Google Play Location Connection Suspended with code: " + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Timber.w("Google Play Location Connection Failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        // The address mapping geocodes the emitted fix itself; _location only keeps the latest.
        _location = location;
        // Pushing into the subject delivers this fix to all current subscribers, including each
        // address stream.
        _latestLocation.onNext(location);
    }
}
