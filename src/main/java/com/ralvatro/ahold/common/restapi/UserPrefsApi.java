/*
 * Declares three Retrofit POSTs to the same prefs path that differ only in body and result types:
 * a user in and a user back, or food preference objects in and food preferences back, each marked
 * for Frodo logging.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.common.models.restapi.BaseUserPrefs;
import com.ralvatro.ahold.common.models.restapi.UserFoodPrefs;
import com.fernandocejas.frodo.annotation.RxLogObservable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UserPrefsApi {
  @RxLogObservable
  @POST("prefs")
  Observable<User>  setUserPrefs(@Body User input);

  @RxLogObservable
  @POST("prefs")
  Observable<UserFoodPrefs> getUserFoodPrefs(@Body BaseUserPrefs input);

  @RxLogObservable
  @POST("prefs")
  Observable<UserFoodPrefs> postFoodStyles(@Body UserFoodPrefs foodPreferences);
}
