/*
 * Creates and fills WebApplicationFragment instances for the dependency graph. attach() asks the
 * linker for one binding per injected field and one for the EpesFragment superclass.
 * getDependencies() reports those bindings. injectMembers() copies each binding's value into the
 * fragment, then lets the superclass binding fill its own fields. attach() must run before get()
 * or injectMembers(), because until then every binding field is null.
 */
package es.pelvovio.epes.guia.ui.app;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import es.calteto.movilidad.serviceutils.analytics.AnalyticsManager;
import es.calteto.movilidad.serviceutils.web.WebApp;
import es.pelvovio.epes.guia.ui.base.EpesFragment;
import es.pelvovio.epes.guia.utils.BooleanPreference;

import java.util.Set;

import javax.inject.Provider;

public final class WebApplicationFragment$$InjectAdapter extends Binding<WebApplicationFragment> implements MembersInjector<WebApplicationFragment>, Provider<WebApplicationFragment> {
  private Binding<WebApp> mWebApp;
  private Binding<AnalyticsManager> analiticsManager;
  private Binding<BooleanPreference> mHasUserViewedDisclaimerPreference;
  private Binding<EpesFragment> supertype;

  public WebApplicationFragment$$InjectAdapter() {
    // The first key provides the type and the members/ key injects into an existing instance;
    // false marks it as not a singleton, so each get() builds a new fragment.
    super("es.pelvovio.epes.guia.ui.app.WebApplicationFragment", "members/es.pelvovio.epes.guia.ui.app.WebApplicationFragment", false, WebApplicationFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mWebApp = (Binding<WebApp>) linker.requestBinding("es.calteto.movilidad.serviceutils.web.WebApp", WebApplicationFragment.class, getClass().getClassLoader());
    analiticsManager = (Binding<AnalyticsManager>) linker.requestBinding("es.calteto.movilidad.serviceutils.analytics.AnalyticsManager", WebApplicationFragment.class, getClass().getClassLoader());
    // The key includes the HasUserViewedDisclaimer qualifier, so this resolves to that qualified
    // BooleanPreference and not to any other BooleanPreference binding.
    mHasUserViewedDisclaimerPreference = (Binding<BooleanPreference>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer()/es.pelvovio.epes.guia.utils.BooleanPreference", WebApplicationFragment.class, getClass().getClassLoader());
    supertype = (Binding<EpesFragment>) linker.requestBinding("members/es.pelvovio.epes.guia.ui.base.EpesFragment", WebApplicationFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into getBindings, because the fragment is
    // built with its no-argument constructor and needs nothing injected to construct it.
    injectMembersBindings.add(mWebApp);
    injectMembersBindings.add(analiticsManager);
    injectMembersBindings.add(mHasUserViewedDisclaimerPreference);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WebApplicationFragment get() {
    WebApplicationFragment result = new WebApplicationFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WebApplicationFragment object) {
    object.mWebApp = mWebApp.get();
    object.analiticsManager = analiticsManager.get();
    object.mHasUserViewedDisclaimerPreference = mHasUserViewedDisclaimerPreference.get();
    // The subclass fields are filled first, then the EpesFragment fields.
    supertype.injectMembers(object);
  }
}
