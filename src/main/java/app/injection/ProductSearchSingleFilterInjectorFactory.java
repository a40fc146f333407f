/*
 * Acts as the injector factory for the single filter fragment inside product search. create casts
 * and null-checks its argument. It then returns a new ProductSearchSingleFilterMembersInjector,
 * which reads its navigator from the product search subcomponent held here.
 */
package app.injection;

import app.search.filter.SingleFilterFragment;
import dagger.android.AndroidInjector;

public final class ProductSearchSingleFilterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ProductSearchSubcomponent module;

    public ProductSearchSingleFilterInjectorFactory(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = appComponent;
        this.module = productSearchSubcomponent;
    }

    @Override // AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        SingleFilterFragment singleFilterFragment = (SingleFilterFragment) obj;
        singleFilterFragment.getClass();
        return new ProductSearchSingleFilterMembersInjector(this.component, this.module);
    }
}
