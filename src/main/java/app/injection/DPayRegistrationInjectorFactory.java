/*
 * Creates the AndroidInjector for a DPayRegistrationActivity. The instance is only type- and
 * null-checked, and each create call returns a new DPayRegistrationInjector holding the app
 * component.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class DPayRegistrationInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public DPayRegistrationInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // ClassCastException for a wrong type; null passes the cast and then fails requireNonNull.
        Objects.requireNonNull((DPayRegistrationActivity) instance);
        return new DPayRegistrationInjector(component);
    }
}
