package es.pelvovio.epes.guia.injection;

import es.pelvovio.epes.guia.EpesApplication;
import es.pelvovio.epes.guia.injection.modules.EpesAppModule;

/**
 * A manifest of the application {@link dagger.Module} instances that need to be included
 * in the ObjectGraph.
 */
public class Modules{

  /**
   * Get the list of application modules.
   */
  public static Object[] getModules(EpesApplication app) {
    // Returns a new array on each call, holding one EpesAppModule built with the given app.
    return new Object[] {
            new EpesAppModule(app)
    };
  }
}
