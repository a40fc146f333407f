package app.injection;

import javax.inject.Provider;

/** Each get() creates a new BankSelectionFragmentInjectorFactory tied to the bank registration injector. */
public final class BankSelectionFragmentFactoryProvider implements Provider<Object> {
    public final BankRegistrationActivityInjector module;

    public BankSelectionFragmentFactoryProvider(BankRegistrationActivityInjector module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new BankSelectionFragmentInjectorFactory(this.module.component, this.module.self);
    }
}
