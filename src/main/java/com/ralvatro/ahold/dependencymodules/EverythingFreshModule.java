/*
 * Adds a singleton StoresApi, created from the shared Retrofit, to a graph extended from one built
 * with ApiModule.
 */
package com.ralvatro.ahold.dependencymodules;

import com.ralvatro.ahold.common.restapi.StoresApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module(
        complete = false,
        library = true,
        addsTo = ApiModule.class)
public class EverythingFreshModule {
    @Provides @Singleton StoresApi provideStoresApi(Retrofit retrofit) {
        return retrofit.create(StoresApi.class);
    }
}
