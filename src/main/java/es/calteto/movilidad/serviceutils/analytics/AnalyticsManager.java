package es.calteto.movilidad.serviceutils.analytics;

import java.util.Map;

/**
 * Setters return this manager so configuration calls can be chained.
 */
public interface AnalyticsManager {

    /**
     * Sets the current enable state
     * */
    public AnalyticsManager setEnabled(boolean enabled);

    /**
     * Initialize the trackers map (name->analytics ID)
     * */
    public AnalyticsManager initTrackers(Map<String, String> trackers);

    /**
     * Registers one named tracker built from an integer identifier.
     */
    public AnalyticsManager addTracker(String name, int id);

    /**
     * Sets the default tracker. Must be one of the previously initialized
     * */
    public AnalyticsManager setDefaultTracker(String name);

    /**
     * Marks the next hit of the named tracker as a session start.
     */
    public void startSession(String name);

    public void startSession();
    /**
     * Track a view with the default tracker.
     * */
    public void trackView(String name);

    /**
     * Track an event with the default tracker.
     * */
    public void trackEvent(AnalyticsEvent event);

    /**
     * Track an event with the given tracker
     * */
    public void trackEvent(String trackerName, AnalyticsEvent event);
}
