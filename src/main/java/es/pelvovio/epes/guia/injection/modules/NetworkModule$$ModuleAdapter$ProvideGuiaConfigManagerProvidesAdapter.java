/*
 * Connects NetworkModule's provideGuiaConfigManager to the injection graph with four dependencies:
 * attach requests a binding for each, getDependencies reports all four so the graph can check
 * them, and get resolves them and passes them in the module method's parameter order.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import es.pelvovio.epes.guia.config.EndPointManager;
import es.pelvovio.epes.guia.config.GuiaConfigManager;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class NetworkModule$$ModuleAdapter$ProvideGuiaConfigManagerProvidesAdapter extends ProvidesBinding<GuiaConfigManager> implements Provider<GuiaConfigManager> {
  private final NetworkModule module;
  private Binding<EndPointManager> endPointManager;
  private Binding<Bus> bus;
  private Binding<RequestQueue> requestQueue;
  private Binding<SharedPreferences> sharedPreferences;

  public NetworkModule$$ModuleAdapter$ProvideGuiaConfigManagerProvidesAdapter(NetworkModule module) {
    // Unqualified key marked singleton; it matches the key registered in
    // NetworkModule$$ModuleAdapter.
    super("es.pelvovio.epes.guia.config.GuiaConfigManager", true, "es.pelvovio.epes.guia.injection.modules.NetworkModule", "provideGuiaConfigManager");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // EndPointManager and Bus are not provided by NetworkModule, so other modules in the graph
    // must bind them.
    endPointManager = (Binding<EndPointManager>) linker.requestBinding("es.pelvovio.epes.guia.config.EndPointManager", NetworkModule.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NetworkModule.class, getClass().getClassLoader());
    // The configuration manager gets the app queue, not the data queue, because this key carries
    // the AppRequestQueue qualifier.
    requestQueue = (Binding<RequestQueue>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.AppRequestQueue()/com.android.volley.RequestQueue", NetworkModule.class, getClass().getClassLoader());
    // Same unqualified SharedPreferences key that NetworkModule provides, so the configuration
    // repository stores into the default preferences.
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NetworkModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(endPointManager);
    getBindings.add(bus);
    getBindings.add(requestQueue);
    getBindings.add(sharedPreferences);
  }

  @Override public GuiaConfigManager get() {
    return module.provideGuiaConfigManager(endPointManager.get(), bus.get(), requestQueue.get(), sharedPreferences.get());
  }
}
