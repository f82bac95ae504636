package es.pelvovio.epes.guia.ui.base;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.squareup.otto.Bus;

import es.pelvovio.epes.guia.injection.ObjectGraphProvider;

import javax.inject.Inject;

/**
 * Dialog fragment with custom events bus.
 * <p/>
 * The mEventBus is injected when the fragment is attached to its activity.
 */
public class EpesDialogFragment extends DialogFragment {

    // Otto Bus
    @Inject
    Bus mEventBus;


    /**
     * The host activity must implement ObjectGraphProvider. mEventBus is null before onAttach, and
     * this fragment never registers itself on the bus.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ObjectGraphProvider) activity)
                .getObjectGraph()
                .inject(this);
    }

    public Bus getEventBus() {
        return mEventBus;
    }
}
