/*
 * Bus event naming, as a plain string, the resource whose data was updated.
 */
package es.calteto.movilidad.serviceutils.events;

public class DataUpdatedEvent extends BaseEvent {
	
	private String resource;
	
	public DataUpdatedEvent(String resource) {
		this.resource = resource;
	}
	
	public String getResource() {
		return resource;
	}
}
