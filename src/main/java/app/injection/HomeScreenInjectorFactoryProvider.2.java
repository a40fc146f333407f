/*
 * Each get builds a new HomeScreenInjectorFactory from the held home activity component. It passes
 * both the app component and the activity component, so the factory sees bindings at both levels.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeScreenInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public HomeScreenInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // Provider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        return new HomeScreenInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
