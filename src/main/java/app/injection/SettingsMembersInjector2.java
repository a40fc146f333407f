/*
 * Sets a PaymentSettingFragment's view-model factory and payment data manager from the app
 * component.
 */
package app.injection;

import app.payment.PaymentCallback;
import dagger.android.AndroidInjector;

public final class SettingsMembersInjector2 implements AndroidInjector {
    public final AppComponent component;

    public SettingsMembersInjector2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.paymentsetting.PaymentSettingFragment paymentSettingFragment = (app.paymentsetting.PaymentSettingFragment) obj;
        AppComponent appComponent = this.component;
        PaymentCallback paymentCallback = appComponent.paymentCallback.get();
        // The cast lets null through, so this getClass() call is what makes a null argument throw
        // NullPointerException before any field is set.
        paymentSettingFragment.getClass();
        paymentSettingFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        paymentSettingFragment.paymentDataManager = appComponent.paymentDataManager.get();
    }
}
