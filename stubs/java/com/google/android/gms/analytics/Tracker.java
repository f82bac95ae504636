package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (not served): nothing leaves the device; every hit is
 * logged under the tag "Tracker" with the values set on the tracker.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private final Map<String, String> values = new HashMap<String, String>();

    Tracker(String trackingId) {
        values.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    // Automatic activity tracking, advertising id, exception reporting and the session timeout
    // only shape what the real service collects; nothing is collected here.
    public void setSessionTimeout(long sessionTimeout) { }

    public void enableAutoActivityTracking(boolean enabled) { }

    public void enableAdvertisingIdCollection(boolean enabled) { }

    public void enableExceptionReporting(boolean enabled) { }

    /** Logs the hit; a session start ("&sc") applies to this hit only. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(values);
        hit.putAll(params);
        values.remove("&sc");
        Log.i(TAG, hit.toString());
    }
}
