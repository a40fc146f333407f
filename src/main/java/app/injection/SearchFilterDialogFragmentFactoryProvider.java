package app.injection;

import app.search.filter.SearchFilterDialogFragment;
import dagger.android.AndroidInjector;

/**
 * ProductSearchActivity's provider for SearchFilterDialogFragment: each get() builds a new injector
 * factory whose injector fills the dialog's fields, its navigator from this product search
 * subcomponent and the rest from the app component.
 */
public final class SearchFilterDialogFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    public SearchFilterDialogFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this(productSearchSubcomponent.appComponent, productSearchSubcomponent::createNavigator);
    }

    /** The same injector in another activity, with that activity's navigator. */
    public SearchFilterDialogFragmentFactoryProvider(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> {
            ((SearchFilterDialogFragment) instance).getClass();
            return target -> {
                SearchFilterDialogFragment fragment = (SearchFilterDialogFragment) target;
                AppComponent app = appComponent;
                fragment.androidInjector = navigatorProvider.get();
                fragment.viewModelFactory = AppComponent.createViewModelFactory(app);
                fragment.regionPreferences = app.regionPreferences.get();
                fragment.resourceProvider = app.networkStateObserver.get();
                fragment.firebaseAnalyticsManager = app.firebaseAnalyticsManager.get();
                fragment.featureFlagsConfiguration = app.featureFlagsConfiguration.get();
            };
        };
    }
}
