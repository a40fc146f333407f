package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import storefilter.StoreListFilterDialog;

/**
 * HomeActivityComponent's provider for StoreListFilterDialog, the store list's filter sheet
 * (prefecture, department, parking, keyword): each get() gives a factory whose injector sets the
 * view model factory, the network state, a new debounce source and the analytics tracker.
 */
public final class StoreListFilterInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;

    public StoreListFilterInjectorFactoryProvider(HomeActivityComponent component) {
        this(component.appComponent);
    }

    /** The same injector in another activity. */
    public StoreListFilterInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = this.appComponent;
        return (AndroidInjector.Factory<StoreListFilterDialog>) instance -> dialog -> {
            dialog.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            dialog.eventTracker = appComponent.networkStatusMonitorProvider.get();
            dialog.doubleClickPreventer = new DebouncedBooleanSource();
            dialog.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManagerProvider.get();
        };
    }
}
