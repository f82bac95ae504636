/*
 * Drives the device helpers under Robolectric by shaping the shadowed system services each helper
 * reads. The package manager decides whether Play Services exist, the connectivity and Wi-Fi
 * managers decide the reported signal level, and the telephony manager supplies the line number.
 * Each test sets that state first and then asserts what the helper returns, so the order of calls
 * inside a test matters. installPlayServices turns later checks from failure to success, and each
 * network or wifi call replaces the state the previous one left.
 */
package es.calteto.movilidad.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import es.calteto.movilidad.common.utils.connectivity.ConnectivityUtil;
import es.calteto.movilidad.common.utils.connectivity.SignalStrength;
import es.calteto.movilidad.common.utils.location.PlayServicesUtils;
import es.calteto.movilidad.common.utils.phone.TelephonyUtils;
import es.calteto.movilidad.exception.GcmException;
import es.calteto.movilidad.serviceutils.io.push.GcmManager;
import es.pelvovio.epes.guia.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * GCM registration and the Play Services checks on the Play Services stand-in, connectivity
 * levels and the phone utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * The Robolectric application; its package manager, system services and record of started
     * activities are what the helpers under test read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers an enabled package under the Play Services package name in the shadow package
     * manager, which is what makes the availability checks below succeed; before this call those
     * checks fail.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void gcmRegistersStoresTheIdAndDropsItWhenTheAppChanges() throws Exception {
        // The sender id given here comes back as the prefix of the registration id asserted below.
        GcmManager gcm = new GcmManager(app, "1234");
        try {
            gcm.checkPlayServices();
            fail("Play Services are not installed");
        } catch (GcmException expected) {
            // missing
        }
        try {
            // Registration fails without Play Services and must leave no id behind, so
            // getRegistrationId gives the empty string.
            gcm.register();
            fail("registration needs Play Services");
        } catch (GcmException expected) {
            assertEquals("", gcm.getRegistrationId());
        }

        installPlayServices();
        gcm.checkPlayServices();
        String id = gcm.register();
        assertTrue(id.startsWith("1234:"));
        // A second manager on the same app reads the id the first one stored, so the id outlives
        // the object that registered it.
        assertEquals(id, new GcmManager(app, "1234").getRegistrationId());

        // Setting the app's own versionCode to 2 in the shadow package info makes the stored id
        // count as stale, and a new manager then reports the empty string.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        assertEquals("", new GcmManager(app, "1234").getRegistrationId());
    }

    @Test
    public void playServicesResultTypes() {
        // Without the package installed, the check reports a recoverable error rather than a
        // non-recoverable one.
        assertEquals(PlayServicesUtils.ERROR_RECOVERABLE, PlayServicesUtils.checkIfAvailable(app));
        installPlayServices();
        assertEquals(PlayServicesUtils.OK, PlayServicesUtils.checkIfAvailable(app));
        // SERVICE_DISABLED maps to recoverable, while code 9 maps to non-recoverable.
        assertEquals(PlayServicesUtils.ERROR_RECOVERABLE, PlayServicesUtils.obtainConnectionResultType(ConnectionResult.SERVICE_DISABLED));
        assertEquals(PlayServicesUtils.ERROR_NO_RECOVERABLE, PlayServicesUtils.obtainConnectionResultType(9));
    }

    @Test
    public void playServicesErrorDialogEndsTheFlow() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The dialog fragment is added through a transaction that runs on the main looper. waitFor
        // with a condition that already holds idles that looper once and returns, which lets
        // findFragmentByTag see the fragment.
        PlayServicesUtils.showErrorDialog(activity);
        Host.waitFor(() -> true);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PlayServicesUtils.PlayServicesErrorDialogFragment.TAG);
        assertNotNull(fragment);
        // The fragment cannot be cancelled, so a button is the only way to leave the dialog.
        assertFalse(fragment.isCancelable());

        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing the negative button finishes the activity, which ends the flow.
        assertTrue(activity.isFinishing());
    }

    /**
     * Makes a connected network of the given type the active one, with the roaming flag as asked,
     * and replaces whatever network was active before.
     */
    private void network(int type, boolean roaming) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        info.setRoaming(roaming);
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    /**
     * Sets the Wi-Fi connection's RSSI in dBm and returns the level haveInternet derives from it.
     * The active network must already be Wi-Fi for the RSSI to be read.
     */
    private int wifi(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        return ConnectivityUtil.haveInternet(app).signalStrength;
    }

    @Test
    public void connectivityLevels() {
        network(ConnectivityManager.TYPE_WIFI, false);
        // -50 dBm counts as excellent, -60 as good and -80 as bad.
        assertEquals(SignalStrength.EXCELLENT, wifi(-50));
        assertEquals(SignalStrength.GOOD, wifi(-60));
        assertEquals(SignalStrength.BAD, wifi(-80));

        network(ConnectivityManager.TYPE_MOBILE, false);
        // On mobile data no RSSI is consulted, and the level is the fixed MOBILE_CONNECTIVITY
        // value.
        assertEquals(SignalStrength.MOBILE_CONNECTIVITY, ConnectivityUtil.haveInternet(app).signalStrength);

        network(ConnectivityManager.TYPE_MOBILE, true);
        // A roaming mobile network counts as not connected, and so does having no active network
        // at all.
        assertFalse(ConnectivityUtil.haveInternet(app).isConnected);
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(ConnectivityUtil.haveInternet(app).isConnected);
    }

    @Test
    public void phoneNumberChecksAndCall() {
        // The line number is only read once both phone permissions are granted in the shadow
        // application.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setLine1Number("+34 612 345 678");
        // A Spanish number loses its +34 prefix and its spaces, so "+34 612 345 678" gives
        // 612345678.
        assertEquals(612345678, TelephonyUtils.obtainCurrentPhoneNumber(app));
        shadowOf(telephony).setLine1Number("+33 6 12 34 56 78");
        // A number with a country prefix other than +34 is refused with PHONE_ERROR.
        assertEquals(TelephonyUtils.PHONE_ERROR, TelephonyUtils.obtainCurrentPhoneNumber(app));
        shadowOf(telephony).setLine1Number("123");
        // Three digits are too few to be taken as a number.
        assertEquals(TelephonyUtils.PHONE_ERROR, TelephonyUtils.obtainCurrentPhoneNumber(app));
        shadowOf(telephony).setLine1Number(null);
        // A missing line number also gives PHONE_ERROR rather than an exception.
        assertEquals(TelephonyUtils.PHONE_ERROR, TelephonyUtils.obtainCurrentPhoneNumber(app));

        // The call is started as an activity, and getNextStartedActivity takes it from the shadow
        // application's record of started activities.
        TelephonyUtils.makePhoneCall(app, "612345678");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is put into a tel: URI exactly as it was given.
        assertEquals("tel:612345678", call.getDataString());
    }
}
