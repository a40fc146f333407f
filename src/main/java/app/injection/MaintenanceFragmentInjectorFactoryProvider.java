package app.injection;

import app.provider.ValueProvider;

public final class MaintenanceFragmentInjectorFactoryProvider implements ValueProvider<Object> {
    public final MaintenanceModeInjector holder;

    public MaintenanceFragmentInjectorFactoryProvider(MaintenanceModeInjector maintenanceModeInjector) {
        this.holder = maintenanceModeInjector;
    }

    @Override // ValueProvider
    public Object get() {
        MaintenanceModeInjector maintenanceModeInjector = this.holder;
        // Holder fields are read at get() time, not when this provider is constructed. A new
        // factory is returned on every call.
        return new MaintenanceFragmentInjectorFactory(maintenanceModeInjector.component, maintenanceModeInjector.self);
    }
}
