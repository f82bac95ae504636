package es.calteto.movilidad.serviceutils.model;

import com.google.gson.annotations.Expose;

/**
 * Campo de formulario; "type" dice a FieldAdapter qué subclase crear.
 */
public class Field {

    @Expose
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
