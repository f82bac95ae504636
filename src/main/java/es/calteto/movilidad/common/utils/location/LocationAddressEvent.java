package es.calteto.movilidad.common.utils.location;

/**
 * Clase para dar el evento del resultado de la petición de geolocalización de una dirección
 */
public class LocationAddressEvent {
    String address;
    /**
     * There is no setter. Only the four-argument constructor sets it; otherwise it stays 0.
     */
    private int postalCode;
    /**
     * Boxed Double, so lat and lon stay null when a constructor does not set them.
     */
    private Double lat;
    private Double lon;

    /**
     * Constructor.
     * @param address Dirección.
     * @param postalCode Código postal.
     * @param lat Latitud.
     * @param lon Longitud.
     */
    public LocationAddressEvent (final String address, final int postalCode, final Double lat, final Double lon) {
        this.address = address;
        this.postalCode = postalCode;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Constructor.
     * @param address Dirección.
     */
    public LocationAddressEvent (final String address) {
        // Lat and lon stay null here, and the postal code stays 0.
        this.address = address;
    }

    /**
     * Constructor.
     * @param lat Latitud.
     * @param lon Longitud.
     */
    public LocationAddressEvent (final Double lat, final Double lon) {
        // The address stays null here, and the postal code stays 0.
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Establece los datos de la dirección.
     * @param lat Latitud.
     * @param lon Longitud.
     */
    public void setLocation(final Double lat, final Double lon) {
        // Changes only the coordinates; the address and postal code are kept.
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Almacena la dirección.
     * @param address Dirección.
     */
    public void setAddress(final String address) {
        this.address = address;
    }

    /**
     * Facilita la dirección.
     * @return Dirección.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Facilita la longitud.
     * @return Longitud.
     */
    public Double getLon() {
        return lon;
    }

    /**
     * Facilita la latitud.
     * @return Latitud.
     */
    public Double getLat() {
        return lat;
    }

    /**
     * Facilita el código postal.
     * @return Código postal.
     */
    public int getPostalCode() {
        return postalCode;
    }
}
