/*
 * Bus event carrying one flag, fixed at construction, that reports whether an update happened.
 */
package es.calteto.movilidad.serviceutils.events;

public class WebApplicationUpdatedEvent extends BaseEvent {
	
	private boolean updated;
	
	public WebApplicationUpdatedEvent(boolean updated) {
		this.updated = updated;
	}

	public boolean isUpdated() {
		return this.updated;
	}
}
