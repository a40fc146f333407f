/*
 * Each get() returns a new StoreSubcomponentFactory from the DeepLinkActivityComponent's
 * parentComponent and self. Each factory is bound to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class StoreProvider2 implements Provider<Object> {
    public final DeepLinkActivityComponent activityComponent;

    public StoreProvider2(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.activityComponent = deepLinkActivityComponent;
    }

    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.activityComponent;
        return new StoreSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
