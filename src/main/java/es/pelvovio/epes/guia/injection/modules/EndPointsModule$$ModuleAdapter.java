package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module}-annotated classes and their relationship to one another.
 * Modules with overridden bindings should be listed first.
 */
public final class EndPointsModule$$ModuleAdapter extends ModuleAdapter<EndPointsModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EndPointsModule$$ModuleAdapter() {
    // These flags must match the @Module annotation: no override, complete false, library true.
    super(EndPointsModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public EndPointsModule newModule() {
    return new EndPointsModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, EndPointsModule module) {
    // This key must be the same string as the one passed in the binding adapter.
    bindings.contributeProvidesBinding("es.pelvovio.epes.guia.config.EndPointManager", new EndPointsModule$$ModuleAdapter$ProvidesEndPointManagerProvidesAdapter(module));
  }

}
