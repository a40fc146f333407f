package app.injection;

import app.inject.InstanceProvider;

public final class ScannerFactoryProvider implements InstanceProvider<Object> {
    public final HomeActivityComponent subcomponent;

    public ScannerFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new ScannerFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
