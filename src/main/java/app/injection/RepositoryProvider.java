/*
 * Each get() makes a new NotificationInjectorFactory from the HomeActivityComponent's appComponent
 * and self. The factory stays bound to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public RepositoryProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    public final Object get() {
        HomeActivityComponent homeActivityComponent = this.fragmentComponent;
        return new NotificationInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
