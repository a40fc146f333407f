/*
 * Gives a PaymentCodeFragment its payment repository, taken from the app component's provider on
 * each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.PaymentCodeFragment;

public final class PaymentCodeFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaymentCodeFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // An argument of the wrong type throws ClassCastException here, before the field is set.
        PaymentCodeFragment fragment = (PaymentCodeFragment) obj;
        fragment.paymentRepository = this.appComponent.paymentRepositoryProvider.get();
    }
}
