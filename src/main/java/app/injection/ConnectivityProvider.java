/*
 * Each get() returns a new PromoSubcomponentFactory built from the DeepLinkActivityComponent's
 * parentComponent and self. Lookups through this provider never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class ConnectivityProvider implements Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public ConnectivityProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.activityComponent;
        return new PromoSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
