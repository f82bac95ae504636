/*
 * Base bus event holding an optional error; isOk is true exactly while no error is set.
 */
package es.calteto.movilidad.serviceutils.events;

public class BaseEvent {
	
	private Throwable error; //Error on request
	
	public BaseEvent setError(Throwable error) {
		this.error = error;
		return this;
	}
	
	public boolean isOk() {
		return this.error == null;
	}
	
	public Throwable getError() {
		return error;
	}
}
