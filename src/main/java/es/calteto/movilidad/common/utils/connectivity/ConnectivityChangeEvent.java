/*
 * Holds connectivity state; from fills it through ConnectivityUtil.haveInternet.
 */
package es.calteto.movilidad.common.utils.connectivity;

import android.content.Context;

public class ConnectivityChangeEvent {

	public boolean isConnected;
	public int signalStrength;
	
	public static ConnectivityChangeEvent from(Context context) {
		return ConnectivityUtil.haveInternet(context);
	}
}
