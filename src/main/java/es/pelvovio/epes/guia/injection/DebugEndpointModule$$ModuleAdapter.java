package es.pelvovio.epes.guia.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module}-annotated classes and their relationship to one another.
 * Modules with overridden bindings should be listed first.
 */
public final class DebugEndpointModule$$ModuleAdapter extends ModuleAdapter<DebugEndpointModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DebugEndpointModule$$ModuleAdapter() {
    // These flags must match the @Module annotation: overrides true, complete false, library true.
    super(DebugEndpointModule.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public DebugEndpointModule newModule() {
    return new DebugEndpointModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, DebugEndpointModule module) {
    // This key must be the same string as the one passed in the binding adapter.
    bindings.contributeProvidesBinding("es.pelvovio.epes.guia.config.EndPointManager", new DebugEndpointModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter(module));
  }

}
