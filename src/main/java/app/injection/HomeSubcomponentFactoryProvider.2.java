/*
 * Each get returns a new HomeSubcomponentFactory, built from the
 * BankRegistrationActivityInjector's component and its self reference.
 */
package app.injection;

public final class HomeSubcomponentFactoryProvider implements javax.inject.Provider<Object> {

    public final BankRegistrationActivityInjector factory;

    public HomeSubcomponentFactoryProvider(BankRegistrationActivityInjector factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new HomeSubcomponentFactory(factory.component, factory.self);
    }
}
