/*
 * Describes NetworkModule to the injection graph: the constructor declares that it injects no
 * classes, has no static injections, overrides nothing and includes no other modules, newModule
 * creates the instance, and getBindings registers one provider binding per provider method under
 * its key.
 */
package es.pelvovio.epes.guia.injection.modules;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module}-annotated classes and their relationship to one another.
 * Modules with overridden bindings should be listed first.
 */
public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NetworkModule$$ModuleAdapter() {
    // The flags mirror @Module(complete = false, library = true): the graph may leave some of this
    // module's dependencies to other modules, and its bindings may go unused.
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public NetworkModule newModule() {
    return new NetworkModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, NetworkModule module) {
    // Each key here must equal the key that adapter passes to its own constructor; the two queue
    // keys differ only by qualifier, and the seven entries match the seven provider methods of
    // NetworkModule.
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new NetworkModule$$ModuleAdapter$ProvideSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("@es.pelvovio.epes.guia.injection.qualifiers.AppRequestQueue()/com.android.volley.RequestQueue", new NetworkModule$$ModuleAdapter$ProvideAppRequestQueueProvidesAdapter(module));
    bindings.contributeProvidesBinding("@es.pelvovio.epes.guia.injection.qualifiers.DataRequestQueue()/com.android.volley.RequestQueue", new NetworkModule$$ModuleAdapter$ProvideDataRequestQueueProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.path.android.jobqueue.JobManager", new NetworkModule$$ModuleAdapter$ProvideJobManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("es.calteto.movilidad.serviceutils.web.WebApp", new NetworkModule$$ModuleAdapter$ProvideWebAppProvidesAdapter(module));
    bindings.contributeProvidesBinding("es.calteto.movilidad.serviceutils.analytics.AnalyticsManager", new NetworkModule$$ModuleAdapter$ProvideAnalyticsManagerProvidesAdapter(module));
    bindings.contributeProvidesBinding("es.pelvovio.epes.guia.config.GuiaConfigManager", new NetworkModule$$ModuleAdapter$ProvideGuiaConfigManagerProvidesAdapter(module));
  }

}
