/*
 * Supplies a new BankRegistrationFragmentInjectorFactory on each get() call, built from the bank
 * registration activity injector held in BuildConfig.
 */
package app.injection;

public final class BankRegistrationFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final BankRegistrationActivityInjector BuildConfig;

    public BankRegistrationFragmentInjectorFactoryProvider(BankRegistrationActivityInjector component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        BankRegistrationActivityInjector component = this.BuildConfig;
        // Both arguments are read from that injector's fields when get() runs, not when this
        // provider is constructed.
        return new BankRegistrationFragmentInjectorFactory(component.appComponent, component.bankRegistrationActivityInjector);
    }
}
