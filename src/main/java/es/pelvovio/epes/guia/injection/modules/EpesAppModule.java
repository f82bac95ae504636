/*
 * Declares the application's root Dagger module. It holds the EpesApplication passed to its
 * constructor and serves it both as itself and as a ForApplication Context. It also turns an
 * injected SharedPreferences into two BooleanPreference singletons that differ in key and third
 * argument. SharedPreferences is not provided here, so with complete set to true an included
 * module must supply it.
 */
package es.pelvovio.epes.guia.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import es.pelvovio.epes.guia.EpesApplication;
import es.pelvovio.epes.guia.injection.qualifiers.FirstRun;
import es.pelvovio.epes.guia.injection.qualifiers.ForApplication;
import es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer;
import es.pelvovio.epes.guia.ui.app.MainActivity;
import es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment;
import es.pelvovio.epes.guia.ui.app.SplashActivity;
import es.pelvovio.epes.guia.ui.app.WebApplicationFragment;
import es.pelvovio.epes.guia.ui.dialog.UpdateApplicationDialogFragment;
import es.pelvovio.epes.guia.utils.BooleanPreference;
import es.pelvovio.epes.guia.utils.Constants;

import javax.inject.Singleton;

/**
 * Dagger module for setting up provides statements.
 *
 */
@Module(
        injects = {
                EpesApplication.class, WebApplicationFragment.class, SplashActivity.class,
                UpdateApplicationDialogFragment.class, NavigationDrawerFragment.class,
                MainActivity.class, WebApplicationFragment.class
        },
        complete = true,
        library = true,
        includes = {
                CommunicationModule.class, NetworkModule.class, EndPointsModule.class
        })
public class EpesAppModule {
    // Both the Context provider and the EpesApplication provider return this same object, so the
    // two bindings resolve to one instance.
    private final EpesApplication mApp;

    public EpesAppModule(EpesApplication app) {
        this.mApp = app;
    }

    @Provides @Singleton @ForApplication
    Context provideApplicationContext() {
        return this.mApp;
    }

    @Provides @Singleton
    EpesApplication provideEpesApplication(){
        return this.mApp;
    }

    @Provides @Singleton @HasUserViewedDisclaimer
    BooleanPreference provideHasUserViewedDisclaimerPreference(SharedPreferences sharedPreferences) {
        // The third argument is false here and true for FirstRun; apart from the Constants key,
        // this value is the only difference between the two preferences.
        return new BooleanPreference(sharedPreferences, Constants.USER_VIEWED_DISCLAIMER, false);
    }

    @Provides @Singleton @FirstRun
    BooleanPreference provideFirstRunPreference(SharedPreferences sharedPreferences) {
        return new BooleanPreference(sharedPreferences, Constants.FIRST_RUN_PREFERENCE, true);
    }
}
