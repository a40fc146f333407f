/*
 * Fills a CartAddedDialog's fields directly: view models come from the AppComponent, navigation
 * from the deep-link activity component, and each injection gets a new debouncer.
 */
package app.injection;

import cartadded.CartAddedDialog;
import app.config.DebouncedBooleanSource;

import dagger.android.AndroidInjector;

public final class CheckoutInjectorFactory implements AndroidInjector {
    public final AppComponent appComponent;

    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public CheckoutInjectorFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if handed anything other than a CartAddedDialog.
        CartAddedDialog cartAddedDialog = (CartAddedDialog) instance;
        cartAddedDialog.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        cartAddedDialog.navigator = deepLinkActivityComponent.createActivityComponentFactory();
        // A new DebouncedBooleanSource on each call, so two injected dialogs do not share one
        // click guard.
        cartAddedDialog.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
