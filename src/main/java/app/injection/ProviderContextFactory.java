/*
 * Provider that returns a new MaintenanceInjectorFactory on each get, built from the
 * AppComponent's self reference.
 */
package app.injection;

public final class ProviderContextFactory implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;

    public ProviderContextFactory(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new MaintenanceInjectorFactory(this.appComponent.self);
    }
}
