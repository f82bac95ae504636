/*
 * Indeterminate progress dialog shown while the application updates. show adds at most one
 * instance by tag and starts a Timer that closes the dialog after the timeout. dismiss lets other
 * code close it early by looking it up through the activity's fragment manager. The ProgressDialog
 * built in onCreateDialog is kept in a static field so that the timer task, which holds no
 * fragment reference, can reach it.
 */
package es.pelvovio.epes.guia.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import es.pelvovio.epes.guia.R;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateApplicationProgressDialogFragment extends DialogFragment {

    public static final String TAG = UpdateApplicationProgressDialogFragment.class.getSimpleName();

    /**
     * Set only in onCreateDialog and overwritten by each new instance, so it refers to the most
     * recently created dialog.
     */
    static ProgressDialog progressDialog;


    public static void show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new UpdateApplicationProgressDialogFragment();
            ((DialogFragment) f).show(fm, TAG);

            // A new Timer is made per show, and its task cancels it after firing so that the timer
            // thread ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Closes the ProgressDialog directly, not the fragment that hosts it.
                    progressDialog.dismiss();
                    timer.cancel();
                }
            }, 30 * 1000); // 30 seconds timeout.
        }
    }

    public static void dismiss(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(TAG);
        // instanceof also rules out null, so nothing happens when no dialog with the tag is
        // present.
        if (f instanceof UpdateApplicationProgressDialogFragment) {
            ((UpdateApplicationProgressDialogFragment) f).dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // Both the fragment and the dialog are marked cancelable, since DialogFragment applies its
        // own flag to the dialog it hosts.
        setCancelable(true);
        progressDialog.setMessage(getString(R.string.updating_application));

        return progressDialog;
    }
}
