package app.injection;

import app.provider.ValueProvider;

public final class ServiceSubcomponentFactoryProvider implements ValueProvider<Object> {
    public final CardRegistrationSubcomponent holder;

    public ServiceSubcomponentFactoryProvider(CardRegistrationSubcomponent cardRegistrationSubcomponent) {
        this.holder = cardRegistrationSubcomponent;
    }

    @Override // ValueProvider
    public Object get() {
        CardRegistrationSubcomponent cardRegistrationSubcomponent = this.holder;
        // component and selfComponent are read from the holder on each call, and each call builds
        // a new factory.
        return new ServiceSubcomponentFactory(cardRegistrationSubcomponent.component, cardRegistrationSubcomponent.selfComponent);
    }
}
