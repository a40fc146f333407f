/*
 * Each get() builds a new NetworkSubcomponentFactory from the DeepLinkActivityComponent's
 * parentComponent and self. Every lookup gets its own factory, bound to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkModule_Provider implements Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public NetworkModule_Provider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.activityComponent;
        return new NetworkSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
