package es.pelvovio.epes.guia.config;

/**
 * Base interface for end-points configuration.</br>
 * One implementation per service to consume is expected.
 */
public interface EndPointManager
{

    /**
     * Base URL.
     */
    String getBaseUrl();

}
