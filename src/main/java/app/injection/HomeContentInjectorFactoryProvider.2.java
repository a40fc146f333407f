package app.injection;

import app.provider.ValueProvider;

public final class HomeContentInjectorFactoryProvider implements ValueProvider<Object> {
    public final HomeActivityComponent module;

    public HomeContentInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // ValueProvider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        // Returns a new factory per call, built from the activity component's appComponent and
        // self.
        return new HomeContentInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
