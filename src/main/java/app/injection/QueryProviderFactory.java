/*
 * Provider for the deep-link activity's Flutter navigation injector factory: each get constructs a
 * DeepLinkFlutterNavigationInjectorFactory from the component's parent AppComponent and its self
 * reference.
 */
package app.injection;

public final class QueryProviderFactory implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public QueryProviderFactory(final DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkFlutterNavigationInjectorFactory(this.deepLinkActivityComponent.parentComponent, this.deepLinkActivityComponent.self);
    }
}
