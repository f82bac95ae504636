package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module}-annotated classes and their relationship to one another.
 * Modules with overridden bindings should be listed first.
 */
public final class CommunicationModule$$ModuleAdapter extends ModuleAdapter<CommunicationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CommunicationModule$$ModuleAdapter() {
    // These flags must match the @Module annotation: no override, complete false, library true.
    super(CommunicationModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public CommunicationModule newModule() {
    return new CommunicationModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, CommunicationModule module) {
    // This key must be the same string as the one passed in the provides adapter.
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new CommunicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(module));
  }

}
