/*
 * Creates a ProductSearchSubcomponent for a ProductSearchActivity. That subcomponent is itself the
 * injector handed back to Dagger's Android injection.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;

import dagger.android.AndroidInjector;

public final class ProductSearchInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ProductSearchInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ProductSearchActivity productSearchActivity = (ProductSearchActivity) obj;
        // getClass() acts as a null check: a null activity throws NullPointerException instead of
        // building a subcomponent around null.
        productSearchActivity.getClass();
        return new ProductSearchSubcomponent(this.appComponent, productSearchActivity);
    }
}
