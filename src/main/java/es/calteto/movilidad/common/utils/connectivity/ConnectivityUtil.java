/*
 * Reads the active network and turns it into a ConnectivityChangeEvent. Wi-Fi RSSI is mapped to a
 * SignalStrength level, and mobile links get a fixed constant.
 */
package es.calteto.movilidad.common.utils.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class ConnectivityUtil {

	public static ConnectivityChangeEvent haveInternet(Context ctx) {
		NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		ConnectivityChangeEvent evento = new ConnectivityChangeEvent();
		// Roaming counts as disconnected, and strength is set to 0, which matches no
		// SignalStrength constant.
		if (info == null || !info.isConnected() || info.isRoaming()) {
			evento.isConnected = false;
			evento.signalStrength = 0;
		} else {
			evento.isConnected = true;
			// Other connected network types leave signalStrength at its default 0.
			if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				evento.signalStrength = getTelephonyStrenght(ctx);
			} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				evento.signalStrength = getWifiStrength(ctx);
			}
		}
		return evento;
	}

	public static int getWifiStrength(Context ctx) {
		WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		int rssi = manager.getConnectionInfo().getRssi();
		int signalLevel = 0;
		// RSSI is in dBm: -50 gives EXCELLENT, -60 gives GOOD and -80 gives BAD, and the three
		// ranges together cover every value.
		if (rssi >= -55) {
			signalLevel=SignalStrength.EXCELLENT; // Fuerte
		}else if (rssi < -55 && rssi >= -75){
			signalLevel=SignalStrength.GOOD; //Media
		}else if(rssi < -75){
			signalLevel=SignalStrength.BAD; //Bad
		}
		return signalLevel;
	}

	public static int getTelephonyStrenght(Context ctx) {
		// Todo: Listen for telephony signal changes
		return SignalStrength.MOBILE_CONNECTIVITY;
	}

}
