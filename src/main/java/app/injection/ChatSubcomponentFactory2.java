/*
 * Creates the injector for a ProductListFragment: once the instance passes the type and null
 * checks, it returns a new ProductListSubcomponent holding the app component and the product
 * search subcomponent given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ChatSubcomponentFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ProductSearchSubcomponent productSearchComponent;

    public ChatSubcomponentFactory2(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = appComponent;
        this.productSearchComponent = productSearchSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.category.ProductListFragment) obj).getClass();
        return new ProductListSubcomponent(this.component, this.productSearchComponent);
    }
}
