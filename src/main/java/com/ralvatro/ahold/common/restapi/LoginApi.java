/*
 * Declares a Retrofit POST that sends a user to the login path and emits the user sent back.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.User;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {
  @POST("login")
  Observable<User> getUser(@Body User user);
}
