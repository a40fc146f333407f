/*
 * Each get builds a new NewsletterSubcomponentFactory from the held deep link activity component.
 * It passes that component's parent component and the component itself, and caches no factory
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class NewsletterSubcomponentFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent holder;

    public NewsletterSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // Provider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        return new NewsletterSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
