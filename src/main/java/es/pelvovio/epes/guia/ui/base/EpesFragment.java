/*
 * Base fragment that gets the Otto bus injected from the hosting activity's object graph in
 * onAttach. It registers itself on the bus in onCreate and unregisters in onDestroy, so subclass
 * subscriber methods receive events while the fragment exists.
 */
package es.pelvovio.epes.guia.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import es.pelvovio.epes.guia.injection.ObjectGraphProvider;

import javax.inject.Inject;

public class EpesFragment extends Fragment {

    // Otto Bus
    @Inject
    Bus mEventBus;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ObjectGraphProvider) activity)
                .getObjectGraph()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle calls onAttach before onCreate, so the bus is already injected
        // here.
        mEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        mEventBus.unregister(this);
        super.onDestroy();
    }

    public Bus getEventBus() {
        return mEventBus;
    }
}
