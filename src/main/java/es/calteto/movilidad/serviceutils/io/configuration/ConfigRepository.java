package es.calteto.movilidad.serviceutils.io.configuration;

/**
 * Keeps the last received configuration so it is still available after the app restarts.
 */
public interface ConfigRepository<T> {

	/**
	 * Returns the application config or null if there is no current config
	 * */
	public T getConfig();
	
	/**
	 * Save the config object for later
	 * */
	public void save(T config);
}
