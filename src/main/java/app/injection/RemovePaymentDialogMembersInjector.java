/*
 * Injects the remove payment dialog with a view model factory from the app component's static
 * helper. It first resolves the payment callback provider, then sets the factory, keeping no state
 * of its own between injections.
 */
package app.injection;

import app.payment.credit.CardRegistrationCallbacks;
import app.payment2.RemovePaymentDialogFragment;
import dagger.android.AndroidInjector;

public final class RemovePaymentDialogMembersInjector implements AndroidInjector<RemovePaymentDialogFragment> {
    public final AppComponent component;

    public RemovePaymentDialogMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // AndroidInjector
    public void inject(RemovePaymentDialogFragment removePaymentDialogFragment) {
        // Resolved from its provider; the instance is not kept.
        CardRegistrationCallbacks cardRegistrationCallbacks = this.component.paymentCallback.get();
        removePaymentDialogFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
    }
}
