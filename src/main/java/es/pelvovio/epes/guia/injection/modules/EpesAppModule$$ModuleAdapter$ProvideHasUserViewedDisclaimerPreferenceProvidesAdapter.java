/*
 * Supplies the disclaimer-viewed BooleanPreference, wiring SharedPreferences the same way as the
 * FirstRun adapter. attach resolves the unqualified SharedPreferences binding, getDependencies
 * exposes it to graph checks, and get builds the preference through the module. Calling get before
 * attach would dereference a null field.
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
public final class EpesAppModule$$ModuleAdapter$ProvideHasUserViewedDisclaimerPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
  private final EpesAppModule module;
  private Binding<SharedPreferences> sharedPreferences;

  public EpesAppModule$$ModuleAdapter$ProvideHasUserViewedDisclaimerPreferenceProvidesAdapter(EpesAppModule module) {
    // Injection sites must use the HasUserViewedDisclaimer qualifier to receive this preference.
    super("@es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer()/es.pelvovio.epes.guia.utils.BooleanPreference", true, "es.pelvovio.epes.guia.injection.modules.EpesAppModule", "provideHasUserViewedDisclaimerPreference");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", EpesAppModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only get-time dependencies are reported; injectMembersBindings is left untouched because
    // this binding has no injected fields.
    getBindings.add(sharedPreferences);
  }

  @Override public BooleanPreference get() {
    // The true singleton flag passed to super makes the graph reuse the first preference built
    // here rather than call the module again.
    return module.provideHasUserViewedDisclaimerPreference(sharedPreferences.get());
  }
}
