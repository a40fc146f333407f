/*
 * Sets a FlutterSingleContainerFragment's payment data manager and view-model factory from the app
 * component, after checking that the argument is non-null.
 */
package app.injection;

import app.payment.PaymentCallback;
import dagger.android.AndroidInjector;

public final class StoreLocatorMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public StoreLocatorMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.flutter2.FlutterSingleContainerFragment flutterSingleContainerFragment = (app.flutter2.FlutterSingleContainerFragment) obj;
        AppComponent appComponent = this.component;
        PaymentCallback paymentCallback = appComponent.paymentCallback.get();
        // The cast above lets null through; this getClass() call makes a null argument throw
        // NullPointerException before either field is assigned.
        flutterSingleContainerFragment.getClass();
        flutterSingleContainerFragment.paymentDataManager = appComponent.paymentDataManager.get();
        flutterSingleContainerFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
