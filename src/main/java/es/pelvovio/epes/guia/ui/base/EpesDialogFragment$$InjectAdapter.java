/*
 * Dagger binding for EpesDialogFragment. It resolves the Bus binding through the linker in attach
 * and lists it among the member-injection dependencies. injectMembers sets the fragment's bus
 * field from that binding, and the fragment's onAttach asks the activity's graph for exactly this
 * injection. get creates a fresh fragment and injects it the same way.
 */
package es.pelvovio.epes.guia.ui.base;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link EpesDialogFragment}.
 * It injects the event bus into EpesDialogFragment instances.
 */
public final class EpesDialogFragment$$InjectAdapter extends Binding<EpesDialogFragment>
        implements MembersInjector<EpesDialogFragment>, Provider<EpesDialogFragment> {
    private Binding<Bus> mEventBus;

    public EpesDialogFragment$$InjectAdapter() {
        super("es.pelvovio.epes.guia.ui.base.EpesDialogFragment",
                "members/es.pelvovio.epes.guia.ui.base.EpesDialogFragment", false,
                EpesDialogFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // The bus is looked up by its fully qualified class name as the key, with no qualifier,
        // and the fragment class is named as the requester.
        mEventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EpesDialogFragment.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectionBindings) {
        injectionBindings.add(mEventBus);
    }

    @Override
    public EpesDialogFragment get() {
        // Uses the public no-argument constructor, which Android also needs in order to recreate
        // fragments.
        EpesDialogFragment result = new EpesDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EpesDialogFragment object) {
        object.mEventBus = mEventBus.get();
    }
}
