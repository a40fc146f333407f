package app.injection;

import app.cardregistration.CardRegistrationFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Each get() creates a new factory for CardRegistrationFragment, tied to the owning card-registration
 * subcomponent; its injector is built from the app component.
 */
public final class CardRegistrationFragmentFactoryProvider implements Provider<Object> {
    public final CardRegistrationSubcomponent module;

    public CardRegistrationFragmentFactoryProvider(CardRegistrationSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppComponent component = this.module.appComponent;
        return (AndroidInjector.Factory<Object>) instance -> {
            Objects.requireNonNull((CardRegistrationFragment) instance);
            return new CardRegistrationFragmentMembersInjector(component);
        };
    }
}
