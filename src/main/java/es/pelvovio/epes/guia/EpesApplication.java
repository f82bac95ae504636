/*
 * Builds the app-wide Dagger object graph when the process starts, then hands it to other
 * components or injects their fields through the application object.
 */
package es.pelvovio.epes.guia;

import android.app.Application;
import android.content.Context;

import dagger.ObjectGraph;

import es.pelvovio.epes.guia.injection.Injector;
import es.pelvovio.epes.guia.injection.Modules;
import es.pelvovio.epes.guia.injection.ObjectGraphProvider;

import org.jetbrains.annotations.NotNull;

public class EpesApplication extends Application implements Injector, ObjectGraphProvider {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        initDaggerAndInject();
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(@NotNull Object objectToInject) {
        mObjectGraph.inject(objectToInject);
    }

    private void initDaggerAndInject() {
        // The graph has to exist before inject runs, because inject reads mObjectGraph, so the
        // app's own injection comes second.
        mObjectGraph = ObjectGraph.create(Modules.getModules(this));
        inject(this);
    }

    /**
     * The cast throws ClassCastException if the application context is not an EpesApplication.
     */
    public static EpesApplication get(Context context) {
        return (EpesApplication) context.getApplicationContext();
    }

}
