/*
 * Builds a ProductListTabMembersInjector for each ProductListTabFragment passed to create. It
 * hands on the app component and product search subcomponent stored when this factory was built.
 */
package app.injection;

import app.productlist.ProductListTabFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ProductListTabInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final ProductSearchSubcomponent otherModule;

    public ProductListTabInjectorFactory(AppComponent component,
                            ProductSearchSubcomponent otherModule) {
        this.component = component;
        this.otherModule = otherModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Null throws NullPointerException and a wrong type throws ClassCastException, so only
        // actual tab fragments get an injector.
        Objects.requireNonNull((ProductListTabFragment) instance);
        return new ProductListTabMembersInjector(component, otherModule);
    }
}
