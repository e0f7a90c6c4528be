/*
 * Declares a Retrofit GET on the coupons path that emits the coupons as an array, with the stream
 * marked for Frodo logging.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.Coupon;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import retrofit2.http.GET;

import rx.Observable;

public interface CouponsApi {
  @RxLogObservable
  @GET("coupons")
  Observable<Coupon[]> getCoupons();
}
