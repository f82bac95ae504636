/*
 * Registers EpesAppModule with Dagger. The constructor declares which classes the module may
 * inject, the modules it pulls in, and its complete and library flags. getBindings hands the graph
 * one adapter per provider method, and all four adapters share the same module instance. Keys
 * passed to contributeProvidesBinding must equal the keys the adapters pass to their own super
 * constructors, or lookups would not match the bindings.
 */
package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link dagger.Module}s, their entry-points, and their static injections used when
 * binding providers.
 */
public final class EpesAppModule$$ModuleAdapter extends ModuleAdapter<EpesAppModule> {
  /**
   * Each entry carries the members/ prefix, which names a members-injection key rather than a
   * provided type.
   */
  private static final String[] INJECTS = { "members/es.pelvovio.epes.guia.EpesApplication", "members/es.pelvovio.epes.guia.ui.app.WebApplicationFragment", "members/es.pelvovio.epes.guia.ui.app.SplashActivity", "members/es.pelvovio.epes.guia.ui.dialog.UpdateApplicationDialogFragment", "members/es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment", "members/es.pelvovio.epes.guia.ui.app.MainActivity", "members/es.pelvovio.epes.guia.ui.app.WebApplicationFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { CommunicationModule.class, NetworkModule.class, EndPointsModule.class };

  public EpesAppModule$$ModuleAdapter() {
    // In order, the arguments set no overrides, pass the included modules, and set complete to
    // true and library to true, mirroring the Module annotation.
    super(EpesAppModule.class, INJECTS, STATIC_INJECTIONS, false,INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, EpesAppModule module) {
    map.contributeProvidesBinding("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", new EpesAppModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(module));
    map.contributeProvidesBinding("es.pelvovio.epes.guia.EpesApplication", new EpesAppModule$$ModuleAdapter$ProvideEpesApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("@es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer()/es.pelvovio.epes.guia.utils.BooleanPreference", new EpesAppModule$$ModuleAdapter$ProvideHasUserViewedDisclaimerPreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@es.pelvovio.epes.guia.injection.qualifiers.FirstRun()/es.pelvovio.epes.guia.utils.BooleanPreference", new EpesAppModule$$ModuleAdapter$ProvideFirstRunPreferenceProvidesAdapter(module));
  }
}
