package app.injection;

import app.config.DebouncedBooleanSource;
import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;

/** Fills the store selection screen (app.storeselect.StoreSelectionFragment) while HomeActivity hosts it. */
public final class StoreSelectionFragmentInjector implements AndroidInjector<StoreSelectionFragment> {
    public final AppComponent appComponent;
    public final HomeActivityComponent homeActivityComponent;

    public StoreSelectionFragmentInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
        this.homeActivityComponent = homeActivityComponent;
    }

    /** The navigator is the home activity's; the debounce source is new for each injection. */
    @Override
    public void inject(StoreSelectionFragment instance) {
        instance.navigator = homeActivityComponent.createPresenterDependencies();
        instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        instance.doubleClickPreventer = new DebouncedBooleanSource();
        instance.regionPreferences = appComponent.regionPreferences.get();
        instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManagerProvider.get();
    }
}
