/*
 * Registers EverythingFreshModule's single provider, the StoresApi binding, with a Dagger 1 graph
 * under the type's fully qualified name. Its attach step requests the retrofit2.Retrofit binding,
 * which this module does not supply and which comes from the ApiModule bindings of the graph it
 * extends. get then passes that Retrofit to provideStoresApi.
 */
package com.ralvatro.ahold.dependencymodules;

import com.ralvatro.ahold.common.restapi.StoresApi;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A manifest of {@code @Provides} methods for {@link EverythingFreshModule}.
 */
public final class EverythingFreshModule$$ModuleAdapter extends ModuleAdapter<EverythingFreshModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EverythingFreshModule$$ModuleAdapter() {
    // Same flags as the module annotation: no injects, no includes, overrides false, complete
    // false and library true.
    super(EverythingFreshModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Unlike ApiModule's adapter, this one can build its own module, because EverythingFreshModule
   * has a no-argument constructor and holds no state.
   */
  @Override public EverythingFreshModule newModule() {
    return new EverythingFreshModule();
  }

  @Override public void getBindings(BindingsGroup map, EverythingFreshModule module) {
    map.contributeProvidesBinding("com.ralvatro.ahold.common.restapi.StoresApi", new ProvideStoresApiProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see EverythingFreshModule#provideStoresApi( retrofit2.Retrofit)
   */
  public static final class ProvideStoresApiProvidesAdapter extends ProvidesBinding<StoresApi> implements Provider<StoresApi> {
    private final EverythingFreshModule module;

    private Binding<Retrofit> retrofit;

    public ProvideStoresApiProvidesAdapter(EverythingFreshModule module) {
      super("com.ralvatro.ahold.common.restapi.StoresApi", true, "com.ralvatro.ahold.dependencymodules.EverythingFreshModule", "provideStoresApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", EverythingFreshModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofit);
    }

    @Override public StoresApi get() {
      return module.provideStoresApi(retrofit.get());
    }
  }
}
