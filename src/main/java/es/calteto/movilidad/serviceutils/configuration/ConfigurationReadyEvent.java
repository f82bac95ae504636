/*
 * Config event type; its no-argument form carries no config, as on request errors.
 */
package es.calteto.movilidad.serviceutils.configuration;

public class ConfigurationReadyEvent<T> extends ConfigEvent<T> {
	public ConfigurationReadyEvent(T config) {
		super(config);
	}

	public ConfigurationReadyEvent() {
		super();
	}
}
