/*
 * Fills a ProductListFragment. The view-model factory and the network state observer come from the
 * app component; the view dependencies come from the product-search subcomponent that created this
 * injector.
 */
package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;

public final class ProductListFragmentInjector implements AndroidInjector {

    public final AppComponent component;
    public final ProductSearchSubcomponent dependencies;

    public ProductListFragmentInjector(AppComponent component, ProductSearchSubcomponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        ProductListFragment fragment = (ProductListFragment) instance;
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // The only field taken from the product-search subcomponent rather than from the app
        // component.
        fragment.viewDependencies = dependencies.createViewDependencies();
        fragment.networkStateObserver = component.networkStateObserver.get();
    }
}
