/*
 * Fills an AccountLogoutFragment with a view model factory and the network state observer, both
 * taken from the app component.
 */
package app.injection;

import app.account2.AccountLogoutFragment;
import dagger.android.AndroidInjector;

public final class WebLoginInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public WebLoginInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type, so no field is ever set on a
        // wrong object.
        AccountLogoutFragment accountLogoutFragment = (AccountLogoutFragment) obj;
        AppComponent appComponent2 = this.appComponent;
        accountLogoutFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        accountLogoutFragment.networkStateObserver = appComponent2.networkStateObserver.get();
    }
}
