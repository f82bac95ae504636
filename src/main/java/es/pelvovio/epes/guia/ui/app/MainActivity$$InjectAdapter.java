/*
 * Dagger binding that both builds MainActivity instances and fills injected fields of existing
 * ones. attach must run first, resolving through the linker the qualified BooleanPreference
 * binding and the DrawerActivity members binding. getDependencies reports both so the graph can
 * link and check them. injectMembers sets the preference field, then passes the object to the
 * supertype binding for inherited fields.
 */
package es.pelvovio.epes.guia.ui.app;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import es.pelvovio.epes.guia.ui.base.DrawerActivity;
import es.pelvovio.epes.guia.utils.BooleanPreference;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements MembersInjector<MainActivity>, Provider<MainActivity> {
    private Binding<BooleanPreference> mHasUserViewedDisclaimerPreference;
    private Binding<DrawerActivity> supertype;

    public MainActivity$$InjectAdapter() {
        // Registers both the provide key and the members key, with false marking it as not a
        // singleton.
        super("es.pelvovio.epes.guia.ui.app.MainActivity", "members/es.pelvovio.epes.guia.ui.app.MainActivity", false, MainActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mHasUserViewedDisclaimerPreference = (Binding<BooleanPreference>) linker.requestBinding("@es.pelvovio.epes.guia.injection.qualifiers.HasUserViewedDisclaimer()/es.pelvovio.epes.guia.utils.BooleanPreference", MainActivity.class, getClass().getClassLoader());
        supertype = (Binding<DrawerActivity>) linker.requestBinding("members/es.pelvovio.epes.guia.ui.base.DrawerActivity", MainActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> dependencies) {
        dependencies.add(mHasUserViewedDisclaimerPreference);
        dependencies.add(supertype);
    }

    @Override
    public MainActivity get() {
        MainActivity result = new MainActivity();
        // get builds the activity with its no-argument constructor and then runs the same
        // injection as members-only requests.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MainActivity object) {
        object.mHasUserViewedDisclaimerPreference = mHasUserViewedDisclaimerPreference.get();
        // Without this delegation, the fields declared on DrawerActivity would never be injected.
        supertype.injectMembers(object);
    }
}
