/*
 * Butter Knife helper that binds and clears a NavigationDrawerFragment's list view field.
 */
package es.pelvovio.epes.guia.ui.app;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import es.pelvovio.epes.guia.R;

public class NavigationDrawerFragment$$ViewInjector {
  public static void inject(Finder finder, final es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when source lacks this view id.
    view = finder.findRequiredView(source, R.id.navigation_drawer_sections, "field 'mDrawerListView'");
    target.mDrawerListView = (ListView) view;
  }

  public static void reset(es.pelvovio.epes.guia.ui.app.NavigationDrawerFragment target) {
    // Undoes inject so the fragment keeps no view reference.
    target.mDrawerListView = null;
  }
}
