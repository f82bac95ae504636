/*
 * Dagger binding that injects the Otto bus into EpesFragment. attach obtains the Bus binding by
 * key, getDependencies reports that binding to the graph, and injectMembers writes its value into
 * the fragment's field. get combines construction through the no-argument constructor with that
 * same injection.
 */
package es.pelvovio.epes.guia.ui.base;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link EpesFragment}.
 * It injects the event bus into EpesFragment instances.
 */
public final class EpesFragment$$InjectAdapter extends Binding<EpesFragment>
        implements MembersInjector<EpesFragment>, Provider<EpesFragment> {
    /**
     * Null until attach runs, and both get and injectMembers rely on it being linked first.
     */
    private Binding<Bus> mEventBus;

    public EpesFragment$$InjectAdapter() {
        super("es.pelvovio.epes.guia.ui.base.EpesFragment",
                "members/es.pelvovio.epes.guia.ui.base.EpesFragment", false,
                EpesFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mEventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EpesFragment.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectionBindings) {
        injectionBindings.add(mEventBus);
    }

    @Override
    public EpesFragment get() {
        EpesFragment result = new EpesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EpesFragment object) {
        // Assigns the field directly, which works because it is package-private and in the same
        // package.
        object.mEventBus = mEventBus.get();
    }
}
