/*
 * Each get returns a new DPayRegistrationScreenInjectorFactory, built from the
 * DPayRegistrationInjector's app component and its self reference.
 */
package app.injection;

public final class DPayRegistrationScreenFactoryProvider implements javax.inject.Provider<Object> {

    public final DPayRegistrationInjector factory;

    public DPayRegistrationScreenFactoryProvider(DPayRegistrationInjector factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return new DPayRegistrationScreenInjectorFactory(factory.component, factory.self);
    }
}
