/*
 * Sets a CardSettingFragment's view-model factory from the app component through the static
 * AppComponent.createViewModelFactory; any other argument type throws ClassCastException at the
 * cast, and null throws at the assignment.
 */
package app.injection;

import app.payment.credit.CardRegistrationCallbacks;
import dagger.android.AndroidInjector;

public final class SplashMembersInjector2 implements AndroidInjector {
    public final AppComponent component;

    public SplashMembersInjector2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.payment2.CardSettingFragment cardSettingFragment = (app.payment2.CardSettingFragment) obj;
        AppComponent appComponent = this.component;
        cardSettingFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        CardRegistrationCallbacks paymentCallback = appComponent.paymentCallback.get();
    }
}
