/*
 * Fills a WalletFragment's view model factory and user repository from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import wallet.WalletFragment;

public final class WalletFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public WalletFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for any other type, so no field is set on an object
        // of the wrong type.
        WalletFragment fragment = (WalletFragment) obj;
        AppComponent app = this.appComponent;
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        fragment.userRepository = app.userRepositoryProvider.get();
    }
}
