/*
 * Injects a ProductListPageFragment with three values. The navigator comes from the network
 * module, the view-model factory from the app component's static builder, and the
 * DebouncedBooleanSource is created fresh.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.productlist.ProductListPageFragment;
import dagger.android.AndroidInjector;

public final class FragmentFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final NetworkModule module;

    public FragmentFieldInjector(AppComponent component,NetworkModule module) {
        this.component = component;
        this.module=module;
    }

    @Override
    public void inject(Object instance) {
        ProductListPageFragment productListPageFragment = (ProductListPageFragment) instance;
        // A new navigator is created for each fragment injected.
        productListPageFragment.navigator= module.createNavigator();
        productListPageFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // A new instance on each injection, so fragments never share one.
        productListPageFragment.doubleClickPreventer = new DebouncedBooleanSource();

    }
}
