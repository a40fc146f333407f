/*
 * Injects a CartAddedDialog: the app component supplies its view-model factory, the home activity
 * component supplies its navigator, and each call creates a new DebouncedBooleanSource for it.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

public final class SocialLoginSubcomponentFactory implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public SocialLoginSubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.homeComponent = homeActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        cartadded.CartAddedDialog cartAddedDialog = (cartadded.CartAddedDialog) obj;
        cartAddedDialog.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        // A null homeComponent throws NullPointerException here, after the view-model factory has
        // already been set.
        cartAddedDialog.navigator = this.homeComponent.createPresenterDependencies();
        cartAddedDialog.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
