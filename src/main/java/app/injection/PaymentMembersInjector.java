/*
 * Injects a CardRegistrationCallbacks instance with a navigator from the home activity component,
 * a view-model factory from the app component and a new DebouncedBooleanSource.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

public final class PaymentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public PaymentMembersInjector(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        ((app.payment.credit.CardRegistrationCallbacks) obj).navigator = this.module.createPresenterDependencies();
        AppComponent appComponent = this.component;
        ((app.payment.credit.CardRegistrationCallbacks) obj).viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        ((app.payment.credit.CardRegistrationCallbacks) obj).doubleClickPreventer = new DebouncedBooleanSource();
    }
}
