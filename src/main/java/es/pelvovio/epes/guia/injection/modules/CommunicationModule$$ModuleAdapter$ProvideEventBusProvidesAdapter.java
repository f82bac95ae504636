package es.pelvovio.epes.guia.injection.modules;

import com.squareup.otto.Bus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which delegates
 * all {@link Provider} methods to the {@code CommunicationModule#provideEventBus() }
 * method in the {@code CommunicationModule} module.
 */
public final class CommunicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
  private final CommunicationModule module;

  public CommunicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(CommunicationModule module) {
    // The key must equal Bus's fully qualified name; true marks the binding as singleton.
    super("com.squareup.otto.Bus", true, "es.pelvovio.epes.guia.injection.modules.CommunicationModule", "provideEventBus");
    this.module = module;
    setLibrary(true);
  }

  @Override public Bus get() {
    // Creates a new bus on every call; one instance is shared only because of the singleton flag.
    return module.provideEventBus();
  }

}
