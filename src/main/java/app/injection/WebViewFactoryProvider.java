package app.injection;

import app.inject.InstanceProvider;

public final class WebViewFactoryProvider implements InstanceProvider<Object> {
    public final HomeActivityComponent subcomponent;

    public WebViewFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new NotificationSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
