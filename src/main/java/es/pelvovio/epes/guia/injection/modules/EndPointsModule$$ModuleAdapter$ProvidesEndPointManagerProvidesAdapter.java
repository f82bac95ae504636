package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.ProvidesBinding;

import es.pelvovio.epes.guia.config.EndPointManager;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which delegates
 * all {@link Provider} methods to the {@code EndPointsModule#providesEndPointManager() }
 * method in the {@code EndPointsModule} module.
 */
public final class EndPointsModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter extends ProvidesBinding<EndPointManager> implements Provider<EndPointManager> {
  private final EndPointsModule module;

  public EndPointsModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter(EndPointsModule module) {
    // The key must equal EndPointManager's fully qualified name; true marks the binding as
    // singleton.
    super("es.pelvovio.epes.guia.config.EndPointManager", true, "es.pelvovio.epes.guia.injection.modules.EndPointsModule", "providesEndPointManager");
    this.module = module;
    setLibrary(true);
  }

  /**
   * Calls the module on every get; reuse depends on the singleton flag above.
   */
  @Override public EndPointManager get() {
    return module.providesEndPointManager();
  }

}
