package com.ralvatro.ahold.core.location;

import android.location.Address;
import android.location.Location;

import rx.Observable;

/**
 * Defines behavior of a location tracker.
 */
public interface LocationTracker {

    /**
     * An {@link rx.Observable} providing all incoming location updates
     * @return {@link rx.Observable}
     */
    Observable<Location> getCurrentLocationObservable();

    /**
     * An {@link rx.Observable} providing all incoming {@link Address} updates
     * @return {@link rx.Observable}
     */
    Observable<Address> getCurrentAddressObservable();
}
