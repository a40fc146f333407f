package app.injection;

import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchFragmentInjector implements AndroidInjector {
    public final ProductSearchSubcomponent component;
    public final AppComponent appComponent;

    public ProductSearchFragmentInjector(AppComponent appComponent, ProductSearchSubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
        this.navigatorProvider = component::createNavigator;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public ProductSearchFragmentInjector(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.component = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final void inject(Object obj) {
        ProductSearchFragment fragment = (ProductSearchFragment) obj;
        // The view model factory comes from the shared factory method, the navigator from this
        // product search component.
        AppComponent app = this.appComponent;
        fragment.viewModelFactory = AppComponent.createViewModelFactory(app);
        // A new Navigator per fragment, bound to the activity that hosts it.
        fragment.navigator = this.navigatorProvider.get();
        // Each fragment gets its own debounce source, so no two fragments share one.
        fragment.doubleClickPreventer = new app.config.DebouncedBooleanSource();
    }
}
