package es.pelvovio.epes.guia.injection.modules;

import com.squareup.otto.Bus;

import dagger.Provides;

import es.calteto.movilidad.serviceutils.io.MainThreadBus;

import javax.inject.Singleton;

@dagger.Module(
        complete = false, // Do not require bindings outside of module
        library  = true
)
public class CommunicationModule
{

    /**
     * Provides the application-wide event bus.
     */
    @Provides
    @Singleton
    Bus provideEventBus()
    {
        // A MainThreadBus rather than a plain Bus; @Singleton keeps one shared instance.
        return new MainThreadBus();
    }

}
