/*
 * Each get returns a new ClubFactory built from the PayloadStub's component and module fields;
 * nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ClubFactoryProvider implements Provider<Object> {
    public final PayloadStub subcomponent;

    public ClubFactoryProvider(PayloadStub payloadStub) {
        this.subcomponent = payloadStub;
    }

    @Override
    public final Object get() {
        return new ClubFactory(this.subcomponent.component, this.subcomponent.module);
    }
}
