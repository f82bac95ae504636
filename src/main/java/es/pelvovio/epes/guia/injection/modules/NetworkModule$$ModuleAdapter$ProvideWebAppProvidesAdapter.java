/*
 * Connects NetworkModule's provideWebApp to the injection graph with five dependencies: attach
 * requests each binding, getDependencies reports all five for graph checks, and get resolves them
 * and calls the module method. Until attach has run, every field except module is null and get
 * fails.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import es.calteto.movilidad.serviceutils.web.WebApp;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ProvidesBinding} which can provide bindings for {@literal @}Provides-
 * annotated methods.
 */
public final class NetworkModule$$ModuleAdapter$ProvideWebAppProvidesAdapter extends ProvidesBinding<WebApp> implements Provider<WebApp> {
  private final NetworkModule module;
  private Binding<Context> context;
  private Binding<Bus> bus;
  private Binding<RequestQueue> appQueue;
  private Binding<RequestQueue> dataQueue;
  private Binding<JobManager> jobManager;

  public NetworkModule$$ModuleAdapter$ProvideWebAppProvidesAdapter(NetworkModule module) {
    // Unqualified key marked singleton, matching the entry registered in
    // NetworkModule$$ModuleAdapter.
    super("es.calteto.movilidad.serviceutils.web.WebApp", true, "es.pelvovio.epes.guia.injection.modules.NetworkModule", "provideWebApp");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
    // Bus has no provider in NetworkModule and must come from another module.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NetworkModule.class, getClass().getClassLoader());
    // appQueue and dataQueue share the type RequestQueue and differ only in the qualifier part of
    // their keys; swapping these two keys would hand each queue to the other parameter without any
    // error.
    appQueue = (Binding<RequestQueue>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.AppRequestQueue()/com.android.volley.RequestQueue", NetworkModule.class, getClass().getClassLoader());
    dataQueue = (Binding<RequestQueue>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.DataRequestQueue()/com.android.volley.RequestQueue", NetworkModule.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", NetworkModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(bus);
    getBindings.add(appQueue);
    getBindings.add(dataQueue);
    getBindings.add(jobManager);
  }

  @Override public WebApp get() {
    // Argument order follows provideWebApp's parameter list: context, bus, app queue, data queue,
    // job manager.
    return module.provideWebApp(context.get(), bus.get(), appQueue.get(), dataQueue.get(), jobManager.get());
  }
}
