package app.injection;

import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for StoreSelectionFragment, the store selection screen: each
 * get() gives a factory whose injector is a new StoreSelectionFragmentInjector over the app
 * component and the home activity component.
 */
public final class StoreSelectionInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public StoreSelectionInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<StoreSelectionFragment>) instance -> new StoreSelectionFragmentInjector(appComponent, module);
    }
}
