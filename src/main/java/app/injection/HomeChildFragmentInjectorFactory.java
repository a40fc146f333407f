/*
 * Builds a HomeChildFragmentInjector for a HomeChildFragment after a type and null check. The
 * HomeActivityComponent argument is not stored, so the injector receives only the app component.
 */
package app.injection;

import app.home.HomeChildFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class HomeChildFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public HomeChildFragmentInjectorFactory(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((HomeChildFragment) instance);
        return new HomeChildFragmentInjector(component);
    }
}
