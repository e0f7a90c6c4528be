/*
 * Registers ApiModule's provider methods with a Dagger 1 object graph, one binding per provided
 * type, each keyed by the type's fully qualified name. getBindings adds all ten bindings. During
 * linking the graph calls attach on each binding so it can look up the bindings it depends on, and
 * getDependencies reports those same bindings. A later get call resolves those dependencies and
 * passes them into the matching ApiModule method, so a request for an API interface builds
 * Interceptor into OkHttpClient, and OkHttpClient, HttpUrl and Gson into Retrofit, before Retrofit
 * creates the interface. Every binding except the interceptor is a singleton, so that chain is
 * built at most once per graph.
 */
package com.ralvatro.ahold.dependencymodules;

import com.ralvatro.ahold.common.restapi.CouponsApi;
import com.ralvatro.ahold.common.restapi.LocationsApi;
import com.ralvatro.ahold.common.restapi.LoginApi;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;
import com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer;
import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A manifest of {@code @Provides} methods for {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Members-injection keys for the five activity and fragment classes listed in ApiModule's
   * injects. The "members/" prefix marks a request to fill the fields of an existing instance
   * rather than to construct one.
   */
  private static final String[] INJECTS = { "members/com.ralvatro.ahold.RegisterActivity", "members/com.ralvatro.ahold.HomeActivity", "members/com.ralvatro.ahold.features.coupons.SavingsFragment", "members/com.ralvatro.ahold.features.preferences.FoodStyleFragment", "members/com.ralvatro.ahold.features.store.StoreFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // The arguments mirror the module annotation: the module class, the injectable keys, no static
    // injections, overrides false, no included modules, complete false and library true. As a
    // result, dependencies bound elsewhere and bindings nobody requests are not treated as errors.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * There is no newModule override because ApiModule has no no-argument constructor. The ApiModule
   * instance, already holding the application, must be handed in when the graph is created, and it
   * arrives here as module.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    // Registration order does not affect resolution, because each binding looks up its
    // dependencies by key in attach, after all modules have contributed their bindings.
    map.contributeProvidesBinding("okhttp3.Interceptor", new ProvideRequestInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.HttpUrl", new ProvideBaseUrlProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProviesOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Retrofit", new ProvideRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer", new ProvideUserPrefsSerializerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.LoginApi", new ProvideLoginApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.CouponsApi", new ProvideCouponsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.LocationsApi", new ProvideLocationsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.UserPrefsApi", new ProvideFoodStylesApiProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideFoodStylesApi( retrofit2.Retrofit)
   */
  public static final class ProvideFoodStylesApiProvidesAdapter extends ProvidesBinding<UserPrefsApi> implements Provider<UserPrefsApi> {
    private final ApiModule module;

    /**
     * Set by attach and null before it, so get must not run until the graph has linked this
     * binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideFoodStylesApiProvidesAdapter(ApiModule module) {
      // The second argument marks the binding as a singleton, matching @Singleton on
      // provideFoodStylesApi, so the graph keeps the first result. The last two arguments identify
      // the provider method.
      super("com.ralvatro.ahold.common.restapi.UserPrefsApi", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideFoodStylesApi");
      this.module = module;
      // Library mode means the graph does not report this binding as an error if nothing ever
      // requests it.
      setLibrary(true);
    }

    /**
     * Looks up the Retrofit binding by its key with ApiModule as the requester. The returned
     * binding may not be linked yet, which is why it is only dereferenced inside get.
     */
    @Override public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting the Retrofit binding lets the graph validate this dependency. Nothing goes into
     * injectMembersBindings because a provider method injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    /**
     * Asks the Retrofit binding for its shared instance, which is built on first use, and passes
     * it to provideFoodStylesApi. Because this binding is also a singleton, later requests do not
     * reach the module again.
     */
    @Override public UserPrefsApi get() {
      return module.provideFoodStylesApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideLocationsApi( retrofit2.Retrofit)
   */
  public static final class ProvideLocationsApiProvidesAdapter extends ProvidesBinding<LocationsApi> implements Provider<LocationsApi> {
    private final ApiModule module;

    private Binding<Retrofit> retrofit;

    public ProvideLocationsApiProvidesAdapter(ApiModule module) {
      super("com.ralvatro.ahold.common.restapi.LocationsApi", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideLocationsApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public LocationsApi get() {
      // Same shape as the UserPrefsApi binding. All four API bindings request the same
      // retrofit2.Retrofit key, so they share one Retrofit and through it one OkHttpClient.
      return module.provideLocationsApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideCouponsApi( retrofit2.Retrofit)
   */
  public static final class ProvideCouponsApiProvidesAdapter extends ProvidesBinding<CouponsApi> implements Provider<CouponsApi> {
    private final ApiModule module;

    private Binding<Retrofit> retrofit;

    public ProvideCouponsApiProvidesAdapter(ApiModule module) {
      super("com.ralvatro.ahold.common.restapi.CouponsApi", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideCouponsApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public CouponsApi get() {
      return module.provideCouponsApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideLoginApi( retrofit2.Retrofit)
   */
  public static final class ProvideLoginApiProvidesAdapter extends ProvidesBinding<LoginApi> implements Provider<LoginApi> {
    private final ApiModule module;

    private Binding<Retrofit> retrofit;

    public ProvideLoginApiProvidesAdapter(ApiModule module) {
      super("com.ralvatro.ahold.common.restapi.LoginApi", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideLoginApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public LoginApi get() {
      return module.provideLoginApi(retrofit.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideUserPrefsSerializer()
   */
  public static final class ProvideUserPrefsSerializerProvidesAdapter extends ProvidesBinding<UserFoodPrefsSerializer> implements Provider<UserFoodPrefsSerializer> {
    private final ApiModule module;

    public ProvideUserPrefsSerializerProvidesAdapter(ApiModule module) {
      super("com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideUserPrefsSerializer");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The provider method takes no parameters, so this binding needs no attach or getDependencies
     * override. get calls provideUserPrefsSerializer directly, and that method also passes the new
     * serializer to the application's inject method.
     */
    @Override public UserFoodPrefsSerializer get() {
      return module.provideUserPrefsSerializer();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideGson( com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer)
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ApiModule module;

    private Binding<UserFoodPrefsSerializer> serializer;

    public ProvideGsonProvidesAdapter(ApiModule module) {
      super("com.google.gson.Gson", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Gson depends on this serializer binding, so the first Gson request also builds the single
      // UserFoodPrefsSerializer.
      serializer = (Binding<UserFoodPrefsSerializer>) linker.requestBinding("com.ralvatro.ahold.common.restapi.jsonserializers.UserFoodPrefsSerializer", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(serializer);
    }

    @Override public Gson get() {
      return module.provideGson(serializer.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideRetrofit( okhttp3.HttpUrl, okhttp3.OkHttpClient, com.google.gson.Gson)
   */
  public static final class ProvideRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> implements Provider<Retrofit> {
    private final ApiModule module;

    /**
     * The three dependencies of provideRetrofit, each null until attach runs.
     */
    private Binding<HttpUrl> baseUrl;
    private Binding<OkHttpClient> client;
    private Binding<Gson> gson;

    public ProvideRetrofitProvidesAdapter(ApiModule module) {
      super("retrofit2.Retrofit", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      baseUrl = (Binding<HttpUrl>) linker.requestBinding("okhttp3.HttpUrl", ApiModule.class, getClass().getClassLoader());
      client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseUrl);
      getBindings.add(client);
      getBindings.add(gson);
    }

    /**
     * Arguments are evaluated left to right. On the first call, baseUrl.get() runs first, then
     * client.get(), which builds the interceptor and then the client, then gson.get(), which
     * builds the serializer and then Gson. Only after all three does provideRetrofit run.
     */
    @Override public Retrofit get() {
      return module.provideRetrofit(baseUrl.get(), client.get(), gson.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#proviesOkHttpClient( okhttp3.Interceptor)
   */
  public static final class ProviesOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final ApiModule module;

    private Binding<Interceptor> interceptor;

    public ProviesOkHttpClientProvidesAdapter(ApiModule module) {
      super("okhttp3.OkHttpClient", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "proviesOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      interceptor = (Binding<Interceptor>) linker.requestBinding("okhttp3.Interceptor", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(interceptor);
    }

    /**
     * Each interceptor.get() call creates a fresh interceptor because that binding is not a
     * singleton. Since OkHttpClient is a singleton, this runs only once per graph.
     */
    @Override public OkHttpClient get() {
      return module.proviesOkHttpClient(interceptor.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideBaseUrl()
   */
  public static final class ProvideBaseUrlProvidesAdapter extends ProvidesBinding<HttpUrl> implements Provider<HttpUrl> {
    private final ApiModule module;

    public ProvideBaseUrlProvidesAdapter(ApiModule module) {
      super("okhttp3.HttpUrl", true, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideBaseUrl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Returns the static BASE_URL, which is fixed when ApiModule is loaded, so every caller sees
     * the same value.
     */
    @Override public HttpUrl get() {
      return module.provideBaseUrl();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#provideRequestInterceptor()
   */
  public static final class ProvideRequestInterceptorProvidesAdapter extends ProvidesBinding<Interceptor> implements Provider<Interceptor> {
    private final ApiModule module;

    public ProvideRequestInterceptorProvidesAdapter(ApiModule module) {
      // False here, unlike every other binding in this file, because provideRequestInterceptor has
      // no @Singleton. Any other class requesting Interceptor receives a new instance each time.
      super("okhttp3.Interceptor", false, "com.ralvatro.ahold.dependencymodules.ApiModule", "provideRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override public Interceptor get() {
      return module.provideRequestInterceptor();
    }
  }
}
