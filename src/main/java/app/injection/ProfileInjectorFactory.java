/*
 * Creates the injector for a FlutterSingleContainerFragment hosted under the withdrawn activity.
 * After a type and null check, it returns a new WithdrawnFlutterContainerInjector holding the app
 * component and the WithdrawnActivityInjector.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ProfileInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public final WithdrawnActivityInjector dependencies;

    public ProfileInjectorFactory(AppComponent component, WithdrawnActivityInjector dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // ClassCastException for another type, NullPointerException for null.
        Objects.requireNonNull((FlutterSingleContainerFragment) instance);
        return new WithdrawnFlutterContainerInjector(component, dependencies);
    }
}
