/*
 * Builds the shared services the app injects: default preferences, two request queues told apart
 * by qualifier, a job manager, the web application, analytics and the configuration manager, each
 * once per graph through @Singleton. The Context, Bus and EndPointManager come from other modules,
 * which complete = false allows; WebApp and GuiaConfigManager are built from other providers'
 * results.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.Provides;

import es.calteto.movilidad.serviceutils.analytics.AnalyticsManager;
import es.calteto.movilidad.serviceutils.analytics.AnalyticsManagerV4;
import es.calteto.movilidad.serviceutils.io.Volley;
import es.calteto.movilidad.serviceutils.io.configuration.SharedPreferncesConfigRepository;
import es.calteto.movilidad.serviceutils.web.WebApp;
import es.calteto.movilidad.serviceutils.web.WebAppImpl;
import es.pelvovio.epes.guia.config.EndPointManager;
import es.pelvovio.epes.guia.config.GuiaConfig;
import es.pelvovio.epes.guia.config.GuiaConfigManager;
import es.pelvovio.epes.guia.injection.qualifiers.AppRequestQueue;
import es.pelvovio.epes.guia.injection.qualifiers.DataRequestQueue;
import es.pelvovio.epes.guia.injection.qualifiers.ForApplication;

import javax.inject.Singleton;

/**
 * Preferences, request queues, jobs, the web application, analytics and the configuration.
 */
@dagger.Module(
        complete = false, // Do not require bindings outside of module
        library  = true
)
public class NetworkModule
{

    @Provides @Singleton
    SharedPreferences provideSharedPreferences(@ForApplication Context context)
    {
        // The default preferences file of the application Context; the configuration repository
        // below writes into the same store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides @Singleton @AppRequestQueue
    RequestQueue provideAppRequestQueue(@ForApplication Context context)
    {
        // Called once per qualifier with a different name; which queue a consumer gets depends
        // only on the qualifier it asks for.
        return Volley.newRequestQueue(context, "app");
    }

    @Provides @Singleton @DataRequestQueue
    RequestQueue provideDataRequestQueue(@ForApplication Context context)
    {
        return Volley.newRequestQueue(context, "data");
    }

    @Provides @Singleton
    JobManager provideJobManager(@ForApplication Context context)
    {
        return new JobManager(context);
    }

    @Provides @Singleton
    WebApp provideWebApp(@ForApplication Context context, Bus bus, @AppRequestQueue RequestQueue appQueue,
                         @DataRequestQueue RequestQueue dataQueue, JobManager jobManager)
    {
        // The web application receives both queues, and the argument order must match WebAppImpl's
        // constructor.
        return new WebAppImpl(context, bus, appQueue, dataQueue, jobManager);
    }

    @Provides @Singleton
    AnalyticsManager provideAnalyticsManager(@ForApplication Context context)
    {
        return new AnalyticsManagerV4(context);
    }

    @Provides @Singleton
    GuiaConfigManager provideGuiaConfigManager(EndPointManager endPointManager, Bus bus,
                                               @AppRequestQueue RequestQueue requestQueue,
                                               SharedPreferences sharedPreferences)
    {
        // The base URL string is read once, when this singleton is built; the repository stores
        // GuiaConfig objects in the injected default SharedPreferences.
        return new GuiaConfigManager(endPointManager.getBaseUrl(), bus, requestQueue,
                new SharedPreferncesConfigRepository<GuiaConfig>(sharedPreferences, GuiaConfig.class));
    }
}
