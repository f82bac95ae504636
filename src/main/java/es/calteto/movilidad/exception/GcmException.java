package es.calteto.movilidad.exception;

/**
 * Checked exception that can carry a GCM error code.
 */
public class GcmException extends Exception {

    /** Código de error de GCM. */
    private int errorCode;

    /**
     * Constructor.
     * @param message Mensaje de error.
     * @param errorCode Código de error de GCM.
     */
    public GcmException(final String message, final int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Constructor.
     * @param message Mensaje de error.
     * @param cause Causa.
     */
    public GcmException(final String message, final Throwable cause){
        // Built from a cause, errorCode stays 0.
        super(message,cause);
    }
}
