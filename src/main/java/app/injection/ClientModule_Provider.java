/*
 * Each get() makes a new ClientFactory from the DeepLinkActivityComponent's parentComponent and
 * self fields. This ties the factory to that activity component and its parent.
 */
package app.injection;

import javax.inject.Provider;

public final class ClientModule_Provider implements Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public ClientModule_Provider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.activityComponent;
        return new ClientFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
