package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for Google Play Services (not served). Availability is read from whether the package
 * com.google.android.gms is installed and enabled.
 */
public final class GooglePlayServicesUtil {

    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            boolean enabled = context.getPackageManager()
                    .getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).enabled;
            return enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** Missing or disabled services can be installed or enabled by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * A recoverable error offers to open the services' store page (result to requestCode) or to
     * cancel; any other error only has OK.
     */
    public static Dialog getErrorDialog(int errorCode, final Activity activity, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Servicios de Google Play");
        if (isUserRecoverableError(errorCode)) {
            builder.setMessage("Esta aplicación necesita los servicios de Google Play.")
                    .setPositiveButton("Obtener", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE)), requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setMessage("Los servicios de Google Play no funcionan en este dispositivo.")
                    .setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }

    private GooglePlayServicesUtil() { }
}
