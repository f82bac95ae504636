package es.calteto.movilidad.serviceutils.model;

import com.google.gson.annotations.Expose;

/**
 * Enlace de un recurso: su relación y su dirección.
 */
public class Link {

    @Expose
    private String rel;
    @Expose
    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }
}
