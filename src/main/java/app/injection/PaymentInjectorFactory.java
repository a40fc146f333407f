/*
 * Creates RemovePaymentDialogFragment injectors for the card list screen; only the AppComponent is
 * kept, so the returned RemovePaymentDialogMembersInjector receives app-level bindings alone.
 */
package app.injection;

import app.payment2.RemovePaymentDialogFragment;

import dagger.android.AndroidInjector;

public final class PaymentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentInjectorFactory(final AppComponent appComponent, final CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object builder) {
        ((RemovePaymentDialogFragment) builder).getClass();
        // A new injector on each call.
        return new RemovePaymentDialogMembersInjector(this.appComponent);
    }
}
