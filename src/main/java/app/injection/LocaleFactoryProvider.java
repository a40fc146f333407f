/*
 * Each get returns a new PaymentInjectorFactory built from the card list activity subcomponent's
 * app component and self reference; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class LocaleFactoryProvider implements Provider<Object> {
    public final CardListActivitySubcomponent subcomponent;

    public LocaleFactoryProvider(CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.subcomponent = cardListActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new PaymentInjectorFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
