package es.pelvovio.epes.guia.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import es.pelvovio.epes.guia.Host;
import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.adapters.model.NavigationDrawerEntry;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.ContentServer;

/**
 * The start gets the configuration from the server stand-in and applies it; offline it
 * still opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void pointAtTheServerStandIn() {
        // Set before each test and cleared after it, so the property doesn't leak into other tests
        // in the same JVM.
        System.setProperty("guia.baseUrl", Host.BASE_URL);
    }

    @After
    public void clearBaseUrl() {
        System.clearProperty("guia.baseUrl");
    }

    @Test
    public void startAppliesTheServersConfiguration() throws Exception {
        ContentServer server = Host.startServer();
        try {
            MainActivity main = Host.launch().get();

            // The data endpoints are the configuration's links.
            assertTrue(Host.waitFor(Host::dataWritten));

            // The analytics tracker is the configuration's.
            ListView list = (ListView) main.findViewById(R.id.navigation_drawer_sections);
            int imprint = NavigationDrawerEntry.IMPRINT.ordinal();
            list.performItemClick(null, imprint, imprint);
            String hits = ShadowLog.getLogsForTag("Tracker").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
            assertTrue(hits, hits.contains("&tid=UA-00000000-1"));
            assertTrue(hits, hits.contains("&cd=#estaticos/avisolegal"));
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the server running.
            server.stop();
        }
    }

    @Test
    public void offlineWithoutStoredConfigurationStillOpensTheMainScreen() throws Exception {
        MainActivity main = Host.launch().get();

        assertEquals(View.VISIBLE, main.findViewById(R.id.webView).getVisibility());
        // No server is started here, so nothing can be fetched and the data folder must not exist.
        assertFalse(Host.dataDir().exists());
    }
}
