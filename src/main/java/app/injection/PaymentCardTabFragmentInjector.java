/*
 * Injects a PaymentCardTabFragment by setting only its view-model factory, created from the app
 * component on every inject call.
 */
package app.injection;

import app.payment2.PaymentCardTabFragment;
import dagger.android.AndroidInjector;

public final class PaymentCardTabFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public PaymentCardTabFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((PaymentCardTabFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
