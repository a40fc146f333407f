/*
 * Sets a SmsAuthFragment's payment callback and view-model factory from the app component; the
 * callback is read from its provider on each inject call, and any other argument type throws
 * ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class WalletMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public WalletMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        onboarding.SmsAuthFragment smsAuthFragment = (onboarding.SmsAuthFragment) obj;
        AppComponent appComponent = this.component;
        smsAuthFragment.paymentCallback = appComponent.paymentCallback.get();
        smsAuthFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
