/*
 * Each get() builds a new CacheSubcomponentFactory from the HomeActivityComponent's appComponent
 * and self fields. The result is a fresh factory per lookup, bound to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class CacheProvider implements Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public CacheProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    public final Object get() {
        HomeActivityComponent homeActivityComponent = this.fragmentComponent;
        return new CacheSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
