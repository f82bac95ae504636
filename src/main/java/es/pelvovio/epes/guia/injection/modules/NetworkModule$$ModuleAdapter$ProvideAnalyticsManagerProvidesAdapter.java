/*
 * Connects NetworkModule's provideAnalyticsManager to the injection graph: attach looks up the
 * application Context binding, getDependencies reports it for graph checks, and get passes the
 * resolved Context to the module method.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import es.calteto.movilidad.serviceutils.analytics.AnalyticsManager;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class NetworkModule$$ModuleAdapter$ProvideAnalyticsManagerProvidesAdapter extends ProvidesBinding<AnalyticsManager> implements Provider<AnalyticsManager> {
  private final NetworkModule module;
  private Binding<Context> context;

  public NetworkModule$$ModuleAdapter$ProvideAnalyticsManagerProvidesAdapter(NetworkModule module) {
    // The key has no qualifier and must match the one NetworkModule$$ModuleAdapter registers; true
    // marks the binding singleton, like @Singleton on the module method.
    super("es.calteto.movilidad.serviceutils.analytics.AnalyticsManager", true, "es.pelvovio.epes.guia.injection.modules.NetworkModule", "provideAnalyticsManager");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // NetworkModule provides no Context, so another module must bind this ForApplication key.
    context = (Binding<Context>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public AnalyticsManager get() {
    return module.provideAnalyticsManager(context.get());
  }
}
