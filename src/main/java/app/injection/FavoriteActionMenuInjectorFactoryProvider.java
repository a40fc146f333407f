package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for FavoriteActionMenuDialog, the favourite action menu: each
 * get() builds a new FavoriteActionMenuDialogInjectorFactory over the app component and the home
 * activity component.
 */
public final class FavoriteActionMenuInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public FavoriteActionMenuInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new FavoriteActionMenuDialogInjectorFactory(component.appComponent, component.self);
    }
}
