package app.injection;

import bankinput.BankInputFormFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Each get() creates a new factory for BankInputFormFragment, tied to the bank registration
 * injector; its injector is built from the app component.
 */
public final class BankInputFormFragmentFactoryProvider implements Provider<Object> {
    public final BankRegistrationActivityInjector module;

    public BankInputFormFragmentFactoryProvider(BankRegistrationActivityInjector module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppComponent component = this.module.component;
        return (AndroidInjector.Factory<Object>) instance -> {
            Objects.requireNonNull((BankInputFormFragment) instance);
            return new BankInputFormFragmentMembersInjector(component);
        };
    }
}
