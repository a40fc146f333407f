/*
 * Each get() returns a new OnboardingInjectorFactory over the app component's self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public PreferencesProvider(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    public final Object get() {
        return new OnboardingInjectorFactory(this.appComponent.self);
    }
}
