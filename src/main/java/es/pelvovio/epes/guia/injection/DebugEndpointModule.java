/*
 * Debug Dagger module that binds EndPointManager to a fixed base URL. It overrides that binding
 * from the other modules in the graph it is added to.
 */
package es.pelvovio.epes.guia.injection;

import dagger.Provides;

import es.pelvovio.epes.guia.config.EndPointManager;
import es.pelvovio.epes.guia.ui.modules.EpesActivityModule;

import javax.inject.Singleton;

@dagger.Module(
        library  = true,
        complete = false, // Do not require bindings outside of module
        addsTo = EpesActivityModule.class,
        overrides = true
)
public class DebugEndpointModule
{

    @Singleton
    @Provides
    EndPointManager providesEndPointManager()
    {
        // Unlike EndPointsModule, this reads no system property, so the URL cannot be changed at
        // run time.
        return new EndPointManager()
        {
            @Override
            public String getBaseUrl()
            {
                return "https://services.example/mobile-core/guia/";
            }
        };
    }
}
