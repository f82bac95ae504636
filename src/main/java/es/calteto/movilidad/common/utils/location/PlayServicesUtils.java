package es.calteto.movilidad.common.utils.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Utilidades para la obtención de datos de los servicios de localización proporcionados por Google.
 */
public class PlayServicesUtils {

    /** TAG. */
    private static final String TAG = PlayServicesUtils.class.getSimpleName();

    /** Código de operación OK. */
    public static final int OK = 0;

    /** Código de operación con error recuperable por usuario. */
    public static final int ERROR_RECOVERABLE = 1;

    /** Código de operación con error no recuperable por usuario. */
    public static final int ERROR_NO_RECOVERABLE = -1;

    /** Identificador de la petición de resolución de conexión con el cliente de PlayServices. */
    public static final int CONNECTION_RESOLUTION_REQUEST = 9999;

    /**
     * Comprueba si el dispositivo dispone de un cliente de PlayServices en versiones compatibles válidas.
     * @param context Contexto a través del que realizar la petición a la API de Google Play Services.
     * @return OK, ERROR_RECOVERABLE o ERROR_NO_RECOVERABLE.
     */
    public static int checkIfAvailable(final Context context) {
        // The raw status is collapsed into OK, ERROR_RECOVERABLE or ERROR_NO_RECOVERABLE.
        final int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return obtainConnectionResultType(playServicesStatus);
    }

    /**
     * Muestra un diálogo al usuario con el error de Google Play Services.
     * @param activity Actividad que recibirá el resultado de la resolución del error.
     */
    public static void showErrorDialog(final FragmentActivity activity) {
        // The status is read again at call time, so the dialog reflects the current state rather
        // than an earlier check.
        final int availabilityResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        final PlayServicesErrorDialogFragment errorDialog = PlayServicesErrorDialogFragment.newInstance(availabilityResult);
        errorDialog.show(activity);
    }

    /**
     * Obtiene el tipo de error de Google Play Services.
     * @param googlePlayErrorCode Código de error de conexión de PlayServices.
     * @return ERROR_NO_RECOVERABLE, OK o ERROR_RECOVERABLE
     */
    public static int obtainConnectionResultType (final int googlePlayErrorCode) {
        int result;
        // SUCCESS is tested first, so isUserRecoverableError is only asked about failure codes.
        if (googlePlayErrorCode == ConnectionResult.SUCCESS) {
            result = OK;
        } else {
            if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayErrorCode)) {
                result = ERROR_RECOVERABLE;
            } else {
                result = ERROR_NO_RECOVERABLE;
            }
        }
        return result;
    }

    /**
     * Diálogo de error de conexión o instalación de Google PlayServices.
     */
    public static class PlayServicesErrorDialogFragment extends DialogFragment {

        /** Etiqueta del diálogo de error. */
        public static final String TAG = PlayServicesErrorDialogFragment.class.getSimpleName();

        /** Clave para el paso de argumentos vía Bundles. */
        private static final String KEY_GOOGLE_PLAY_ERROR_CODE = "es.calteto.movilidad.o61:KEY_GOOGLE_PLAY_ERROR_CODE";

        /** Código de error de Google Play Services. */
        private int mGooglePlayErrorCode;

        /**
         * Constructor. No hace nada ya que es requerido por DialogFragment.
         */
        public PlayServicesErrorDialogFragment() {
        }

        /**
         * Crea una instancia de este fragmento, configurando el código de error y dejándolo preparado para su uso.
         * @param googlePlayErrorCode Código de error de Google Play Services.
         * @return Instancia del fragmento con todos los datos cargados.
         */
        public static PlayServicesErrorDialogFragment newInstance(final int googlePlayErrorCode) {
            // The code travels in the arguments Bundle because the system recreates fragments
            // through the empty constructor. Fields set directly would be lost then.
            final PlayServicesErrorDialogFragment result = new PlayServicesErrorDialogFragment();
            final Bundle args = new Bundle();
            args.putInt(KEY_GOOGLE_PLAY_ERROR_CODE, googlePlayErrorCode);
            result.setArguments(args);
            return result;
        }

        /**
         * Muestra el diálogo. No debe emplearse "show" directamente del fragment.
         * @param activity Actividad que ejecutará el fragment.
         */
        public void show(final FragmentActivity activity) {
            // TAG is the fragment tag used to find the dialog in the fragment manager.
            show(activity.getSupportFragmentManager(), PlayServicesErrorDialogFragment.TAG);
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Bundle arguments = this.getArguments();
            // getArguments is only filled when the fragment is built by newInstance, so always
            // create it through that method.
            mGooglePlayErrorCode = arguments.getInt(KEY_GOOGLE_PLAY_ERROR_CODE);
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            // CONNECTION_RESOLUTION_REQUEST is the request code the hosting activity receives when
            // the resolution flow returns.
            final Dialog dialog = GooglePlayServicesUtil.getErrorDialog(mGooglePlayErrorCode, this.getActivity(),
                    CONNECTION_RESOLUTION_REQUEST);

            dialog.setCanceledOnTouchOutside(false);
            // This is set on the fragment because DialogFragment overrides the dialog's own flag.
            // Back and outside touches cannot dismiss it, so the user must press a button.
            this.setCancelable(false);

            return dialog;
        }

        @Override
        public void onStart() {
            // AlertDialog buttons exist only once the dialog is shown, which happens in
            // super.onStart, so this code must run after it.
            super.onStart();
            final Dialog dialog = getDialog();
            if (dialog instanceof AlertDialog) {
                // When the error is recoverable, the negative button ends the flow and the
                // positive one keeps the library's resolution action. Otherwise the positive
                // button is the one that ends it.
                final boolean isUserRecoverable = obtainConnectionResultType(mGooglePlayErrorCode) != ERROR_NO_RECOVERABLE;
                final int button;
                if (isUserRecoverable) {
                    button = DialogInterface.BUTTON_NEGATIVE;
                } else {
                    button = DialogInterface.BUTTON_POSITIVE;
                }
                final Button alertButton = ((AlertDialog) dialog).getButton(button);
                // The dialog may not have the chosen button.
                if (alertButton != null) {
                    // Replacing the button's listener drops the dialog's own dismiss-on-click.
                    // Finishing the activity removes the dialog with it.
                    alertButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishCurrentFlow();
                        }
                    });
                }
            }
        }

        /**
         * Finaliza el controlador de flujo actual. El controlador de flujo es el responsable de
         * llamar a este método cuando se descarta un fragmento de diálogo de error de PlayServices.
         */
        final void finishCurrentFlow() {
            final FragmentActivity activity = this.getActivity();
            // Finishing the host activity ends the whole flow, not just the dialog.
            activity.finish();
        }
    }

    /**
     * Constructor privado. Esta clase solo propociona utilidades y no debe ser instanciable.
     */
    private PlayServicesUtils() { }
}
