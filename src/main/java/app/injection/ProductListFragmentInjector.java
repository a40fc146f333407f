/*
 * Injects a ProductListFragment with three values. The view-model factory comes from the app
 * component's static builder, the navigator from the network module, and the remaining field from
 * the app component's region preferences provider.
 */
package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;

public final class ProductListFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final NetworkModule module;

    public ProductListFragmentInjector(AppComponent component, NetworkModule module) {
        this.component = component;
        this.module=module;
    }

    @Override
    public void inject(Object instance) {
        ProductListFragment productListFragment = (ProductListFragment) instance;
        productListFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // A new navigator is built through the network module for each injection.
        productListFragment.navigator= module.createNavigator();
        productListFragment.doubleClickPreventer=component.regionPreferences.get();
    }
}
