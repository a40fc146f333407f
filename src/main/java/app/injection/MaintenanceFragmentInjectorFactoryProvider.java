/*
 * Supplies a new MaintenanceFragmentInjectorFactory on each get. Its component and self reference
 * are read from the held maintenance mode injector when get is called, not when this provider is
 * built.
 */
package app.injection;

import javax.inject.Provider;

public final class MaintenanceFragmentInjectorFactoryProvider implements Provider<Object> {
    public final MaintenanceModeInjector holder;

    public MaintenanceFragmentInjectorFactoryProvider(MaintenanceModeInjector maintenanceModeInjector) {
        this.holder = maintenanceModeInjector;
    }

    @Override // Provider
    public Object get() {
        MaintenanceModeInjector maintenanceModeInjector = this.holder;
        return new MaintenanceFragmentInjectorFactory(maintenanceModeInjector.component, maintenanceModeInjector.self);
    }
}
