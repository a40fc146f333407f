/*
 * Each get() builds a new ActivityInjectorFactoryA from the HomeActivityComponent's appComponent
 * and self. This binds the factory to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class SessionProvider2 implements Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public SessionProvider2(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    public final Object get() {
        HomeActivityComponent homeActivityComponent = this.fragmentComponent;
        return new ActivityInjectorFactoryA(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
