/*
 * Configuration resource with an id, date, application name and a map of string values. Its
 * accessors read the application URL and the tracker id from that map by fixed keys.
 */
package es.pelvovio.epes.guia.config;

import com.google.gson.annotations.Expose;

import es.calteto.movilidad.serviceutils.model.ResourceSupport;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON fields are skipped, so extra server keys do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuiaConfig extends ResourceSupport
{
    private static final String APPLICATION_URL       = "applicationUrl";
    private static final String TRACKER_GUIA_FARMA    = "trackerGuiaFarma";
    public static final String  TRACKER_NAME          = "guiaFarma";

    @Expose
    private String              id;
    @Expose
    private Map<String, String> values;

    @Expose
    private long                date;
    @Expose
    private String              application;

    public GuiaConfig()
    {
    }

    public String getApplicationUrl()
    {
        return values.get(APPLICATION_URL);
    }

    public String getTrackerGuiaFarma()
    {
        return values.get(TRACKER_GUIA_FARMA);
    }

    public void setValues(Map<String, String> values)
    {
        this.values = values;
    }

    /**
     * Builds a new one-entry map on each call, keyed by TRACKER_NAME. The value is null when
     * values lacks the tracker key.
     */
    public Map<String, String> getTrackers()
    {
        HashMap<String, String> trackersMap = new HashMap<String, String>();
        trackersMap.put(TRACKER_NAME, getTrackerGuiaFarma());
        return trackersMap;
    }
}
