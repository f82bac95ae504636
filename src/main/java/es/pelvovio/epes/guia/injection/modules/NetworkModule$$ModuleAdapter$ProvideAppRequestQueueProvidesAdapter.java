/*
 * Connects NetworkModule's provideAppRequestQueue to the injection graph under the AppRequestQueue
 * qualifier: attach resolves the application Context, getDependencies reports it, and get builds
 * the queue from it.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class NetworkModule$$ModuleAdapter$ProvideAppRequestQueueProvidesAdapter extends ProvidesBinding<RequestQueue> implements Provider<RequestQueue> {
  private final NetworkModule module;
  private Binding<Context> context;

  public NetworkModule$$ModuleAdapter$ProvideAppRequestQueueProvidesAdapter(NetworkModule module) {
    // Users must ask for RequestQueue with @AppRequestQueue; the DataRequestQueue binding has the
    // same type, so only the qualifier in this key keeps the two queues apart.
    super("@es.pelvovio.epes.guia.injection.qualifiers.AppRequestQueue()/com.android.volley.RequestQueue", true, "es.pelvovio.epes.guia.injection.modules.NetworkModule", "provideAppRequestQueue");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override public RequestQueue get() {
    // Calling get before attach fails, as context is still null.
    return module.provideAppRequestQueue(context.get());
  }
}
