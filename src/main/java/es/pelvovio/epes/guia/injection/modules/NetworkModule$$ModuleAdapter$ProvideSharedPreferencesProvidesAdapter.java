/*
 * Connects NetworkModule's provideSharedPreferences to the injection graph: attach resolves the
 * application Context, getDependencies reports it, and get returns the preferences built from it.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class NetworkModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
  private final NetworkModule module;
  private Binding<Context> context;

  public NetworkModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter(NetworkModule module) {
    // Unqualified key marked singleton; the GuiaConfigManager binding requests this same key for
    // its configuration repository.
    super("android.content.SharedPreferences", true, "es.pelvovio.epes.guia.injection.modules.NetworkModule", "provideSharedPreferences");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // Depends only on the ForApplication Context, which another module must supply.
    context = (Binding<Context>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public SharedPreferences get() {
    // Throws if called before attach has set context.
    return module.provideSharedPreferences(context.get());
  }
}
