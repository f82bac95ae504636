/*
 * Confirmation dialog that asks the user whether to update the application. Cancel just closes it.
 * OK closes it and checks the active network. When connected, it opens the update progress dialog
 * and posts an UpdateWebApplicationEvent on the injected bus; otherwise it shows a
 * connection-error toast. The static show method keeps a single instance by looking it up through
 * its tag.
 */
package es.pelvovio.epes.guia.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.events.data.UpdateWebApplicationEvent;
import es.pelvovio.epes.guia.ui.base.EpesDialogFragment;

public class UpdateApplicationDialogFragment extends EpesDialogFragment {

    public static final String TAG = UpdateApplicationDialogFragment.class.getSimpleName();

    public static void show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(TAG);
        // A fragment already registered under the tag, such as one restored after recreation or
        // left by a repeated call, means the dialog is present, so nothing new is added.
        if (f == null) {
            f = new UpdateApplicationDialogFragment();
            ((DialogFragment) f).show(fm, TAG);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(true) lets the back key close the dialog without either button running.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.update_application_title)
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismiss();
                            }
                        })
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                dismiss();
                                ConnectivityManager connectivityManager = (ConnectivityManager)
                                        getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                                // getActiveNetworkInfo returns null when no network is active, so
                                // both checks decide. For example, with Wi-Fi off and no mobile
                                // data the result is null and the toast branch runs.
                                if (activeNetwork != null && activeNetwork.isConnected()) {
                                    // The progress dialog is shown before the event is posted,
                                    // because Otto delivers on the posting thread and a subscriber
                                    // may react at once.
                                    UpdateApplicationProgressDialogFragment.show(getActivity());
                                    getEventBus().post(new UpdateWebApplicationEvent());
                                } else
                                    Toast.makeText(getActivity(), R.string.connection_error, Toast
                                            .LENGTH_LONG).show();

                            }
                        })
                .setCancelable(true)
                .create();
    }
}
