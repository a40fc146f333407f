/*
 * Builds a CategoryFragmentInjector for a CategoryFragment after a type and null check. The
 * HomeActivityComponent argument is accepted but not stored, so the injector depends on the app
 * component alone.
 */
package app.injection;

import app.category.CategoryFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CategoryFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public CategoryFragmentInjectorFactory(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((CategoryFragment) instance);
        return new CategoryFragmentInjector(component);
    }
}
