/*
 * Runs library classes under Robolectric: notification processors looked up by type with a default
 * key, Gson building Field subclasses from the type string, a numeric input filter, a bus that
 * delivers on the main thread, and tracker hits read back from the log.
 */
package es.calteto.movilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.SpannedString;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;

import es.calteto.movilidad.common.processors.notifications.NotificationProcessor;
import es.calteto.movilidad.common.processors.notifications.NotificationProcessorManager;
import es.calteto.movilidad.serviceutils.analytics.AnalyticsEvent;
import es.calteto.movilidad.serviceutils.analytics.AnalyticsManagerV4;
import es.calteto.movilidad.serviceutils.io.MainThreadBus;
import es.calteto.movilidad.serviceutils.model.DatePick;
import es.calteto.movilidad.serviceutils.model.Field;
import es.calteto.movilidad.serviceutils.model.FieldAdapter;
import es.calteto.movilidad.serviceutils.model.NumericInputFilter;
import es.calteto.movilidad.serviceutils.model.NumericTextBox;
import es.calteto.movilidad.serviceutils.model.Radio;
import es.calteto.movilidad.serviceutils.model.TextBox;
import es.pelvovio.epes.guia.Host;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Notification processor lookup, FieldAdapter, NumericInputFilter, MainThreadBus and the
 * analytics manager on the stand-in tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * A processor whose only behaviour that matters here is the type it reports.
     */
    private static NotificationProcessor<String> processor(final String type) {
        return new NotificationProcessor<String>() {
            @Override
            public boolean makeAction(String notification) {
                return true;
            }

            @Override
            public void createNotification(String notification) {
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }

    @Test
    public void notificationProcessorLookupFallsBackToTheDefaultKey() {
        NotificationProcessorManager<String> manager = new NotificationProcessorManager<String>(RuntimeEnvironment.getApplication()) { };
        NotificationProcessor<String> alert = processor("ALERTA");
        NotificationProcessor<String> fallback = processor("DEFECTO");
        manager.addProcessor(alert);

        // Lower-case "alerta" finds the processor registered as "ALERTA", so the lookup ignores
        // case.
        assertSame(alert, manager.getProcessor("alerta", "defecto"));
        // No processor for "otra" and none yet for "defecto", so the lookup yields null.
        assertNull(manager.getProcessor("otra", "defecto"));
        manager.addProcessor(fallback);
        assertSame(fallback, manager.getProcessor("otra", "defecto"));
        assertSame(fallback, manager.getProcessor(null, "defecto"));
    }

    @Test
    public void fieldAdapterMakesEachFieldType() {
        // Without this registration, Gson would build plain Field objects.
        Gson gson = new GsonBuilder().registerTypeAdapter(Field.class, new FieldAdapter()).create();

        assertTrue(gson.fromJson("{\"type\":\"RADIO\"}", Field.class) instanceof Radio);
        assertTrue(gson.fromJson("{\"type\":\"TEXTBOX\"}", Field.class) instanceof TextBox);
        assertTrue(gson.fromJson("{\"type\":\"NUMERICTEXTBOX\"}", Field.class) instanceof NumericTextBox);
        assertTrue(gson.fromJson("{\"type\":\"DATE_PICK\"}", Field.class) instanceof DatePick);
        // Serialized as Field, a new TextBox writes only its type field, set to TEXTBOX.
        assertEquals("{\"type\":\"TEXTBOX\"}", gson.toJson(new TextBox(), Field.class));
    }

    @Test
    public void numericInputFilterKeepsTheValueInRange() {
        NumericInputFilter filter = new NumericInputFilter("100", "1");

        // Inserting "0" after "1" gives 10, inside the range, and null keeps the input as typed.
        assertNull(filter.filter("0", 0, 1, new SpannedString("1"), 1, 1));
        // Inserting "1" after "10" gives 101, above 100, and the empty string drops the keystroke.
        assertEquals("", filter.filter("1", 0, 1, new SpannedString("10"), 2, 2));
        // Typed over a selection, the value checked is the text that results.
        assertNull(filter.filter("5", 0, 1, new SpannedString("99"), 0, 2));
        assertEquals("", filter.filter("-", 0, 1, new SpannedString(""), 0, 0));
    }

    /**
     * Records the thread of each delivery.
     */
    private final List<Thread> deliveries = new java.util.ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        deliveries.add(Thread.currentThread());
    }

    @Test
    public void mainThreadBusDeliversOnTheMainThread() throws Exception {
        MainThreadBus bus = new MainThreadBus();
        bus.register(this);

        Thread other = new Thread(() -> bus.post("hola"));
        other.start();
        other.join();
        // Nothing arrives while the posting thread runs, because the bus hands the delivery to the
        // main thread instead.
        assertTrue(deliveries.isEmpty());
        // The single delivery is queued for the main looper; the assertion needs Host.waitFor to
        // return true once it is recorded.
        assertTrue(Host.waitFor(() -> deliveries.size() == 1));
        assertSame(Looper.getMainLooper().getThread(), deliveries.get(0));
    }

    private static List<String> hits() {
        // Each tracker hit is read back as the message of a log entry under the tag Tracker.
        return ShadowLog.getLogsForTag("Tracker").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void analyticsHitsReachTheTracker() {
        // The default uncaught-exception handler is saved here and restored in finally, so a
        // handler set during the test does not reach other tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            AnalyticsManagerV4 analytics = new AnalyticsManagerV4(RuntimeEnvironment.getApplication());
            analytics.trackView("antes");
            // With no tracker added yet, trackView sends nothing.
            assertTrue(hits().isEmpty());

            analytics.addTracker("guia", 7);
            analytics.startSession();
            analytics.trackView("Inicio");
            analytics.trackEvent(new AnalyticsEvent("Menu category", "Menu button Pressed", "#estaticos/autores"));
            // Hits while disabled are dropped, so exactly two hits remain: the Inicio view and the
            // menu event.
            analytics.setEnabled(false).trackView("desactivado");

            List<String> hits = hits();
            assertEquals(2, hits.size());
            // The first hit after startSession carries sc=start, the screen name as cd and the 7
            // passed to addTracker as tid.
            assertTrue(hits.get(0), hits.get(0).contains("&cd=Inicio") && hits.get(0).contains("&sc=start") && hits.get(0).contains("&tid=7"));
            assertTrue(hits.get(1), hits.get(1).contains("&ec=Menu category") && hits.get(1).contains("&el=#estaticos/autores"));
            // Only that first hit starts the session; the event after it carries no sc parameter.
            assertFalse(hits.get(1), hits.get(1).contains("&sc="));

            try {
                analytics.setEnabled(true).trackEvent("otro", new AnalyticsEvent());
                // AssertionError is not an IllegalStateException, so it escapes the catch and
                // fails the test.
                throw new AssertionError("an unknown tracker is refused");
            } catch (IllegalStateException expected) {
                // refused
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
