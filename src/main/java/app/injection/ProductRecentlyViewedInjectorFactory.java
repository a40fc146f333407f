/*
 * Produces a ProductRecentlyViewedMembersInjector for each recently viewed fragment, passing the
 * app component and home activity component through unchanged.
 */
package app.injection;

import app.productlist.ProductRecentlyViewedFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ProductRecentlyViewedInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public ProductRecentlyViewedInjectorFactory(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast and null check run first, so create throws for a null or wrongly typed instance
        // before the injector is allocated.
        Objects.requireNonNull((ProductRecentlyViewedFragment) instance);
        return new ProductRecentlyViewedMembersInjector(component, activityModule);
    }
}
