/*
 * Supplies the unqualified EpesApplication binding by calling provideEpesApplication on the module
 * whenever get runs; it has no dependencies, so no linking step is needed.
 */
package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.ProvidesBinding;

import es.pelvovio.epes.guia.EpesApplication;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class EpesAppModule$$ModuleAdapter$ProvideEpesApplicationProvidesAdapter extends ProvidesBinding<EpesApplication> implements Provider<EpesApplication> {
  private final EpesAppModule module;

  public EpesAppModule$$ModuleAdapter$ProvideEpesApplicationProvidesAdapter(EpesAppModule module) {
    super("es.pelvovio.epes.guia.EpesApplication", true, "es.pelvovio.epes.guia.injection.modules.EpesAppModule", "provideEpesApplication");
    this.module = module;
    // Library bindings are exempt from Dagger's unused-binding check, so the graph validates even
    // if nothing injects EpesApplication.
    setLibrary(true);
  }

  @Override public EpesApplication get() {
    return module.provideEpesApplication();
  }
}
