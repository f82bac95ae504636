/*
 * Dagger binding that supplies and fills EpesActivity. attach asks the linker for the Bus binding,
 * getDependencies reports it as a member-injection dependency, and injectMembers copies the bus
 * from that binding into the activity's package-private field. get builds a new instance with the
 * no-argument constructor and then injects it, so attach must have run before either method is
 * called.
 */
package es.pelvovio.epes.guia.ui.base;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link es.pelvovio.epes.guia.ui.base.EpesActivity}.
 * It injects the event bus into EpesActivity instances.
 */
public final class EpesActivity$$InjectAdapter extends Binding<EpesActivity>
        implements MembersInjector<EpesActivity>, Provider<EpesActivity> {
    private Binding<Bus> mEventBus;

    public EpesActivity$$InjectAdapter() {
        // The first key is the provide key and the second is the members key. false marks the
        // binding as not singleton, and the class is passed as the requester.
        super("es.pelvovio.epes.guia.ui.base.EpesActivity",
                "members/es.pelvovio.epes.guia.ui.base.EpesActivity", false,
                EpesActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mEventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EpesActivity.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectionBindings) {
        // Only the injection set receives the bus. The constructor takes no arguments, so
        // getBindings is left untouched.
        injectionBindings.add(mEventBus);
    }

    @Override
    public EpesActivity get() {
        EpesActivity result = new EpesActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EpesActivity object) {
        object.mEventBus = mEventBus.get();
    }
}
