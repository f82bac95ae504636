package es.calteto.movilidad.exception;

/**
 * Checked, so callers must catch or declare Google Play Services failures.
 */
public class GooglePlayServicesException extends Exception {

    /**
     * Constructor.
     * @param message Mensaje de error.
     */
    public GooglePlayServicesException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param message Mensaje de error.
     * @param cause Causa.
     */
    public GooglePlayServicesException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
