/*
 * Supplies a new ServiceSubcomponentFactory per get. It reads the component and the self reference
 * from the card registration subcomponent held here when get runs, not when the provider is built.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceSubcomponentFactoryProvider implements Provider<Object> {
    public final CardRegistrationSubcomponent holder;

    public ServiceSubcomponentFactoryProvider(CardRegistrationSubcomponent cardRegistrationSubcomponent) {
        this.holder = cardRegistrationSubcomponent;
    }

    @Override // Provider
    public Object get() {
        CardRegistrationSubcomponent cardRegistrationSubcomponent = this.holder;
        return new ServiceSubcomponentFactory(cardRegistrationSubcomponent.component, cardRegistrationSubcomponent.selfComponent);
    }
}
