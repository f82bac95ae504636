/*
 * Configuration manager bound to GuiaConfig objects; it only forwards its arguments to the generic
 * base class.
 */
package es.pelvovio.epes.guia.config;

import com.android.volley.RequestQueue;
import com.squareup.otto.Bus;

import es.calteto.movilidad.serviceutils.io.configuration.ConfigRepository;
import es.calteto.movilidad.serviceutils.io.configuration.ConfigurationManager;

/**
 * {@link es.calteto.movilidad.serviceutils.io.configuration.ConfigurationManager} implementation for Guia.</br>
 * This implementation handle {@link es.pelvovio.epes.guia.config.GuiaConfig} objects.
 */
public class GuiaConfigManager extends ConfigurationManager<GuiaConfig>
{

    public GuiaConfigManager(String baseUrl, Bus bus, RequestQueue requestQueue, ConfigRepository<GuiaConfig> configRepository)
    {
        // The base manager receives GuiaConfig.class together with the base URL, bus, request
        // queue and repository passed in.
        super(baseUrl,bus,requestQueue,GuiaConfig.class,configRepository);
    }

}
