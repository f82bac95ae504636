package es.pelvovio.epes.guia.ui.modules;

import dagger.Module;

import es.pelvovio.epes.guia.injection.modules.EpesAppModule;
import es.pelvovio.epes.guia.ui.app.MainActivity;
import es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment;
import es.pelvovio.epes.guia.ui.app.WebApplicationFragment;
import es.pelvovio.epes.guia.ui.base.EpesActivity;

/**
 * Modulo para proporcionar dependencias a clases de tipo EpesActivity
 */
@Module(
        addsTo = EpesAppModule.class,
        injects = {
                MainActivity.class,
                WebApplicationFragment.class,
                NavigationDrawerFragment.class
        },
        complete = false
)
public class EpesActivityModule {

    /**
     * Actividad por la que fluye la ejecucion
     */
    private EpesActivity mActivity;


    /**
     * Constructor
     *
     * @param activity {@link EpesActivity}
     */
    public EpesActivityModule(EpesActivity activity) {
        // With complete = false, bindings this module lacks are expected from the EpesAppModule
        // graph it is added to; the activity is kept for the classes listed in injects.
        this.mActivity = activity;
    }
}
