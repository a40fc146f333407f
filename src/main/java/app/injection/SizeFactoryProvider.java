/*
 * Each get returns a new WishlistSubcomponentFactory built from the account registration
 * subcomponent's app component and self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class SizeFactoryProvider implements Provider<Object> {
    public final AccountRegistrationSubcomponent subcomponent;

    public SizeFactoryProvider(AccountRegistrationSubcomponent accountRegistrationSubcomponent) {
        this.subcomponent = accountRegistrationSubcomponent;
    }

    @Override
    public final Object get() {
        return new WishlistSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
