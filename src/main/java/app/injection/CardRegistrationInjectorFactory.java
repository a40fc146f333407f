/*
 * Supplies the injector for CardRegistrationActivity: each create call checks the instance and
 * returns a new CardRegistrationSubcomponent built on the shared AppComponent.
 */
package app.injection;

import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;

import dagger.android.AndroidInjector;

public final class CardRegistrationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CardRegistrationInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((CardRegistrationActivity) builder).getClass();
        // The instance is only type- and null-checked above; it is not passed into the
        // subcomponent.
        return new CardRegistrationSubcomponent(this.appComponent);
    }
}
