/*
 * Form field subtype without members of its own; FieldAdapter builds it for the type RADIO.
 */
package es.calteto.movilidad.serviceutils.model;

public class Radio extends Field {
}
