/*
 * Each get call returns a new app screen injector factory, built only from the app component's
 * self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class AppScreenFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public AppScreenFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AppScreenInjectorFactory(component.self);
    }
}
