package es.calteto.movilidad.exception;

/**
 * Unchecked, and built only with a message and a cause.
 */
public class InitializationException extends RuntimeException {

    /**
     * Constructor.
     * @param detailMessage Mensaje de error.
     * @param throwable Causa.
     */
    public InitializationException(final String detailMessage,
                                   final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
