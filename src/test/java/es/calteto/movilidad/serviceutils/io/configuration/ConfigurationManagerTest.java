/*
 * Runs GuiaConfigManager against a RequestQueue whose network function records every request and
 * answers each one with CONFIG, or throws the VolleyError held in failure. The manager stores what
 * it loads through a repository over the default shared preferences and posts events on a bus. The
 * two subscriber methods collect those events into one list, so tests assert on the order and
 * number of events and on how many requests reached the network.
 */
package es.calteto.movilidad.serviceutils.io.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import es.calteto.movilidad.serviceutils.configuration.ConfigurationReadyEvent;
import es.calteto.movilidad.serviceutils.configuration.NewConfigurationEvent;
import es.calteto.movilidad.serviceutils.io.MainThreadBus;
import es.pelvovio.epes.guia.Host;
import es.pelvovio.epes.guia.config.GuiaConfig;
import es.pelvovio.epes.guia.config.GuiaConfigManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The configuration store and reload, on a request queue whose network answers in place of the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    /**
     * The body every successful request returns; the values are read as bean properties and the
     * links are read by rel through getHref.
     */
    private static final String CONFIG = "{\"values\":{\"applicationUrl\":\"http://app\",\"trackerGuiaFarma\":\"UA-1\"},"
            + "\"links\":[{\"rel\":\"farmaco\",\"href\":\"http://data/farmaco\"}]}";

    /**
     * Each request the queue hands to the network, in order; a config served from storage never
     * appears here.
     */
    private final List<Request<?>> requests = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    private SharedPreferences preferences;
    private RequestQueue queue;
    private Bus bus;
    /**
     * When set, every network call throws this error instead of answering.
     */
    private VolleyError failure;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // NoCache keeps Volley's own cache out of the way, so every request added to the queue
        // reaches this network function.
        queue = new RequestQueue(new NoCache(), request -> {
            requests.add(request);
            if (failure != null) {
                throw failure;
            }
            return new NetworkResponse(200, CONFIG.getBytes(StandardCharsets.UTF_8), new HashMap<String, String>(), false);
        });
        // Starts the queue's dispatcher threads; without this call, requests would stay in the
        // queue and no event would arrive.
        queue.start();
        bus = new MainThreadBus();
        // Registering this object makes the bus deliver both event types to onReady and onNew.
        bus.register(this);
    }

    @Subscribe
    public void onReady(ConfigurationReadyEvent<GuiaConfig> event) {
        events.add(event);
    }

    @Subscribe
    public void onNew(NewConfigurationEvent<GuiaConfig> event) {
        events.add(event);
    }

    private GuiaConfigManager manager() {
        return new GuiaConfigManager("http://config", bus, queue,
                new SharedPreferncesConfigRepository<GuiaConfig>(preferences, GuiaConfig.class));
    }

    @Test
    public void withoutStoredConfigGetConfigLoadsItAndTheBeanIsPostedAndStored() throws Exception {
        GuiaConfigManager manager = manager();
        assertFalse(manager.isConfigLoaded());
        try {
            manager.getConfig();
            fail();
        } catch (IllegalStateException expected) {
            // the load has started
        }
        // Waits for two events: the new configuration and then the ready event, in the order they
        // are read below.
        assertTrue(Host.waitFor(() -> events.size() == 2));

        NewConfigurationEvent<GuiaConfig> fresh = (NewConfigurationEvent<GuiaConfig>) events.get(0);
        ConfigurationReadyEvent<GuiaConfig> ready = (ConfigurationReadyEvent<GuiaConfig>) events.get(1);
        assertEquals("http://app", fresh.getConfig().getApplicationUrl());
        assertEquals("http://data/farmaco", ready.getConfig().getHref("farmaco"));
        assertEquals("http://config", requests.get(0).getUrl());

        // A new manager finds it stored and posts it without a request.
        GuiaConfigManager again = manager();
        // The stored config is already visible when the manager is built, before any request is
        // made.
        assertTrue(again.isConfigLoaded());
        assertEquals("UA-1", again.getConfig().getTrackerGuiaFarma());
        // Reading the stored config posts a third event and sends no request, so the request count
        // stays at one.
        assertEquals(3, events.size());
        assertEquals(1, requests.size());
    }

    @Test
    public void credentialsReachTheRequest() throws Exception {
        GuiaConfigManager manager = manager();
        manager.setCredentials("user", "pw");
        manager.loadConfig();
        assertTrue(Host.waitFor(() -> events.size() == 2));

        // The header value is Basic followed by the Base64 form of user and password joined by a
        // colon, as HTTP basic authentication defines it.
        assertEquals("Basic dXNlcjpwdw==", requests.get(0).getHeaders().get("Authorization"));
    }

    @Test
    public void aFailedLoadPostsAnErrorEvent() throws Exception {
        failure = new VolleyError("sin red");
        manager().loadConfig();
        // A failed load posts only one event, the ready event, with no new-configuration event
        // before it.
        assertTrue(Host.waitFor(() -> events.size() == 1));

        ConfigurationReadyEvent<?> event = (ConfigurationReadyEvent<?>) events.get(0);
        assertFalse(event.isOk());
        // Nothing was stored, so a new manager over the same preferences still has no config.
        assertFalse(manager().isConfigLoaded());
    }
}
