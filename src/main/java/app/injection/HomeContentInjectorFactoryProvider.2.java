/*
 * Each get builds a new HomeContentInjectorFactory from the held home activity component. It hands
 * over both the app component and the activity component, so the factory sees both sets of
 * bindings.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeContentInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public HomeContentInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // Provider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        return new HomeContentInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
