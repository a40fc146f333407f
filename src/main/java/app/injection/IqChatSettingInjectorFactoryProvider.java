package app.injection;

import app.provider.ValueProvider;

public final class IqChatSettingInjectorFactoryProvider implements ValueProvider<Object> {
    public final HomeActivityComponent module;

    public IqChatSettingInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // ValueProvider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        // Each get() reads appComponent and self from the activity component and returns a new
        // factory.
        return new IqChatSettingInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
