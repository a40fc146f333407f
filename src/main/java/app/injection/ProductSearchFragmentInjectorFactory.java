/*
 * Builds a ProductSearchFragmentInjector for each ProductSearchFragment through the constructor
 * that takes the product search subcomponent, so the navigator comes from that subcomponent's
 * createNavigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ProductSearchSubcomponent component;
    public final AppComponent appComponent;

    public ProductSearchFragmentInjectorFactory(AppComponent appComponent, ProductSearchSubcomponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ProductSearchFragment) obj).getClass();
        // A non-ProductSearchFragment fails the cast with ClassCastException, and null fails
        // getClass() with NullPointerException.
        return new ProductSearchFragmentInjector(this.appComponent, this.component);
    }
}
