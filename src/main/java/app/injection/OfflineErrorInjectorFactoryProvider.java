package app.injection;

import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for OfflineErrorBottomSheet, the offline sheet of the store
 * screens: each get() gives a factory whose injector sets the view model factory.
 */
public final class OfflineErrorInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public OfflineErrorInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        return (AndroidInjector.Factory<OfflineErrorBottomSheet>) instance -> sheet ->
                sheet.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
