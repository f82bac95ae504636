/*
 * Form field subtype without members of its own; FieldAdapter builds it for the type
 * NUMERICTEXTBOX.
 */
package es.calteto.movilidad.serviceutils.model;

public class NumericTextBox extends Field {
}
