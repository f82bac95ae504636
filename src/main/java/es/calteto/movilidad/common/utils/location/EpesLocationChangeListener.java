package es.calteto.movilidad.common.utils.location;

import android.location.Location;

/**
 * Callback for classes that react to each new location.
 */
public interface EpesLocationChangeListener {
    /**
     * Invocado cuando se produce un cambio en la localización.
     * @param location Nueva localización.
     */
    void useNewLocation(final Location location);
}
