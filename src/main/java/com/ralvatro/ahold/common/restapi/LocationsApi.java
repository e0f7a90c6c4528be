/*
 * Declares a Retrofit POST that sends a user location as the body to the locale path, with no
 * response data.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.UserLocation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LocationsApi {
  @POST("locale")
  Observable<Void> postLocation(@Body UserLocation location);
}
