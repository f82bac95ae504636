package es.pelvovio.epes.guia.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.squareup.otto.Subscribe;

import es.calteto.movilidad.serviceutils.analytics.AnalyticsManager;
import es.calteto.movilidad.serviceutils.configuration.ConfigurationReadyEvent;
import es.calteto.movilidad.serviceutils.web.WebApp;
import es.pelvovio.epes.guia.config.GuiaConfig;
import es.pelvovio.epes.guia.config.GuiaConfigManager;
import es.pelvovio.epes.guia.ui.base.EpesActivity;

import java.security.GeneralSecurityException;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Actividad de arranque: obtiene la configuración, la aplica y abre {@link MainActivity}.
 */
public class SplashActivity extends EpesActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    @Inject
    GuiaConfigManager mConfigManager;

    @Inject
    WebApp mWebApp;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkSsl();
        mConfigManager.loadConfig();
    }

    /**
     * Llega con la configuración del servidor o con un error; sin red se usa la guardada, si la hay.
     */
    @Subscribe
    public void onConfigurationReady(ConfigurationReadyEvent<GuiaConfig> event) {
        // getConfig() posts the stored configuration again, and that event finds us finishing.
        if (isFinishing()) {
            return;
        }
        if (event.isOk()) {
            applyConfig(event.getConfig());
        } else if (mConfigManager.isConfigLoaded()) {
            applyConfig(mConfigManager.getConfig());
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void applyConfig(GuiaConfig config) {
        mWebApp.setApplicationUrl(config.getApplicationUrl());
        mWebApp.setDataService(config);
        mAnalyticsManager.initTrackers(config.getTrackers());
    }

    /**
     * Las conexiones HTTPS usan TLS 1.2.
     */
    public static void checkSsl() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "TLS 1.2 no disponible", e);
        }
    }
}
