package app.injection;

import app.storeselect.OfflineErrorBottomSheet;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for OfflineErrorBottomSheet, the offline sheet of the store
 * screens: each get() gives a factory whose injector sets the view model factory.
 */
public final class OfflineErrorInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;

    public OfflineErrorInjectorFactoryProvider(HomeActivityComponent component) {
        this(component.appComponent);
    }

    /** The same injector in another activity. */
    public OfflineErrorInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = this.appComponent;
        return (AndroidInjector.Factory<OfflineErrorBottomSheet>) instance -> sheet ->
                sheet.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
