/*
 * Each get call returns a new DPayRegistrationInjectorFactory built from the app component's self
 * reference, so callers never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class DPayRegistrationFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public DPayRegistrationFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DPayRegistrationInjectorFactory(component.self);
    }
}
