/*
 * Creates the AndroidInjector for a BankRegistrationActivity. The instance is only type- and
 * null-checked, and each create call returns a new BankRegistrationActivityInjector holding the
 * app component.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BankRegistrationInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public BankRegistrationInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A wrong type fails the cast with ClassCastException; null passes the cast and then fails
        // here with NullPointerException.
        Objects.requireNonNull((BankRegistrationActivity) instance);
        return new BankRegistrationActivityInjector(component);
    }
}
