/*
 * Declares Retrofit GETs for the full store list and for a single store, whose id fills the path
 * segment.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.Store;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/** Stores api
 */
public interface StoresApi {
  @GET("stores")
  Observable<Store[]> getStores();

  @GET("stores/{id}")
  Observable<Store> getStore(@Path("id") String id);
}
