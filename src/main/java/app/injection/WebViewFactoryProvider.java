/*
 * Each get returns a new NotificationSubcomponentFactory built from the home activity component's
 * app component and self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class WebViewFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public WebViewFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new NotificationSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
