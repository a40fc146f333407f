/*
 * Creates the injector for a WebLoginFragment under the home activity. After a type and null
 * check, it returns a new WebLoginFragmentInjector with the app component and the home activity
 * component.
 */
package app.injection;

import app.webview.WebLoginFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class WebLoginInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public final HomeActivityComponent dependencies;

    public WebLoginInjectorFactory(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // ClassCastException for another type, NullPointerException for null.
        Objects.requireNonNull((WebLoginFragment) instance);
        return new WebLoginFragmentInjector(component, dependencies);
    }
}
