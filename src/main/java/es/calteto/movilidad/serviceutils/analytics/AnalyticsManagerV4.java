/*
 * Google Analytics v4 implementation of AnalyticsManager that keeps named Tracker objects in a map
 * and sends screen views, events and session starts through them. Trackers are registered through
 * addTracker or initTrackers, and both set the init flag. Every send is skipped while disabled or
 * before the first registration. Each registration also makes its key the default tracker, so the
 * last one registered wins unless setDefaultTracker is called afterwards.
 */
package es.calteto.movilidad.serviceutils.analytics;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManagerV4 implements AnalyticsManager {
    /**
     * One Tracker per caller-chosen key, filled only by the two registration methods.
     */
    private Map<String, Tracker> trackers = new HashMap<String, Tracker>();
    private Context context;
    private String defaultTracker;
    private boolean enabled = true;
    /**
     * Turns true on the first registration and never goes back to false.
     */
    private boolean init = false;


    public AnalyticsManagerV4(Context context) {
        this.context = context;
    }

    public AnalyticsManager addTracker(String key, int res) {
        Tracker t = GoogleAnalytics.getInstance(context).newTracker(res);
        t.enableAutoActivityTracking(true);
        t.enableAdvertisingIdCollection(true);
        t.enableExceptionReporting(true);

        // Setup tracking for uncaught exceptions
        Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
                t, Thread.getDefaultUncaughtExceptionHandler(), context);
        // Each call wraps whatever default handler is current, so registering several trackers
        // chains one reporter per call in front of the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(myHandler);

        defaultTracker = key;
        trackers.put(key, t);
        init = true;
        return this;
    }

    public AnalyticsManager initTrackers(Map<String, String> trackers) {
        for (String key:trackers.keySet()) {
            // Unlike addTracker, these trackers take a tracking ID string, skip advertising ID
            // collection and the uncaught-exception handler, and use a 180-second session timeout.
            Tracker t = GoogleAnalytics.getInstance(context).newTracker(trackers.get(key));
            t.enableAutoActivityTracking(true);
            t.enableExceptionReporting(true);
            t.setSessionTimeout(180);

            // After the loop the default is the key the map iterated last, so call
            // setDefaultTracker to pin a specific one.
            defaultTracker = key;
            this.trackers.put(key, t);
        }

        // Set even for an empty map; with no earlier registration the default key stays null, and
        // sends then throw from getTracker.
        init = true;
        return this;
    }

    @Override
    public void startSession(String key) {
        if (enabled && init) {
            // The session-control parameter is stored on the tracker, so it applies to the hits
            // that tracker sends afterwards.
            getTracker(key).set("&sc", "start");
        }
    }

    public void startSession() {
        startSession(defaultTracker);
    }

    public void trackView(String name) {
        if (enabled && init) {
            // Views always go to the default tracker, whatever key was last used for events.
            Tracker t = getTracker(defaultTracker);
            t.setScreenName(name);
            t.send(new HitBuilders.AppViewBuilder().build());
        }
    }

    public void trackEvent(String key, AnalyticsEvent event) {
        if (enabled && init) {
            Tracker t = getTracker(key);
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory(event.getCategory())
                    .setAction(event.getAction());

            // Label and value are optional; null ones are left off the hit, while category and
            // action are always passed through.
            if (event.getLabel() != null) {
                eventBuilder.setLabel(event.getLabel());
            }
            if (event.getValue() != null) {
                eventBuilder.setValue(event.getValue());
            }

            t.send(eventBuilder.build());
        }
    }

    public void trackEvent(AnalyticsEvent event) {
        trackEvent(defaultTracker, event);
    }

    private Tracker getTracker(String key) {
        Tracker t = trackers.get(key);
        // Any key without a registered tracker throws, including a null default.
        if (t == null)
            throw new IllegalStateException("Tracker " + key + " has not been initialized");

        return t;
    }

    @Override
    public AnalyticsManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public AnalyticsManager setDefaultTracker(String key) {
        // Not checked against the map; an unknown key only fails on the next send.
        defaultTracker = key;
        return this;
    }


}
