/*
 * Builds a SortFragmentInjector for a SortFragment after a type and null check. The
 * DeepLinkActivityComponent argument is not stored, so the injector needs only the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import product.sort.SortFragment;

public final class SortFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public SortFragmentInjectorFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((SortFragment) instance);
        return new SortFragmentInjector(component);
    }
}
