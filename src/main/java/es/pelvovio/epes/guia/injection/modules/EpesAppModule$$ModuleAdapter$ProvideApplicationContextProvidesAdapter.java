/*
 * Supplies the application, as a ForApplication-qualified Context, by delegating each get to the
 * module; it depends on no other bindings, so attach and getDependencies are not overridden.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class EpesAppModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
  private final EpesAppModule module;

  public EpesAppModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(EpesAppModule module) {
    // The key must equal the one getBindings registers this adapter under; true marks the binding
    // as a singleton.
    super("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", true, "es.pelvovio.epes.guia.injection.modules.EpesAppModule", "provideApplicationContext");
    this.module = module;
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideApplicationContext();
  }
}
