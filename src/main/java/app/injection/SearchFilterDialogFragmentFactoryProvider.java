package app.injection;

import app.search.filter.SearchFilterDialogFragment;
import dagger.android.AndroidInjector;

/**
 * ProductSearchActivity's provider for SearchFilterDialogFragment: each get() builds a new injector
 * factory whose injector fills the dialog's fields, its navigator from this product search
 * subcomponent and the rest from the app component.
 */
public final class SearchFilterDialogFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchSubcomponent activityComponent;

    public SearchFilterDialogFragmentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final Object get() {
        final ProductSearchSubcomponent component = activityComponent;
        return (AndroidInjector.Factory<Object>) instance -> {
            ((SearchFilterDialogFragment) instance).getClass();
            return target -> {
                SearchFilterDialogFragment fragment = (SearchFilterDialogFragment) target;
                AppComponent app = component.appComponent;
                fragment.androidInjector = component.createNavigator();
                fragment.viewModelFactory = AppComponent.createViewModelFactory(app);
                fragment.regionPreferences = app.regionPreferences.get();
                fragment.resourceProvider = app.networkStateObserver.get();
                fragment.firebaseAnalyticsManager = app.firebaseAnalyticsManager.get();
                fragment.featureFlagsConfiguration = app.featureFlagsConfiguration.get();
            };
        };
    }
}
