/*
 * Declares an unchecked exception type that adds no members of its own.
 */
package es.calteto.movilidad.exception;

/**
 * Extending NullPointerException lets any NullPointerException handler also catch it.
 */
public class PhoneNumberNotFoundException extends NullPointerException {
}
