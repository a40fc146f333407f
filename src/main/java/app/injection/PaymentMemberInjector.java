/*
 * Fills a CardListFragment with its repository, taken from paymentDataManager, and a view model
 * factory built from the app component.
 */
package app.injection;

import app.payment.credit.CardRegistrationCallbacks;
import app.payment2.CardListFragment;
import dagger.android.AndroidInjector;

public final class PaymentMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaymentMemberInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        CardListFragment cardListFragment = (CardListFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        // The payment callback is fetched before any field is set. If that provider throws,
        // injection stops with nothing assigned.
        CardRegistrationCallbacks cardRegistrationCallbacks = appComponent2.paymentCallback.get();
        // getClass() throws NullPointerException if the fragment is null.
        cardListFragment.getClass();
        cardListFragment.repository = appComponent2.paymentDataManager.get();
        cardListFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
    }
}
