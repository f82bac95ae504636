/*
 * Integer levels stored in ConnectivityChangeEvent.signalStrength; a lower Wi-Fi code means a
 * stronger signal.
 */
package es.calteto.movilidad.common.utils.connectivity;

public final class SignalStrength {

	public static final int EXCELLENT = 1;
	public static final int GOOD = 2;
	public static final int BAD = 3;
	public static final int MOBILE_CONNECTIVITY = 4;

}
