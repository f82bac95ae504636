package es.calteto.movilidad.serviceutils.io.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.calteto.movilidad.exception.GcmException;

import java.io.IOException;

/**
 * Keeps a GCM registration id cached in the default SharedPreferences, together with the app
 * versionCode it was obtained under, so that an app update forces a new registration.
 */
public class GcmManager {

	private static final String TAG = GcmManager.class.getSimpleName();
	private String senderId;
	private String userGcmId;
	private int gcmAppVersion;
	private final Context context;
	private GoogleCloudMessaging gcm;
	private String gcmAppVersionPreferenceKey = "es.calteto.movilidad:GCM_APP_VERSION";
	private String userGcmIdPreferenceKey = "es.calteto.movilidad:USER_GCM_ID";

	public GcmManager(Context context, String senderId) {
		this.senderId = senderId;
		this.context = context;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Loaded once here; later reads use these fields, not the preferences. An empty string
		// means there is no registration.
		this.userGcmId = prefs.getString(this.userGcmIdPreferenceKey, "");
		// MIN_VALUE as the default makes a missing stored version differ from the current
		// versionCode, so getRegistrationId then returns empty.
		this.gcmAppVersion = prefs.getInt(this.gcmAppVersionPreferenceKey,
				Integer.MIN_VALUE);

	}

	public void checkPlayServices() throws GcmException {

		int errorCheck = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this.context);

		// The ConnectionResult code travels in the exception so the caller can tell which problem
		// Play Services reported.
		if (errorCheck != ConnectionResult.SUCCESS) {
			throw new GcmException("Error checking Google Play Services",
					errorCheck);
		}
	}

	/**
	 * Performs the blocking GCM registration call, so it must run off the main thread. An
	 * IOException is wrapped in GcmException and nothing is stored.
	 */
	public String register() throws GcmException {
		Log.d(TAG, "Registering new GCM id");
		String ret;
		try {

			// Get a GoogleCloudMessaging instance.
			if (gcm == null) {
				// Created on first use and reused for later registrations.
				gcm = GoogleCloudMessaging.getInstance(context);
			}

			// Register with GCM.
			String regId = gcm.register(senderId);
			Log.d(TAG, "regId:"+regId);
			// Persisting the regId - no need to register again.
			storeRegistrationId(context, regId);

			ret = regId;
		} catch (IOException ex) {
			throw new GcmException("Error registering GCM", ex);
		}
		return ret;
	}

	/**
	 * Gets the current registration ID for application on GCM service, if
	 * there's one.
	 * <p>
	 * If the result is empty, the app needs to register.
	 * 
	 * @return registration ID, or empty string if there's no existing
	 *         registration ID.
	 */
	public String getRegistrationId() {

		String registrationId;
		if (this.userGcmId.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			registrationId="";
		} else {
			// Check if app was updated; if so, it must clear the registration ID
			// since the existing regID is not guaranteed to work with the new
			// app version.
			int registeredVersion = this.gcmAppVersion;
			int currentVersion = getAppVersion(context);
			if (registeredVersion != currentVersion) {
				Log.i(TAG, "App version changed.");
				registrationId = "";
			} else {
				registrationId = this.userGcmId;
			}
		}
		return registrationId;
	}

	/**
	 * Stores the registration ID and the app versionCode in the application's
	 * {@code SharedPreferences}.
	 * 
	 * @param context
	 *            application's context.
	 * @param userGcmId
	 *            registration ID
	 */
	private void storeRegistrationId(Context context, String userGcmId) {
		int appVersion = getAppVersion(context);
		Log.i(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putInt(this.gcmAppVersionPreferenceKey, appVersion).commit();
		prefs.edit().putString(this.userGcmIdPreferenceKey, userGcmId).commit();
		// Memory fields are updated after the writes so getRegistrationId sees the new id without
		// rereading the preferences.
		this.userGcmId = userGcmId;
		this.gcmAppVersion = appVersion;
	}

	/**
	 * @return Application's version code from the {@code PackageManager}.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Only affects later register() calls.
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	/**
	 * Only used by later storeRegistrationId writes; the id already loaded in the constructor
	 * stays as it was.
	 */
	public void setUserGcmIdPreferenceKey(String userGcmIdPreferenceKey) {
		this.userGcmIdPreferenceKey = userGcmIdPreferenceKey;
	}

	

}
