/*
 * Supplies the FirstRun-qualified BooleanPreference by linking to the SharedPreferences binding
 * and passing its instance to the module's provideFirstRunPreference. The linker must call attach
 * before get, because the sharedPreferences field stays null until then. getDependencies reports
 * that same binding so graph validation can see the edge.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import es.pelvovio.epes.guia.utils.BooleanPreference;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class EpesAppModule$$ModuleAdapter$ProvideFirstRunPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
  private final EpesAppModule module;
  private Binding<SharedPreferences> sharedPreferences;

  public EpesAppModule$$ModuleAdapter$ProvideFirstRunPreferenceProvidesAdapter(EpesAppModule module) {
    super("@es.pelvovio.epes.guia.injection.qualifiers.FirstRun()/es.pelvovio.epes.guia.utils.BooleanPreference", true, "es.pelvovio.epes.guia.injection.modules.EpesAppModule", "provideFirstRunPreference");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // The lookup key is the bare type name with no qualifier, so only an unqualified
    // SharedPreferences binding in the graph satisfies it; EpesAppModule is named as the
    // requester.
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", EpesAppModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sharedPreferences);
  }

  @Override public BooleanPreference get() {
    return module.provideFirstRunPreference(sharedPreferences.get());
  }
}
