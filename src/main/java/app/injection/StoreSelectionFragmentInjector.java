package app.injection;

import app.config.DebouncedBooleanSource;
import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;

/** Fills the store selection screen (app.storeselect.StoreSelectionFragment) in HomeActivity or another activity. */
public final class StoreSelectionFragmentInjector implements AndroidInjector<StoreSelectionFragment> {
    public final AppComponent appComponent;
    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    public StoreSelectionFragmentInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this(appComponent, homeActivityComponent::createPresenterDependencies);
    }

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public StoreSelectionFragmentInjector(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    /** The navigator is the hosting activity's; the debounce source is new for each injection. */
    @Override
    public void inject(StoreSelectionFragment instance) {
        instance.navigator = navigatorProvider.get();
        instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        instance.doubleClickPreventer = new DebouncedBooleanSource();
        instance.regionPreferences = appComponent.regionPreferences.get();
        instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManagerProvider.get();
    }
}
