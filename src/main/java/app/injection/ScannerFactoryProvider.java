/*
 * Each get returns a new ScannerFactory built from the home activity component's app component and
 * self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ScannerFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public ScannerFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new ScannerFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
