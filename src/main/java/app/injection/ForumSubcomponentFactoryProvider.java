/*
 * Each get creates a new ForumSubcomponentFactory from the held deep link activity component. It
 * passes that component's parent and the component itself, and caches no factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ForumSubcomponentFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent holder;

    public ForumSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // Provider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        return new ForumSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
