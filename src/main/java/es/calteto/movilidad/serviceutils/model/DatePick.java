/*
 * Field subtype whose TYPE tag FieldAdapter maps to this class.
 */
package es.calteto.movilidad.serviceutils.model;

public class DatePick extends Field {
    public static final String TYPE = "DATE_PICK";
}
