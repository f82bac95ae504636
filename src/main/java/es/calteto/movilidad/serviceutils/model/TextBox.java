/*
 * Field subtype that stamps its TYPE tag through setType when constructed.
 */
package es.calteto.movilidad.serviceutils.model;

public class TextBox extends Field {

    public static final String TYPE = "TEXTBOX";

    public TextBox() {
        setType(TYPE);
    }
}
