/*
 * Creates the injector for a CatalogueFragment. After checking the instance's type and that it is
 * not null, it returns a new PaymentInjector holding the app component and the deep-link activity
 * component.
 */
package app.injection;

import app.catalogue.ui.CatalogueFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CatalogueInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public final DeepLinkActivityComponent dependencies;

    public CatalogueInjectorFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // ClassCastException for another type, NullPointerException for null.
        Objects.requireNonNull((CatalogueFragment) instance);
        return new PaymentInjector(component, dependencies);
    }
}
