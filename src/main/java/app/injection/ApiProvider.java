/*
 * Each get() builds a new ApiSubcomponentFactory from the HomeActivityComponent's appComponent and
 * self fields. Every lookup therefore yields a fresh factory tied to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class ApiProvider implements Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public ApiProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    public final Object get() {
        HomeActivityComponent homeActivityComponent = this.fragmentComponent;
        return new ApiSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
