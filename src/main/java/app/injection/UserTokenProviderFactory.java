/*
 * Each get builds a new DeepLinkHomeInjectorFactory from the deep-link component's parent
 * AppComponent and its self reference, so every lookup receives a new factory.
 */
package app.injection;

public final class UserTokenProviderFactory implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public UserTokenProviderFactory(final DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkHomeInjectorFactory(this.deepLinkActivityComponent.parentComponent, this.deepLinkActivityComponent.self);
    }
}
