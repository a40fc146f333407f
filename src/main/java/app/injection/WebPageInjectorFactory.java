/*
 * For each WebPageFragment passed to create, returns a new WebPageMembersInjector built from the
 * app component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import webpage.WebPageFragment;

public final class WebPageInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public WebPageInjectorFactory(AppComponent component, CardListActivitySubcomponent cardListActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null instance or one that is not a WebPageFragment throws here instead of producing an
        // injector.
        Objects.requireNonNull((WebPageFragment) instance);
        return new WebPageMembersInjector(component);
    }
}
