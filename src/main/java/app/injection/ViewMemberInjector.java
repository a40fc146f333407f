/*
 * Gives a BankSelectionFragment its view model factory, built from the app component.
 */
package app.injection;

import app.payment.credit.CardRegistrationCallbacks;
import bankinput.BankSelectionFragment;
import dagger.android.AndroidInjector;

public final class ViewMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ViewMemberInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        BankSelectionFragment bankSelectionFragment = (BankSelectionFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        // The payment callback is fetched first. If that provider throws, the fragment is left
        // without a view model factory.
        CardRegistrationCallbacks cardRegistrationCallbacks = appComponent2.paymentCallback.get();
        // getClass() throws NullPointerException for a null fragment before the field is set.
        bankSelectionFragment.getClass();
        bankSelectionFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
    }
}
