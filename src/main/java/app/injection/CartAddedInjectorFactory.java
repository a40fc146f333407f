package app.injection;

import app.config.DebouncedBooleanSource;
import cartadded.CartAddedDialog;
import dagger.android.AndroidInjector;

/**
 * Injects CartAddedDialog shown in HomeActivity: the view-model factory of AppComponent, a Navigator
 * of the home activity, and a debounce source of its own (as CheckoutInjectorFactory does for the
 * deep-link activity).
 */
public final class CartAddedInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public CartAddedInjectorFactory(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((CartAddedDialog) instance).getClass();
        return target -> {
            CartAddedDialog dialog = (CartAddedDialog) target;
            dialog.viewModelFactory = AppComponent.createViewModelFactory(component);
            dialog.navigator = module.createNavigator();
            dialog.doubleClickPreventer = new DebouncedBooleanSource();
        };
    }
}
