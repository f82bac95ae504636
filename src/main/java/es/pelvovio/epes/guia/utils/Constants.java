package es.pelvovio.epes.guia.utils;

/**
 * Clase que contiene todas las constantes de la aplicacion
 */
public class Constants {

    /**
     * Constructor privado
     */
    private Constants() {
    }

    /**
     * Nombre del fichero de preferencias
     */
    public static final String FIRST_RUN_PREFERENCE = "es.calteto.movilidad.guia:FIRST_RUN_PREFERENCE";

    /**
     * Nombre del campo de las preferencias
     */
    public static final String USER_VIEWED_DISCLAIMER = "es.calteto.movilidad.guia:USER_VIEWED_DISCLAIMER";

    /**
     * Email de contacto
     */
    public static final String EMAIL_CONTACT = "contacto@organizacion.example";

    /**
     * Web de la organizacion
     */
    public static final String EPES_URL = "http://www.organizacion.example";

    /**
     * Url de youtube
     */
    public static final String YOUTUBE_URL = "https://www.youtube.com/channel/CHANNEL_ID";
}
