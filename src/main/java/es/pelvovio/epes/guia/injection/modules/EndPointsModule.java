package es.pelvovio.epes.guia.injection.modules;

import dagger.Provides;

import es.pelvovio.epes.guia.config.EndPointManager;

import javax.inject.Singleton;

/**
 * This module provide the end points of intended services.
 */
@dagger.Module(
        complete = false, // Do not require bindings outside of module
        library  = true
)
public class EndPointsModule
{

    /**
     * Singleton, so all consumers share one endpoint object; an overriding module can replace it.
     */
    @Singleton
    @Provides
    EndPointManager providesEndPointManager()
    {
        return new EndPointManager()
        {
            @Override
            public String getBaseUrl()
            {
                // The system property guia.baseUrl points the app at another server.
                return System.getProperty("guia.baseUrl", "https://services.example/mobile-core/guia/");
            }
        };
    }
}
