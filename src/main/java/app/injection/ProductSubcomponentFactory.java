/*
 * For a CategoryFragment that passes the type and null checks, returns a new
 * ProfileEditMembersInjector built from the stored app component only.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ProductSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProductSubcomponentFactory(AppComponent component, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.category.CategoryFragment) obj).getClass();
        return new ProfileEditMembersInjector(this.component);
    }
}
