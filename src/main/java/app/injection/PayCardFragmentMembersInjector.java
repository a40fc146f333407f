/*
 * Injects a PayCardFragment with the factory from AppComponent.createViewModelFactory and the
 * manager from paymentDataManagerProvider. Each assignment casts the argument, so a wrong type
 * fails on the first one.
 */
package app.injection;

import dagger.android.AndroidInjector;
import paycard.PayCardFragment;

public final class PayCardFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PayCardFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((PayCardFragment) obj).viewModelFactory = AppComponent.createViewModelFactory(this.component);
        ((PayCardFragment) obj).paymentDataManager = this.component.paymentDataManagerProvider.get();
    }
}
