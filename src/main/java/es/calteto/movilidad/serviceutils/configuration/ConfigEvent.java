/*
 * Abstract bus event carrying a configuration of type T on top of BaseEvent's error state; the
 * no-argument constructor leaves the config null.
 */
package es.calteto.movilidad.serviceutils.configuration;

import es.calteto.movilidad.serviceutils.events.BaseEvent;

public abstract class ConfigEvent<T> extends BaseEvent {

	private T config;
	
	public ConfigEvent(T config) {
		this.config = config;
	}

    public ConfigEvent() {

    }

    public T getConfig() {
		return config;
	}
	
	public void setConfig(T config) {
		this.config = config;
	}
}
