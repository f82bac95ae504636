/*
 * Shared base for managers that hold a Volley request queue and an Otto bus. Both fields are
 * public and can be replaced through the setters after construction.
 */
package es.calteto.movilidad.serviceutils.io;

import com.android.volley.RequestQueue;
import com.squareup.otto.Bus;

public abstract class BaseManager {

	public RequestQueue requestQueue;
	public Bus bus; //Otto event bus, not android intent bus
	
	public BaseManager(RequestQueue requestQueue, Bus bus) {
		this.requestQueue = requestQueue;
		this.bus = bus;
	}
	
	public void setBus(Bus bus) {
		this.bus = bus;
	}
	
	public void setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}
}
