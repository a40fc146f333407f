/*
 * Fills a ConfirmDeactivateDialog's view-model factory from the app component; inject throws
 * ClassCastException if given any other type.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class AddressBookMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AddressBookMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        app.payment2.ConfirmDeactivateDialog confirmDeactivateDialog = (app.payment2.ConfirmDeactivateDialog) obj;
        AppComponent appComponent = this.component;
        // The factory comes from the static AppComponent.createViewModelFactory, called with the
        // stored component on every inject.
        confirmDeactivateDialog.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
