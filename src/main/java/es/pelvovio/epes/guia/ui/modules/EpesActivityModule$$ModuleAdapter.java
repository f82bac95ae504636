/*
 * Describes EpesActivityModule to the Dagger runtime: three classes whose members it injects, with
 * no static injections and no included modules.
 */
package es.pelvovio.epes.guia.ui.modules;

import dagger.internal.ModuleAdapter;

/**
 * Adaptador de {@link EpesActivityModule}.
 *
 */
public final class EpesActivityModule$$ModuleAdapter extends ModuleAdapter<EpesActivityModule> {
  /**
   * Each "members/" key asks for field injection into one of the three UI classes listed in the
   * module's injects.
   */
  private static final String[] INJECTS = { "members/es.pelvovio.epes.guia.ui.app.MainActivity", "members/es.pelvovio.epes.guia.ui.app.WebApplicationFragment", "members/es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  /**
   * The boolean flags come from the module annotation, which sets complete to false.
   */
  public EpesActivityModule$$ModuleAdapter() {
    super(EpesActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }
}
