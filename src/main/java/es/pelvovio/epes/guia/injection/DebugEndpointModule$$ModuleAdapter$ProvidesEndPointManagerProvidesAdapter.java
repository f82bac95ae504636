package es.pelvovio.epes.guia.injection;

import dagger.internal.ProvidesBinding;

import es.pelvovio.epes.guia.config.EndPointManager;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which delegates
 * all {@link Provider} methods to the {@code DebugEndpointModule#providesEndPointManager() }
 * method in the {@code DebugEndpointModule} module.
 */
public final class DebugEndpointModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter extends ProvidesBinding<EndPointManager> implements Provider<EndPointManager> {
  private final DebugEndpointModule module;

  public DebugEndpointModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter(DebugEndpointModule module) {
    // The key must equal EndPointManager's fully qualified name; true marks the binding as
    // singleton.
    super("es.pelvovio.epes.guia.config.EndPointManager", true, "es.pelvovio.epes.guia.injection.DebugEndpointModule", "providesEndPointManager");
    this.module = module;
    // As a library binding, it is not reported as an error when nothing injects it.
    setLibrary(true);
  }

  /**
   * Calls the module on every get; reuse depends on the singleton flag above.
   */
  @Override public EndPointManager get() {
    return module.providesEndPointManager();
  }

}
