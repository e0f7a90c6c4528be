/*
 * Declares for Dagger 1 how the app's HTTP stack is built. A request interceptor and a logger are
 * added to one OkHttpClient, which Retrofit combines with a fixed base URL, RxJava call adaptation
 * and a Gson converter carrying a custom UserFoodPrefs serializer. The four API interfaces are
 * then created from that single Retrofit. The interceptor and the serializer are each passed to
 * the application's inject method before they are returned.
 */
package com.ralvatro.ahold.dependencymodules;

import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.HomeActivity;
import com.ralvatro.ahold.RegisterActivity;
import com.ralvatro.ahold.common.models.restapi.UserFoodPrefs;
import com.ralvatro.ahold.common.restapi.CouponsApi;
import com.ralvatro.ahold.common.restapi.LocationsApi;
import com.ralvatro.ahold.common.restapi.LoginApi;
import com.ralvatro.ahold.common.restapi.RequestInterceptor;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;
import com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer;
import com.ralvatro.ahold.features.coupons.SavingsFragment;
import com.ralvatro.ahold.features.preferences.FoodStyleFragment;
import com.ralvatro.ahold.features.store.StoreFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * complete = false lets providers rely on keys this module does not bind, and library = true
 * tolerates bindings nobody requests. The injects list names the classes whose fields this
 * module's graph may fill.
 */
@dagger.Module(
        injects = {
                RegisterActivity.class,
                HomeActivity.class,
                SavingsFragment.class,
                FoodStyleFragment.class,
                StoreFragment.class
        },
        complete = false,
        library = true)
public class ApiModule {

    // The api.base.url system property overrides the default. HttpUrl.parse returns null for a
    // string it cannot parse, and Retrofit's builder rejects a null base URL, or one whose path
    // does not end in a slash, when the Retrofit singleton is first built. The default ends in a
    // slash, so any override must keep it.
    public static final HttpUrl BASE_URL = HttpUrl.parse(System.getProperty("api.base.url", "http://app-server.example/efapi/"));

    private FreshApplication theApp;
    static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; //50 MiB

    public ApiModule(FreshApplication theApp) {
        this.theApp = theApp;
    }

    @Provides
    Interceptor provideRequestInterceptor() {
        Interceptor i = new RequestInterceptor();
        this.theApp.inject(i);
        return i;
    }

    @Provides @Singleton HttpUrl provideBaseUrl() { return BASE_URL; }

    //OkHttp client: used by retrofit
    //Interceptor: the interceptor used by the client
    @Provides @Singleton OkHttpClient proviesOkHttpClient(Interceptor interceptor) {
        HttpLoggingInterceptor basicLogger = new HttpLoggingInterceptor();
        basicLogger.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in the order they are added. The request interceptor
        // therefore sees each request first, and the BASIC logger records the request as that
        // interceptor left it.
        return createOkHttpClient()
                .addInterceptor(interceptor)
                .addInterceptor(basicLogger)
                .build();
    }

    //Retrofit transforms API and JSON objects into their stub
    //implementation. It is needed for every API retrofit object
    //HttpUrl: the base url (see above)
    //OkHttpClient: the result of proviesOkHttpClient
    //Gson: the JSON serializer used by retrofit
    @Provides @Singleton Retrofit provideRetrofit(
            HttpUrl baseUrl,
            OkHttpClient client,
            Gson gson)
    {
        // RxJavaCallAdapterFactory lets API methods return RxJava types. The Gson converter uses
        // the Gson built with the custom serializer for request and response bodies.
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .build();
    }

    //The JSON serializer used by retrofit
    //In turn, it needs custom JSON serializers.
    @Provides @Singleton Gson provideGson(
            UserFoodPrefsSerializer ups)
    {
        // Registering the serializer for UserFoodPrefs makes Gson use it for values of that type
        // instead of its reflective default.
        return new GsonBuilder()
                .registerTypeAdapter(UserFoodPrefs.class, ups)
                .create();
    }

    // User preference serializer
    @Provides @Singleton UserFoodPrefsSerializer provideUserPrefsSerializer() {
        UserFoodPrefsSerializer ufs = new UserFoodPrefsSerializer();
        this.theApp.inject(ufs);
        return ufs;
    }

    //These all implement the HTTP API
    @Provides @Singleton LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides @Singleton CouponsApi provideCouponsApi(Retrofit retrofit) {
        return retrofit.create(CouponsApi.class);
    }

    @Provides @Singleton LocationsApi provideLocationsApi(Retrofit retrofit) {
        return retrofit.create(LocationsApi.class);
    }

    @Provides @Singleton UserPrefsApi provideFoodStylesApi(Retrofit retrofit) {
        return retrofit.create(UserPrefsApi.class);
    }

    static OkHttpClient.Builder createApiClient(OkHttpClient client, Interceptor interceptor) {
        return client.newBuilder()
                .addInterceptor(interceptor);
    }

    // Returns a bare builder, so the client gets OkHttp's default timeouts and no cache. Callers
    // add interceptors before calling build.
    static OkHttpClient.Builder createOkHttpClient() {
        return new OkHttpClient.Builder();
    }
}
