package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new ClubFactory from the stub's component and module.
 */
public final class ClubFactoryProvider implements InstanceProvider<Object> {
    public final PayloadStub subcomponent;

    public ClubFactoryProvider(PayloadStub payloadStub) {
        this.subcomponent = payloadStub;
    }

    @Override
    public final Object get() {
        return new ClubFactory(this.subcomponent.component, this.subcomponent.module);
    }
}
