/*
 * Config event type posted before the ready event when a response is flagged new.
 */
package es.calteto.movilidad.serviceutils.configuration;

public class NewConfigurationEvent<T> extends ConfigEvent<T> {
	
	public NewConfigurationEvent(T config) {
		super(config);
	}

    public NewConfigurationEvent() {
        super();
    }
}
