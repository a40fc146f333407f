/*
 * Creates a StoreListFilterMembersInjector holding only the app component for each
 * StoreListFilterDialog passed to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import storefilter.StoreListFilterDialog;

public final class StoreListFilterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StoreListFilterInjectorFactory(AppComponent component, DeepLinkActivityComponent networkModule) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Null input fails with NullPointerException and an object of another type fails with
        // ClassCastException.
        Objects.requireNonNull((StoreListFilterDialog) instance);
        return new StoreListFilterMembersInjector(component);
    }
}
