/*
 * Creates the injector for a FlutterNavigationFragment. After the type and null check, it returns
 * a new CheckoutInjector that holds both the app component and the deep-link activity component.
 */
package app.injection;

import app.flutter3.FlutterNavigationFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class FlutterNavigationInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public final DeepLinkActivityComponent dependencies;

    public FlutterNavigationInjectorFactory(AppComponent component, DeepLinkActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // ClassCastException for another type, NullPointerException for null.
        Objects.requireNonNull((FlutterNavigationFragment) instance);
        return new CheckoutInjector(component, dependencies);
    }
}
