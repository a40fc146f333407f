/*
 * Each get returns a new OnboardingFlutterInjectorFactory, built from the app component's self
 * reference only.
 */
package app.injection;

public final class OnboardingFlutterFactoryProvider implements javax.inject.Provider<Object> {

    public final AppComponent appComponent;

    public OnboardingFlutterFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingFlutterInjectorFactory(appComponent.self);
    }
}
