/*
 * Sets a CreditCardFragment's view-model factory and analytics manager from the app component; any
 * other type passed to inject throws ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class FeedbackMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FeedbackMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.payment.credit.CreditCardFragment creditCardFragment = (app.payment.credit.CreditCardFragment) obj;
        AppComponent appComponent = this.component;
        creditCardFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        // The analytics manager is read through the component's provider on each inject call.
        creditCardFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
    }
}
