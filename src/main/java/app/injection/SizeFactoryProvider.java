package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new WishlistSubcomponentFactory bound to the account-registration
 * subcomponent.
 */
public final class SizeFactoryProvider implements InstanceProvider<Object> {
    public final AccountRegistrationSubcomponent subcomponent;

    public SizeFactoryProvider(AccountRegistrationSubcomponent accountRegistrationSubcomponent) {
        this.subcomponent = accountRegistrationSubcomponent;
    }

    @Override
    public final Object get() {
        return new WishlistSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
