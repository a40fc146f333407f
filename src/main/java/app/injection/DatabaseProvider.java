/*
 * Each get() returns a new CardRegistrationInjectorFactory over the app component's self
 * reference.
 */
package app.injection;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public DatabaseProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final Object get() {
        return new CardRegistrationInjectorFactory(this.appComponent.self);
    }
}
