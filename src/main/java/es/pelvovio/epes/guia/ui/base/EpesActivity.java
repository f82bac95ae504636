/*
 * Base activity that takes the application's object graph, injects its own fields from it and
 * shares that graph with fragments through getObjectGraph. In onCreate the graph is fetched and
 * the Otto bus is injected before the superclass call. Then the screen is locked to portrait and
 * the activity registers on the bus. onDestroy drops the graph reference and unregisters, and
 * subclasses reach the bus through getEventBus.
 */
package es.pelvovio.epes.guia.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.squareup.otto.Bus;

import dagger.ObjectGraph;

import es.pelvovio.epes.guia.injection.Injector;
import es.pelvovio.epes.guia.injection.ObjectGraphProvider;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class EpesActivity extends ActionBarActivity implements Injector, ObjectGraphProvider {

    // Otto Bus
    @Inject
    Bus mEventBus;

    // Local Graph Object for Injection.
    private ObjectGraph mLocalObjectGraph;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initializing Local Object Graph and Injecting.
        // Before super.onCreate, which attaches the fragments restored from savedInstanceState.
        initLocalObjectGraphAndInject();

        super.onCreate(savedInstanceState);

        //Blocking landscape orientation.
        blockLandScapeOrientation();

        // Registering BUS Event.
        mEventBus.register(this);

    }

    @Override
    protected void onDestroy() {
        // From here on inject and getObjectGraph see null, so nothing may request injection during
        // or after teardown.
        mLocalObjectGraph = null;
        mEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void inject(@NotNull Object obj) {
        // Delegates to the shared graph and works only between initLocalObjectGraphAndInject and
        // onDestroy, while the field is non-null.
        mLocalObjectGraph.inject(obj);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mLocalObjectGraph;
    }

    private void initLocalObjectGraphAndInject() {
        // The application class must implement ObjectGraphProvider, or this cast throws a
        // ClassCastException.
        mLocalObjectGraph = ((ObjectGraphProvider) getApplication()).getObjectGraph();
        inject(this);
    }

    private void blockLandScapeOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected Bus getEventBus() {
        return mEventBus;
    }
}
