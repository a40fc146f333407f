/*
 * Sets a BackInStockRegisterCompletedDialog's view-model factory from the app component through
 * the static AppComponent.createViewModelFactory; any other argument type throws
 * ClassCastException, and a null argument throws NullPointerException at the field assignment.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ShippingMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ShippingMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.catalogue.ui.BackInStockRegisterCompletedDialog backInStockRegisterCompletedDialog = (app.catalogue.ui.BackInStockRegisterCompletedDialog) obj;
        AppComponent appComponent = this.component;
        backInStockRegisterCompletedDialog.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
